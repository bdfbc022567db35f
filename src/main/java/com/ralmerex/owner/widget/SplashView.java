/*
 * Covers an Activity's decor view with a full-screen image and a skip label in the top-right
 * corner that counts down. showSplashViewByPath decodes the image scaled to the screen, attaches
 * the view and starts a main-thread Runnable that ticks once per second. Running out of time or
 * tapping skip calls dismiss. dismiss runs once: it stops the ticks, removes the view and reports
 * to the listener whether the user skipped.
 */
package com.ralmerex.owner.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 全屏广告页：盖在 Activity 上显示一张图片，右上角"跳过 Ns"倒计时；
 * 倒计时结束或点跳过时移除自己并回调 onSplashViewDismiss，点图片回调 onSplashImageClick。
 */
public class SplashView extends FrameLayout {
    private final ImageView splashImageView;
    private final TextView skipButton;
    /**
     * Bound to the main looper, so ticks and view updates run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnSplashViewActionListener listener;
    private int duration;
    /**
     * Guards dismiss so that the removal and the listener callback happen only once.
     */
    private boolean dismissed = false;

    /**
     * With duration 3 the label shows 3, 2 and 1 at one-second steps, and the fourth run
     * dismisses; a duration of 0 or less dismisses on the first run.
     */
    private final Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            if (duration <= 0) {
                dismiss(false);
            } else {
                skipButton.setText("跳过 " + duration + "s");
                duration--;
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Private, so the view is created only through showSplashViewByPath.
     */
    private SplashView(Activity activity) {
        super(activity);
        setBackgroundColor(Color.WHITE);

        splashImageView = new ImageView(activity);
        splashImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        splashImageView.setClickable(true);
        addView(splashImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        float density = activity.getResources().getDisplayMetrics().density;
        skipButton = new TextView(activity);
        skipButton.setTextColor(Color.WHITE);
        skipButton.setTextSize(14);
        skipButton.setGravity(Gravity.CENTER);
        int padH = (int) (12 * density);
        int padV = (int) (6 * density);
        skipButton.setPadding(padH, padV, padH, padV);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#66000000"));
        background.setCornerRadius(16 * density);
        skipButton.setBackground(background);
        LayoutParams skipParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Pins the skip label to the top-right corner, inset 32 dp from the top and 16 dp from the
        // right.
        skipParams.gravity = Gravity.TOP | Gravity.RIGHT;
        skipParams.topMargin = (int) (32 * density);
        skipParams.rightMargin = (int) (16 * density);
        addView(skipButton, skipParams);

        skipButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss(true);
            }
        });
        splashImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The image click always passes null as the action URL.
                    listener.onSplashImageClick(null);
                }
            }
        });
    }

    /**
     * 在 activity 上显示 imagePath 的图片 durationSeconds 秒；图片读不出时直接结束
     */
    public static void showSplashViewByPath(Activity activity, int durationSeconds, String imagePath,
                                            OnSplashViewActionListener listener) {
        SplashView splashView = new SplashView(activity);
        splashView.listener = listener;
        splashView.duration = durationSeconds;
        Bitmap bitmap = decode(activity, imagePath);
        // Added to the decor view, so it covers the whole window above the Activity's content.
        ViewGroup contentView = (ViewGroup) activity.getWindow().getDecorView();
        contentView.addView(splashView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // When the image cannot be read, the view is attached and removed at once, and the
        // listener gets false.
        if (bitmap == null) {
            splashView.dismiss(false);
            return;
        }
        splashView.splashImageView.setImageBitmap(bitmap);
        // The first tick runs right away on the handler, so the label shows the full duration from
        // the start.
        splashView.handler.post(splashView.timerRunnable);
    }

    /**
     * 按屏幕大小缩小采样读取图片
     */
    private static Bitmap decode(Activity activity, String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This pass only reads the image size; if the file cannot be decoded, the size fields are
        // not positive and the loop below does not run.
        BitmapFactory.decodeFile(path, options);
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int sample = 1;
        // Doubles the sample while both halved sides still cover the screen: a 4320×7680 image on
        // a 1080×1920 screen gives 2, then 4 (1080×1920), and stops before 8.
        while (options.outWidth / (sample * 2) >= metrics.widthPixels
                && options.outHeight / (sample * 2) >= metrics.heightPixels) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * @param initiativeDismiss 是否由用户点跳过关闭
     */
    private void dismiss(boolean initiativeDismiss) {
        if (dismissed) {
            return;
        }
        dismissed = true;
        // Removes pending ticks so the countdown cannot fire again after the view is gone.
        handler.removeCallbacks(timerRunnable);
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        if (listener != null) {
            listener.onSplashViewDismiss(initiativeDismiss);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops ticking whenever the view leaves the window, by whatever route.
        handler.removeCallbacks(timerRunnable);
        super.onDetachedFromWindow();
    }

    public interface OnSplashViewActionListener {
        void onSplashImageClick(String actionUrl);

        void onSplashViewDismiss(boolean initiativeDismiss);
    }
}
