/*
 * Base callback for a request. Subclasses must handle the typed result, while the Observable
 * overload, error, cancel and cached-string callbacks do nothing by default.
 */
package com.ralmerex.owner.net.listener;

import rx.Observable;

/**
 * 成功回调处理
 */
public abstract class HttpOnNextListener<T> {
    /**
     * 成功后回调方法
     */
    public abstract void onNext(T result);

    public void onNext(Observable observable) {
    }

    public void onError(Throwable e) {
    }

    public void onCancel() {
    }

    /**
     * 成功后的缓存回调
     */
    public void onCacheNext(String cache) {
    }
}
