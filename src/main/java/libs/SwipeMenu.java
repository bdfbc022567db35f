package libs;

/**
 * The menu behind a swiped list row, filled in by a SwipeMenuCreator. Nothing in the app builds
 * one, so it holds nothing of its own.
 */
public class SwipeMenu {
}
