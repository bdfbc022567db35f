/*
 * Callback whose single method receives a SwipeMenu to fill.
 */
package libs;

public interface SwipeMenuCreator {

    void create(SwipeMenu menu);

}
