// Stand-in for the badgeview library's QBadgeView: a number badge drawn over the target view (in its overlay); dragging it off the view tells the listener.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

/**
 * Unlike the library's QBadgeView, which is a View that bindTarget puts in a container together
 * with the target, this class is not a View: it draws through a Drawable in the target's overlay
 * and replaces the target's touch listener.
 */
public class QBadgeView implements Badge {

    private final float density;
    private final BadgeDrawable drawable = new BadgeDrawable();
    private View target;
    private int number;
    private int gravity = Gravity.END | Gravity.TOP;
    private float offsetX;
    private float offsetY;
    private float padding;
    private int backgroundColor = Color.RED;
    private OnDragStateChangedListener dragStateChangedListener;
    /** Where a drag of the badge started, and how far it has gone. */
    private float downX;
    private float downY;
    private float dragX;
    private float dragY;
    private boolean dragging;

    public QBadgeView(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        padding = 4 * density;
        drawable.textPaint.setTextSize(10 * density);
    }

    @Override
    public Badge bindTarget(View targetView) {
        if (target != null) {
            target.getOverlay().remove(drawable);
        }
        target = targetView;
        target.getOverlay().add(drawable);
        target.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (v == target) {
                    drawable.setBounds(0, 0, right - left, bottom - top);
                }
            }
        });
        drawable.setBounds(0, 0, target.getWidth(), target.getHeight());
        target.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onBadgeTouch(event);
            }
        });
        return this;
    }

    /**
     * A touch that starts on a shown badge drags it; let go outside the target view, the badge is
     * gone and the listener hears STATE_SUCCEED. Other touches go on to the view.
     */
    private boolean onBadgeTouch(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                drawable.place();
                // A drag starts whether or not a listener is set, where the library lets the badge
                // be dragged only after a non-null listener has been set.
                dragging = number != 0 && drawable.badgeRect.contains((int) event.getX(), (int) event.getY());
                downX = event.getX();
                downY = event.getY();
                return dragging;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    dragX = event.getX() - downX;
                    dragY = event.getY() - downY;
                    refresh();
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                dragX = 0;
                dragY = 0;
                // The library judges success by how far the badge was dragged, not by leaving the
                // view, and also reports start, dragging, out-of-range and cancel states; here
                // only STATE_SUCCEED is sent.
                boolean off = event.getActionMasked() == MotionEvent.ACTION_UP
                        && (event.getX() < 0 || event.getY() < 0 || event.getX() > target.getWidth() || event.getY() > target.getHeight());
                if (off) {
                    number = 0;
                    if (dragStateChangedListener != null) {
                        dragStateChangedListener.onDragStateChanged(OnDragStateChangedListener.STATE_SUCCEED, this, target);
                    }
                }
                refresh();
                return true;
            default:
                return dragging;
        }
    }

    @Override
    public Badge setBadgeNumber(int badgeNum) {
        number = badgeNum;
        return refresh();
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        this.offsetX = isDpValue ? offsetX * density : offsetX;
        this.offsetY = isDpValue ? offsetY * density : offsetY;
        return refresh();
    }

    @Override
    public Badge setBadgePadding(float padding, boolean isDpValue) {
        this.padding = isDpValue ? padding * density : padding;
        return refresh();
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        backgroundColor = color;
        return refresh();
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        this.gravity = gravity;
        return refresh();
    }

    @Override
    public Badge setOnDragStateChangedListener(OnDragStateChangedListener listener) {
        dragStateChangedListener = listener;
        return this;
    }

    private Badge refresh() {
        drawable.invalidateSelf();
        if (target != null) {
            target.invalidate();
        }
        return this;
    }

    private class BadgeDrawable extends Drawable {

        final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final Rect badgeRect = new Rect();

        BadgeDrawable() {
            textPaint.setColor(Color.WHITE);
            textPaint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        public void draw(Canvas canvas) {
            if (number == 0 || target == null) {
                return;
            }
            String text = place();
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            badgeRect.offset(Math.round(dragX), Math.round(dragY));
            backgroundPaint.setColor(backgroundColor);
            float radius = badgeRect.height() / 2f;
            canvas.drawRoundRect(new RectF(badgeRect), radius, radius, backgroundPaint);
            if (number > 0) {
                float baseline = badgeRect.exactCenterY() - (metrics.ascent + metrics.descent) / 2f;
                canvas.drawText(text, badgeRect.exactCenterX(), baseline, textPaint);
            }
        }

        /** Puts badgeRect where the badge stands on the target and returns its text. */
        String place() {
            String text = number < 0 ? "" : number > 99 ? "99+" : String.valueOf(number);
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            float textHeight = Math.max(metrics.descent - metrics.ascent, textPaint.getTextSize());
            int height = Math.round(number < 0 ? padding * 2 : textHeight + padding);
            int width = Math.max(height, Math.round(textPaint.measureText(text) + padding * 2));
            Gravity.apply(gravity, width, height, getBounds(), Math.round(offsetX), Math.round(offsetY),
                    badgeRect, target.getLayoutDirection());
            return text;
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
