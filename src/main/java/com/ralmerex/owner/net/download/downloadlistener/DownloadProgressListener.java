/*
 * Callback for download progress that reports bytes read, the total count and a done flag.
 */
package com.ralmerex.owner.net.download.downloadlistener;

/**
 * 下载进度条
 */
public interface DownloadProgressListener {
    void update(long read, long count, boolean done);
}
