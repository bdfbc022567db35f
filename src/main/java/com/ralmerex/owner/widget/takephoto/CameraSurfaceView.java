/*
 * Shows the default camera's preview in this surface while the surface exists and takes single
 * JPEG shots into the app's cache directory. The surface callbacks drive the camera's life:
 * surfaceCreated opens it and starts the preview, and surfaceDestroyed releases it. takePicture
 * reports through OnTakeSuccessPath: onStart first, then onPath with the saved file or onFail. The
 * taking flag lets only one shot run at a time, and releasing the camera clears it.
 */
package com.ralmerex.owner.widget.takephoto;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 拍照预览：界面出现时打开后置摄像头预览，takePicture() 拍一张存成 jpg 并回调路径。
 * 没有摄像头或打不开时只是没有预览，拍照直接回调 onFail。
 */
public class CameraSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * Null until surfaceCreated opens it, and null again after an opening error or a release;
     * takePicture fails at once while it is null.
     */
    private Camera camera;
    private OnTakeSuccessPath onTakeSuccessPath;
    private boolean taking = false;

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        getHolder().addCallback(this);
    }

    public void setOnTakeSuccessPath(OnTakeSuccessPath onTakeSuccessPath) {
        this.onTakeSuccessPath = onTakeSuccessPath;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera = Camera.open();
            if (camera != null) {
                // Rotates the displayed preview by 90 degrees.
                camera.setDisplayOrientation(90);
                camera.setPreviewDisplay(holder);
                camera.startPreview();
            }
        } catch (Exception e) {
            // 没有权限、被占用或没有摄像头
            releaseCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    /**
     * Stops and frees the camera if one is open and clears taking, so a shot that never called
     * back cannot block shots on the next surface.
     */
    private void releaseCamera() {
        if (camera != null) {
            try {
                camera.stopPreview();
            } catch (Exception ignored) {
            }
            camera.release();
            camera = null;
        }
        taking = false;
    }

    /**
     * 拍一张照片；先回调 onStart，成功回调 onPath，失败回调 onFail
     */
    public void takePicture() {
        if (onTakeSuccessPath != null) {
            onTakeSuccessPath.onStart();
        }
        // onStart has already been sent, so a refused shot still pairs it with onFail; a second
        // call while one shot is pending is refused the same way.
        if (camera == null || taking) {
            fail();
            return;
        }
        taking = true;
        try {
            camera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera cam) {
                    // Cleared before saving, so a listener may start the next shot from onPath or
                    // onFail.
                    taking = false;
                    String path = save(data);
                    if (cam != null) {
                        try {
                            // The camera stops its preview after a picture, so it is restarted
                            // here; a failed restart is ignored and the saved file is still
                            // reported.
                            cam.startPreview();
                        } catch (Exception ignored) {
                        }
                    }
                    if (path == null) {
                        fail();
                    } else if (onTakeSuccessPath != null) {
                        onTakeSuccessPath.onPath(path);
                    }
                }
            });
        } catch (RuntimeException e) {
            taking = false;
            fail();
        }
    }

    private void fail() {
        if (onTakeSuccessPath != null) {
            onTakeSuccessPath.onFail();
        }
    }

    /**
     * 存到应用缓存目录，失败返回 null
     */
    private String save(byte[] data) {
        if (data == null) {
            return null;
        }
        // Each shot is named after the current time in milliseconds.
        File file = new File(getContext().getCacheDir(), "frame_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(data);
            // The path is returned only after the whole array is written; the finally block still
            // closes the stream.
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public interface OnTakeSuccessPath {
        void onPath(String path);

        void onStart();

        void onFail();
    }
}
