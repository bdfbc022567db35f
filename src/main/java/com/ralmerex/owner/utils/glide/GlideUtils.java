/*
 * Wraps Glide's request chain so callers load a URL into an ImageView with placeholder and error
 * images. Callers can optionally receive the outcome through a callback interface that hides
 * Glide's listener types.
 */
package com.ralmerex.owner.utils.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Glide 加载图片的统一入口
 */
public class GlideUtils {

    private GlideUtils() {
    }

    /**
     * 加载结果回调
     *
     * @param <T> 图片地址的类型
     * @param <K> 加载出的资源类型
     */
    public interface ImageLoadListener<T, K> {
        void onLoadingComplete(T uri, ImageView view, K resource);

        void onLoadingError(T source, Exception e);
    }

    /**
     * 加载网络图片到 imageView
     *
     * @param listener         结果回调，可为 null
     * @param placeholderResId 加载中显示的图片
     * @param errorResId       加载失败显示的图片
     */
    public static void loadImage(Context context, final String url, final ImageView imageView,
                                 final ImageLoadListener<String, GlideDrawable> listener,
                                 int placeholderResId, int errorResId) {
        // Glide.with binds the request to the lifecycle of the given context when that context is
        // an activity.
        Glide.with(context)
                .load(url)
                .placeholder(placeholderResId)
                .error(errorResId)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target,
                                               boolean isFirstResource) {
                        // Forwards the failure only when a listener was given; returning false
                        // lets Glide still show the error image.
                        if (listener != null) {
                            listener.onLoadingError(model, e);
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target,
                                                   boolean isFromMemoryCache, boolean isFirstResource) {
                        // Returning false leaves Glide to place the image in the view as usual
                        // after the callback.
                        if (listener != null) {
                            listener.onLoadingComplete(model, imageView, resource);
                        }
                        return false;
                    }
                })
                .into(imageView);
    }

    /**
     * 清除 Glide 的磁盘缓存，须在子线程调用
     */
    public static void clearDiskCache(Context context) {
        // The clearing does blocking file work, and Glide rejects the call with an exception when
        // it is made on the main thread.
        Glide.get(context).clearDiskCache();
    }
}
