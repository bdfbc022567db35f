/*
 * Shows a guide overlay on an Activity. show() adds a full-size dim FrameLayout to the window's
 * decor view, then posts showPage so the target views are laid out first. showPage draws a bitmap
 * copy of each target at the same window position, so the target appears lit above the dim layer.
 * It places each tip view below the union of its targets or, when no target has a size, by its
 * gravity. addPage must come before show, since showPage iterates the stored tips. dismiss removes
 * the overlay and clears the field so a later show builds a new one.
 */
package com.ralmerex.owner.widget.guidehelp;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * 新手引导蒙层：在 Activity 上盖一层半透明黑色，把要突出的控件原样画在蒙层上，
 * 并在控件下方（或按 gravity 在屏幕上）放提示布局。
 */
public class GuideHelper {
    private final Activity activity;
    private TipData[] tipDatas;
    /**
     * Non-null only while the overlay is attached. show creates it, and dismiss clears it, which
     * also makes a pending showPage do nothing.
     */
    private FrameLayout layout;

    public GuideHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * 加载提示布局（不加到界面上），用于 TipData
     */
    public View inflate(int layoutId) {
        // Passing the decor view as parent with attach set to false gives the root its inflated
        // layout params without adding it.
        return LayoutInflater.from(activity).inflate(layoutId, (ViewGroup) activity.getWindow().getDecorView(), false);
    }

    /**
     * 设置要显示的提示；蒙层由提示布局里的按钮调用 dismiss 关闭（clickDoNext 不用）
     */
    public GuideHelper addPage(boolean clickDoNext, TipData... tipDatas) {
        // Stores the caller's array; a later call replaces the whole set of tips.
        this.tipDatas = tipDatas;
        return this;
    }

    /**
     * 显示蒙层（autoPlay 不用）
     */
    public void show(boolean autoPlay) {
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Reuses an existing overlay, so calling show twice does not stack two layers.
        if (layout == null) {
            layout = new FrameLayout(activity);
            layout.setBackgroundColor(Color.parseColor("#B3000000"));
            // Clickable so that taps on the overlay do not reach the views underneath.
            layout.setClickable(true);
            decor.addView(layout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // 等界面布局完成后再取目标控件的位置
        decor.post(new Runnable() {
            @Override
            public void run() {
                // A dismiss between show and this runnable leaves layout null, so nothing is
                // drawn.
                if (layout != null) {
                    showPage();
                }
            }
        });
    }

    /**
     * 关闭蒙层
     */
    public void dismiss() {
        if (layout != null) {
            ViewGroup parent = (ViewGroup) layout.getParent();
            if (parent != null) {
                parent.removeView(layout);
            }
            layout = null;
        }
    }

    private void showPage() {
        // Clears earlier copies and tips, so a repeated show redraws instead of duplicating them.
        layout.removeAllViews();
        int[] layoutLocation = new int[2];
        // Target positions are made relative to this offset, because margins inside the overlay
        // count from its own top-left corner.
        layout.getLocationInWindow(layoutLocation);
        // Falls back to the screen size when the overlay has not been laid out yet.
        int layoutWidth = layout.getWidth() > 0 ? layout.getWidth() : activity.getResources().getDisplayMetrics().widthPixels;
        int layoutHeight = layout.getHeight() > 0 ? layout.getHeight() : activity.getResources().getDisplayMetrics().heightPixels;

        for (TipData tipData : tipDatas) {
            int unionLeft = Integer.MAX_VALUE;
            int unionRight = Integer.MIN_VALUE;
            int unionBottom = Integer.MIN_VALUE;
            boolean hasTarget = false;
            for (View target : tipData.views) {
                // Targets with zero width or height are skipped, since a bitmap of that size
                // cannot be created.
                if (target == null || target.getWidth() == 0 || target.getHeight() == 0) {
                    continue;
                }
                int[] location = new int[2];
                target.getLocationInWindow(location);
                int x = location[0] - layoutLocation[0];
                int y = location[1] - layoutLocation[1];
                // 把目标控件原样画到蒙层上，让它亮出来
                Bitmap bitmap = Bitmap.createBitmap(target.getWidth(), target.getHeight(), Bitmap.Config.ARGB_8888);
                // The snapshot is taken once, so later changes to the target do not show on the
                // overlay.
                target.draw(new Canvas(bitmap));
                ImageView copy = new ImageView(activity);
                copy.setImageBitmap(bitmap);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(target.getWidth(), target.getHeight());
                params.gravity = Gravity.TOP | Gravity.LEFT;
                params.leftMargin = x;
                params.topMargin = y;
                layout.addView(copy, params);

                hasTarget = true;
                unionLeft = Math.min(unionLeft, x);
                unionRight = Math.max(unionRight, x + target.getWidth());
                unionBottom = Math.max(unionBottom, y + target.getHeight());
            }

            View tipView = tipData.tipView;
            // A tip shown before may still belong to an earlier overlay and must be detached
            // before it can be added again.
            if (tipView.getParent() instanceof ViewGroup) {
                ((ViewGroup) tipView.getParent()).removeView(tipView);
            }
            FrameLayout.LayoutParams tipParams;
            if (hasTarget) {
                // 提示放在目标控件下方、水平居中，再按 setLocation 偏移
                tipView.measure(View.MeasureSpec.makeMeasureSpec(layoutWidth, View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(layoutHeight, View.MeasureSpec.AT_MOST));
                int tipWidth = tipView.getMeasuredWidth();
                // Example: targets spanning x 100 to 300 and a 120 px wide tip give left = 200 -
                // 60 = 140. The clamp then keeps the tip within 0 to layoutWidth - tipWidth.
                int left = (unionLeft + unionRight) / 2 - tipWidth / 2;
                left = Math.max(0, Math.min(left, layoutWidth - tipWidth));
                tipParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                tipParams.gravity = Gravity.TOP | Gravity.LEFT;
                tipParams.leftMargin = left + tipData.offsetX;
                // The offset is added after the clamp, so setLocation can push the tip past the
                // edges.
                tipParams.topMargin = unionBottom + tipData.offsetY;
            } else {
                tipParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                tipParams.gravity = tipData.gravity;
                // Without targets, the offset is applied as a translation from the gravity
                // position.
                tipView.setTranslationX(tipData.offsetX);
                tipView.setTranslationY(tipData.offsetY);
            }
            layout.addView(tipView, tipParams);
        }
    }

    /**
     * 一条提示：提示布局，和要突出显示的控件
     */
    public static class TipData {
        final View tipView;
        final View[] views;
        /**
         * Used only when none of the views has a size.
         */
        int gravity = Gravity.CENTER;
        int offsetX;
        int offsetY;

        /**
         * 提示放在 views 下方
         */
        public TipData(View tipView, View... views) {
            this.tipView = tipView;
            // A null array becomes empty so showPage can loop over it; null entries inside it are
            // skipped there.
            this.views = views == null ? new View[0] : views;
        }

        /**
         * 没有 views 时提示按 gravity 放在屏幕上
         */
        public TipData(View tipView, int gravity, View... views) {
            this(tipView, views);
            this.gravity = gravity;
        }

        /**
         * 在默认位置上再偏移的像素
         */
        public void setLocation(int offsetX, int offsetY) {
            this.offsetX = offsetX;
            this.offsetY = offsetY;
        }
    }
}
