/*
 * Reports the space used by GlideCacheConfig's image cache directory as readable text, through a
 * single lazily created instance.
 */
package com.ralmerex.owner.utils.glide;

import com.ralmerex.owner.utils.glide.config.GlideCacheConfig;

import java.io.File;
import java.math.BigDecimal;

/**
 * 图片缓存大小，缓存目录见 GlideCacheConfig
 */
public class GlideCacheUtil {
    private static GlideCacheUtil instance;

    private GlideCacheUtil() {
    }

    public static GlideCacheUtil getInstance() {
        if (instance == null) {
            instance = new GlideCacheUtil();
        }
        return instance;
    }

    /**
     * 缓存目录的总大小，如 "0.0KB"、"12.3MB"
     */
    public String getCacheSize() {
        return getFormatSize(getFolderSize(new File(GlideCacheConfig.downloadDirectoryPath)));
    }

    /**
     * Recurses into subdirectories and sums file lengths. A path that cannot be listed returns its
     * own length if it is a file, or 0 otherwise.
     */
    private long getFolderSize(File file) {
        long size = 0;
        File[] files = file.listFiles();
        if (files == null) {
            return file.isFile() ? file.length() : 0;
        }
        for (File f : files) {
            size += f.isDirectory() ? getFolderSize(f) : f.length();
        }
        return size;
    }

    private static String getFormatSize(double size) {
        // Each step divides by 1024 and stops at the first unit under 1024, rounding half up to
        // one decimal: 1,572,864 bytes is 1536 KB, which becomes "1.5MB".
        double kiloByte = size / 1024;
        if (kiloByte < 1024) {
            return new BigDecimal(kiloByte).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1024) {
            return new BigDecimal(megaByte).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        double gigaByte = megaByte / 1024;
        return new BigDecimal(gigaByte).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
