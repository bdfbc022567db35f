/*
 * Holds image-cache constants: a folder name appended to the external storage root to form the
 * cache path, and a size limit of 500000000.
 */
package com.ralmerex.owner.utils.glide.config;

import android.os.Environment;

import java.io.File;

public class GlideCacheConfig {
    public static final String GLIDE_CARCH_DIR = "/ownerCache";
    public static final int GLIDE_CATCH_SIZE = 500000000;//缓存文件大小500MB
    public static final File storageDirectory = Environment.getExternalStorageDirectory();
    public static final String downloadDirectoryPath = storageDirectory + GLIDE_CARCH_DIR ;
}
