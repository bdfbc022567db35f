/*
 * Base callback for a download. Subclasses must handle start, each result, completion and progress
 * with read and total lengths, while error, stop and pause do nothing by default.
 */
package com.ralmerex.owner.net.listener;

/**
 * 下载需要实现的监听
 */
public abstract class HttpDownOnNextListener<T> {

    /**
     * 下载成功之后的回调
     */
    public abstract void onNext(T t);

    /**
     * 开始下载
     */
    public abstract void onStart();

    /**
     * 完成下载
     */
    public abstract void onComplete();

    /**
     * 下载失败
     */
    public void onError(Throwable e){}


    public void onStop() {
    }

    public void onPuase() {
    }

    public abstract void updateProgress(long readLength, long countLength);
}
