// Stand-in for PictureSelector's PictureConfig: picks pictures with the system picker (ACTION_GET_CONTENT) or the camera (ACTION_IMAGE_CAPTURE),
// copies them to app files and returns their paths; previews a picture or plays a video in a dialog.
package com.luck.picture.lib.model;

import android.app.Activity;
import android.app.Dialog;
import android.app.FragmentManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import com.yalantis.ucrop.entity.LocalMedia;

import java.util.List;

public class PictureConfig {

    public interface OnSelectResultCallback {
        /** The album gives the whole new selection; the camera gives the new picture alone. */
        void onSelectSuccess(List<LocalMedia> resultList);

        void onSelectSuccess(LocalMedia media);
    }

    private static final String TAG = "PictureSelector";

    private static PictureConfig instance;

    private FunctionOptions options = new FunctionOptions();

    public static synchronized PictureConfig getInstance() {
        if (instance == null) {
            instance = new PictureConfig();
        }
        return instance;
    }

    public PictureConfig init(FunctionOptions options) {
        this.options = options;
        return this;
    }

    public void openPhoto(Activity activity, OnSelectResultCallback callback) {
        fragment(activity).openAlbum(options, callback);
    }

    public void startOpenCamera(Activity activity, OnSelectResultCallback callback) {
        fragment(activity).openCamera(options, callback);
    }

    private static PictureSelectorFragment fragment(Activity activity) {
        FragmentManager manager = activity.getFragmentManager();
        PictureSelectorFragment fragment = (PictureSelectorFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PictureSelectorFragment();
            manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            manager.executePendingTransactions();
        }
        return fragment;
    }

    /** Shows the picture at position full screen; a tap closes it. */
    public void externalPicturePreview(Activity activity, int position, List<LocalMedia> medias) {
        // This stub shows only the picture at position, with no paging to the rest of the list,
        // while the library opens a preview screen that pages through all of them.
        if (position < 0 || position >= medias.size()) {
            return;
        }
        final Dialog dialog = fullScreenDialog(activity);
        ImageView image = new ImageView(activity);
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        image.setImageBitmap(decode(medias.get(position).getPath(), metrics.widthPixels, metrics.heightPixels));
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(image);
        dialog.show();
    }

    /** Plays the video at path full screen; it closes when the video ends or is tapped. */
    public void externalPictureVideo(Activity activity, String path) {
        final Dialog dialog = fullScreenDialog(activity);
        FrameLayout frame = new FrameLayout(activity);
        VideoView video = new VideoView(activity);
        frame.addView(video, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(frame);
        video.setVideoPath(path);
        dialog.show();
        video.start();
    }

    private static Dialog fullScreenDialog(Activity activity) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.getWindow().getDecorView().setBackgroundColor(Color.BLACK);
        return dialog;
    }

    /** Decodes a picture file scaled down to about the given size. */
    static Bitmap decode(String path, int width, int height) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        BitmapFactory.Options scaled = new BitmapFactory.Options();
        scaled.inSampleSize = 1;
        while (bounds.outWidth / (scaled.inSampleSize * 2) >= width && bounds.outHeight / (scaled.inSampleSize * 2) >= height) {
            scaled.inSampleSize *= 2;
        }
        return BitmapFactory.decodeFile(path, scaled);
    }
}
