/*
 * Decodes a bitmap from a file in the app's assets and closes the stream whether or not decoding
 * worked. It returns null when the file can't be opened.
 */
package com.ralmerex.owner.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * 读取 assets 中的文件
 */
public class AssetsFileUtils {

    private AssetsFileUtils() {
    }

    /**
     * 从 assets 读取图片，读取失败返回 null
     */
    public static Bitmap getImageFromAssetsFile(Context context, String fileName) {
        Bitmap image = null;
        InputStream is = null;
        try {
            is = context.getResources().getAssets().open(fileName);
            // decodeStream can itself return null for data that isn't an image, and that null also
            // reaches the caller.
            image = BitmapFactory.decodeStream(is);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Close errors are swallowed so they can't replace the decoded result.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
        }
        return image;
    }
}
