package com.ralmerex.owner.net.listener.upload;

/**
 * 上传进度条的回调
 */
public interface UploadProgressListener {
    /**
     * 更新进度
     */
    void onProgress(long currentBytesCount, long totalBytesCount);
}
