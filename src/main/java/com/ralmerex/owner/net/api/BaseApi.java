/*
 * Base for each request. A subclass builds the Retrofit Observable in getObservable, and
 * HttpManager runs it. The class maps the server envelope to its data in call, so the object
 * itself serves as the Rx map function. It also carries per-request settings for the loading view,
 * retry, caching and timeouts. The activity and listener are held through SoftReferences, so their
 * getters can return null and each caller checks for that.
 */
package com.ralmerex.owner.net.api;

import com.ralmerex.owner.global.Constants;
import com.ralmerex.owner.net.exception.HttpTimeException;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.lang.ref.SoftReference;

import retrofit2.Retrofit;
import rx.Observable;
import rx.functions.Func1;

/**
 * 请求数据统一封装类：子类设置请求参数并在 getObservable 中调用 HttpPostService
 */
public abstract class BaseApi<T> implements Func1<BaseResultEntity<T>, T> {
    /*rx生命周期*/
    private SoftReference<RxAppCompatActivity> rxAppCompatActivity;
    /*回调*/
    private SoftReference<HttpOnNextListener> listener;
    /*是否能取消加载框*/
    private boolean cancel = false;
    /*是否显示加载框*/
    private boolean showProgress = true;
    /*加载框提示语*/
    private String progressMsg = "加载中...";
    /*是否关闭网络失败时的重试*/
    private boolean disabledRetry = false;
    /*分页缓存的页码，和 mothed 一起组成缓存的key*/
    private String mCachePage = "";
    /*是否需要缓存处理*/
    private boolean cache = false;
    /*基础url*/
    private String baseUrl = Constants.APP_API_BASE + "/";
    /*方法，也是缓存的key*/
    private String mothed;
    /*超时时间，秒*/
    private int connectionTime = 10;
    /*有网情况下的本地缓存时间，秒*/
    private int cookieNetWorkTime = 60;
    /*无网络的情况下本地缓存时间，秒*/
    private int cookieNoNetWorkTime = 24 * 60 * 60 * 30;

    public BaseApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        // Wrapping both in SoftReference keeps this object from holding the activity or listener
        // alive; a null argument simply makes the matching getter return null.
        this.listener = new SoftReference<>(listener);
        this.rxAppCompatActivity = new SoftReference<>(rxAppCompatActivity);
    }

    /**
     * 设置参数
     */
    public abstract Observable getObservable(Retrofit retrofit);

    /**
     * flag 为 false 时以 exp（无则 msg）抛出错误，交给订阅者的 onError
     */
    @Override
    public T call(BaseResultEntity<T> httpResult) {
        // Because HttpManager applies this map after its retry step, a failure thrown here is
        // never retried. HttpTimeException also makes ProgressSubscriber skip its offline cache
        // and show the message as a toast.
        if (!httpResult.isFlag()) {
            // Example: flag false, exp null, msg "x" throws with "x". With both exp and msg null
            // it throws with an empty string instead of null.
            String exp = httpResult.getExp() != null ? httpResult.getExp() : httpResult.getMsg();
            throw new HttpTimeException(exp == null ? "" : exp, true);
        }
        // Data is passed on as is, even when it is null on a successful response.
        return httpResult.getData();
    }

    public RxAppCompatActivity getRxAppCompatActivity() {
        // Returns null once the activity has been collected; doHttpDeal then drops the request
        // without any callback.
        return rxAppCompatActivity == null ? null : rxAppCompatActivity.get();
    }

    public HttpOnNextListener getListener() {
        return listener == null ? null : listener.get();
    }

    public boolean isCancel() {
        return cancel;
    }

    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }

    /**
     * Read only in ProgressSubscriber's constructor, so changes must be made before doHttpDeal is
     * called.
     */
    public boolean isShowProgress() {
        return showProgress;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    /**
     * Sets the flag and the text of the loading view together; the text is read at the same moment
     * as the flag.
     */
    public void setShowProgress(boolean showProgress, String progressMsg) {
        this.showProgress = showProgress;
        this.progressMsg = progressMsg;
    }

    public String getProgressMsg() {
        return progressMsg;
    }

    /**
     * When true, HttpManager adds no retry; otherwise IOExceptions get up to two more attempts.
     */
    public boolean isDisabledRetry() {
        return disabledRetry;
    }

    public void setDisabledRetry(boolean disabledRetry) {
        this.disabledRetry = disabledRetry;
    }

    public void setmCachePage(String mCachePage) {
        // Null is stored as empty, so getUrl never gains the text "null" from the page part.
        this.mCachePage = mCachePage == null ? "" : mCachePage;
    }

    public boolean isCache() {
        return cache;
    }

    public void setCache(boolean cache) {
        this.cache = cache;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setMothed(String mothed) {
        // Set this before the request runs: getUrl concatenates it, and an unset value appears as
        // "null" in the cache key.
        this.mothed = mothed;
    }

    /**
     * 缓存的key：地址加分页页码
     */
    public String getUrl() {
        // Example: base "B/", method "goods/list" and page "2" give "B/goods/list2", so each page
        // has its own SharedPreferences entry in HttpManager.
        return baseUrl + mothed + mCachePage;
    }

    public int getConnectionTime() {
        // Used for both the connect and the read timeout in HttpManager. There is no setter and
        // the field is private, so every request uses 10 seconds.
        return connectionTime;
    }

    public int getCookieNetWorkTime() {
        // While online, a cached reply younger than this many seconds is delivered instead of the
        // network result.
        return cookieNetWorkTime;
    }

    public void setCookieNetWorkTime(int cookieNetWorkTime) {
        this.cookieNetWorkTime = cookieNetWorkTime;
    }

    public int getCookieNoNetWorkTime() {
        // The default 24*60*60*30 is 2,592,000 seconds, which is 30 days. HttpManager multiplies
        // the value by 1000L, so the millisecond age is a long and does not overflow int.
        return cookieNoNetWorkTime;
    }

    public void setCookieNoNetWorkTime(int cookieNoNetWorkTime) {
        this.cookieNoNetWorkTime = cookieNoNetWorkTime;
    }
}
