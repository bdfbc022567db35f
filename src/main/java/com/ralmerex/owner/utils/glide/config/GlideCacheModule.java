/*
 * Points Glide's disk cache at GlideCacheConfig's directory and size limit when Glide is built,
 * and registers no extra components.
 */
package com.ralmerex.owner.utils.glide.config;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.module.GlideModule;

/**
 * Glide 的磁盘缓存放在 GlideCacheConfig 的目录，大小为 GLIDE_CATCH_SIZE，设置里的缓存大小和清理缓存都是这个目录
 * （AndroidManifest 的 meta-data 注册本模块）
 */
public class GlideCacheModule implements GlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // DiskLruCacheFactory takes the size limit in bytes.
        builder.setDiskCache(new DiskLruCacheFactory(GlideCacheConfig.downloadDirectoryPath, GlideCacheConfig.GLIDE_CATCH_SIZE));
    }

    @Override
    public void registerComponents(Context context, Glide glide) {
    }
}
