/*
 * Plays an add-to-cart animation. For each item, a copy of the product image is added to the
 * parent layout and flown along a quadratic curve from the centre of the start view to the centre
 * of the cart icon, shrinking to half size on the way. When it lands, the copy is removed and the
 * cart icon pulses. All positions are converted into the parent's coordinates from window
 * locations, so the three views can sit anywhere in the parent's window.
 */
package com.ralmerex.owner.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 加入购物车动画：商品图从加入购物车按钮沿抛物线飞到购物车图标
 */
public class CartAnim {

    private CartAnim() {
    }

    /**
     * @param startView  动画起点（加入购物车按钮）
     * @param goodsImage 提供飞行图片的商品图
     * @param cartView   动画终点（购物车图标）
     * @param parent     承载飞行图片的根布局
     * @param count      加入的件数，每件飞一张图，依次间隔100毫秒
     */
    public static void AddToCart(TextView startView, ImageView goodsImage, final ImageView cartView, Context context,
                                 final RelativeLayout parent, int count) {
        int[] parentLocation = new int[2];
        parent.getLocationInWindow(parentLocation);
        int[] startLoc = new int[2];
        startView.getLocationInWindow(startLoc);
        int[] endLoc = new int[2];
        cartView.getLocationInWindow(endLoc);

        // Flying images are square and match the cart icon's smaller side. Before layout, when the
        // icon reports zero size, 40dp is used instead.
        int size = Math.min(cartView.getWidth(), cartView.getHeight());
        if (size <= 0) {
            size = (int) (40 * context.getResources().getDisplayMetrics().density);
        }
        // Subtracting the parent's window offset and half the image size centres the image on the
        // start view. For example, a start view at window x 300 with width 100, a parent at x 0
        // and size 40 give startX = 300 + 50 - 20 = 330.
        float startX = startLoc[0] - parentLocation[0] + startView.getWidth() / 2f - size / 2f;
        float startY = startLoc[1] - parentLocation[1] + startView.getHeight() / 2f - size / 2f;
        float toX = endLoc[0] - parentLocation[0] + cartView.getWidth() / 2f - size / 2f;
        float toY = endLoc[1] - parentLocation[1] + cartView.getHeight() / 2f - size / 2f;

        // 控制点取两点中间的上方，形成抛物线
        Path path = new Path();
        path.moveTo(startX, startY);
        // The control point sits midway horizontally and twice the image size above the higher
        // endpoint, so the arc rises before it drops onto the cart.
        path.quadTo((startX + toX) / 2, Math.min(startY, toY) - size * 2, toX, toY);
        // All animators share one measure, and each only reads positions from it.
        final PathMeasure pathMeasure = new PathMeasure(path, false);

        // A count of zero or less still flies one image. With 3, the starts are staggered at 0,
        // 100 and 200 ms, so the last image lands at 1000 ms.
        for (int i = 0; i < Math.max(1, count); i++) {
            final ImageView flyView = new ImageView(context);
            flyView.setImageDrawable(goodsImage.getDrawable());
            flyView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Each image is added before its animator starts, so during its start delay it waits
            // visibly at the start position.
            parent.addView(flyView, new RelativeLayout.LayoutParams(size, size));
            flyView.setX(startX);
            flyView.setY(startY);

            final float[] pos = new float[2];
            ValueAnimator animator = ValueAnimator.ofFloat(0, pathMeasure.getLength());
            animator.setDuration(800);
            animator.setStartDelay(i * 100L);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (Float) animation.getAnimatedValue();
                    pathMeasure.getPosTan(value, pos, null);
                    flyView.setX(pos[0]);
                    flyView.setY(pos[1]);
                    // Scale falls linearly with the elapsed fraction from 1 to 0.5, independent of
                    // the eased position along the path.
                    float scale = 1 - 0.5f * animation.getAnimatedFraction();
                    flyView.setScaleX(scale);
                    flyView.setScaleY(scale);
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Each landing triggers its own cart bounce, up to 1.2 and back, over 200 ms.
                    parent.removeView(flyView);
                    cartView.animate().scaleX(1.2f).scaleY(1.2f).setDuration(100).withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            cartView.animate().scaleX(1f).scaleY(1f).setDuration(100);
                        }
                    });
                }
            });
            flyView.setVisibility(View.VISIBLE);
            animator.start();
        }
    }
}
