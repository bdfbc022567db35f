/*
 * Runs a BaseApi request. doHttpDeal builds a fresh OkHttp client and Retrofit for that request,
 * asks the api for its Observable, adds retry, lifecycle binding, threading and the envelope map,
 * and subscribes a ProgressSubscriber. When the api enables caching, an interceptor copies each
 * successful raw body, and after a successful unwrap the body is stored in SharedPreferences under
 * the api's url with a timestamp. ProgressSubscriber shows the loading view, may answer from a
 * fresh cache while online, and falls back to an older cache on non-server errors. Results, errors
 * and cached strings all reach the api's HttpOnNextListener.
 */
package com.ralmerex.owner.net.http;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.exception.HttpTimeException;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.ralmerex.owner.net.utils.MyLoadView;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func2;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * http交互处理类：发起 BaseApi 的请求，显示加载框，按 BaseApi 的设置缓存结果
 */
public class HttpManager {
    private static final String TAG = "HttpManager";
    private static final String CACHE_FILE = "czy_owner_http_cache";
    private static final int RETRY_COUNT = 2;
    private volatile static HttpManager INSTANCE;

    public static HttpManager getInstance() {
        // Double-checked locking on a volatile field creates the single instance once. HttpManager
        // holds no instance fields, so all callers share it.
        if (INSTANCE == null) {
            synchronized (HttpManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HttpManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 处理http请求
     */
    public void doHttpDeal(final BaseApi basePar) {
        final RxAppCompatActivity activity = basePar.getRxAppCompatActivity();
        // The activity is already collected, so the request is dropped and the listener gets no
        // callback.
        if (activity == null) {
            return;
        }
        // The application context is used in the callbacks for cache and toast calls, so they do
        // not keep a reference to the activity.
        final Context context = activity.getApplicationContext();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(basePar.getConnectionTime(), TimeUnit.SECONDS);
        builder.readTimeout(basePar.getConnectionTime(), TimeUnit.SECONDS);
        // A one-element array lets the interceptor, which runs on OkHttp's thread, hand the body
        // to doOnNext. Each successful retry attempt overwrites it.
        final String[] body = new String[1];
        if (basePar.isCache()) {
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Response response = chain.proceed(chain.request());
                    if (response.isSuccessful()) {
                        // peekBody reads a copy, here with no size limit, so the converter can
                        // still consume the original body.
                        body[0] = response.peekBody(Long.MAX_VALUE).string();
                    }
                    return response;
                }
            });
        }
        Retrofit retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(basePar.getBaseUrl())
                .build();

        ProgressSubscriber subscriber = new ProgressSubscriber(basePar, activity, context);
        Observable observable = basePar.getObservable(retrofit);
        if (!basePar.isDisabledRetry()) {
            // 网络异常时再试两次，服务器返回的错误（flag 为 false）不重试
            observable = observable.retry(new Func2<Integer, Throwable, Boolean>() {
                @Override
                public Boolean call(Integer count, Throwable throwable) {
                    // count is 1 at the first failure. With RETRY_COUNT 2, failures 1 and 2
                    // resubscribe and failure 3 is passed on, so the request runs at most three
                    // times; errors other than IOException are never retried.
                    return count <= RETRY_COUNT && throwable instanceof IOException;
                }
            });
        }
        // The chain ends when the activity is destroyed, and the work runs on io. map(basePar)
        // unwraps the envelope or throws. doOnNext then saves the body on the io thread, only
        // after a successful unwrap, so failed envelopes are never cached. observeOn moves onNext,
        // onError and the toasts to the main thread.
        observable = observable
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(basePar)
                .doOnNext(new Action1() {
                    @Override
                    public void call(Object o) {
                        // Null when caching is off or no successful response was read, so nothing
                        // is stored.
                        if (body[0] != null) {
                            putCache(context, basePar.getUrl(), body[0]);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(subscriber);
    }

    private static void putCache(Context context, String url, String result) {
        // Body and timestamp are written under url and url + "#time" in one editor; apply writes
        // them asynchronously.
        context.getSharedPreferences(CACHE_FILE, Context.MODE_PRIVATE).edit()
                .putString(url, result)
                .putLong(url + "#time", System.currentTimeMillis())
                .apply();
    }

    /**
     * 取出存放未满 maxAgeSeconds 秒的缓存，没有则返回 null
     */
    private static String getCache(Context context, String url, int maxAgeSeconds) {
        SharedPreferences sp = context.getSharedPreferences(CACHE_FILE, Context.MODE_PRIVATE);
        String result = sp.getString(url, null);
        long time = sp.getLong(url + "#time", 0);
        // Example with maxAge 60: an entry stored 59,000 ms ago is returned, and one stored 60,000
        // ms ago gives null. A missing timestamp reads as 0, so that entry counts as expired.
        if (result == null || System.currentTimeMillis() - time >= maxAgeSeconds * 1000L) {
            return null;
        }
        return result;
    }

    /**
     * 请求的订阅者：请求前显示加载框并在有网缓存有效时直接回调缓存，出错时回调无网缓存或提示错误
     */
    private static class ProgressSubscriber<T> extends Subscriber<T> {
        private final BaseApi api;
        private final Context context;
        private MyLoadView loadView;

        ProgressSubscriber(BaseApi api, RxAppCompatActivity activity, Context context) {
            this.api = api;
            this.context = context;
            // Built only when progress is on; otherwise loadView stays null and dismiss does
            // nothing.
            if (api.isShowProgress()) {
                loadView = new MyLoadView(activity, api.getProgressMsg(), api.isCancel(), false);
            }
        }

        @Override
        public void onStart() {
            if (loadView != null) {
                loadView.ShowLoadView();
            }
            // Online only, a cache younger than getCookieNetWorkTime seconds stands in for the
            // network answer. Offline, the request is tried and onError may use the longer-lived
            // cache.
            if (api.isCache() && PhoneUtils.isNetworkConnected(context)) {
                final String cache = getCache(context, api.getUrl(), api.getCookieNetWorkTime());
                if (cache != null) {
                    // The loading view is closed here because, after unsubscribe, onCompleted need
                    // not arrive to close it.
                    dismiss();
                    unsubscribe();
                    // 缓存在调用者返回后回调，这时调用者的界面已经建好
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            // The listener is read when the posted task runs, so a listener
                            // collected in the meantime gets nothing.
                            HttpOnNextListener listener = api.getListener();
                            if (listener != null) {
                                listener.onCacheNext(cache);
                            }
                        }
                    });
                }
            }
        }

        @Override
        public void onCompleted() {
            // Only closes the loading view; the data has already gone out through onNext.
            dismiss();
        }

        @Override
        public void onError(Throwable e) {
            dismiss();
            MyLog.e(TAG, "onError==" + e);
            HttpOnNextListener listener = api.getListener();
            // With the listener gone, the view is already dismissed, and neither a toast nor a
            // callback follows.
            if (listener == null) {
                return;
            }
            // Errors other than HttpTimeException try the cache with the getCookieNoNetWorkTime
            // age. A hit is delivered through onCacheNext instead of onError, with no toast.
            // Server-reported failures skip this step so their message is shown.
            if (api.isCache() && !(e instanceof HttpTimeException)) {
                String cache = getCache(context, api.getUrl(), api.getCookieNoNetWorkTime());
                if (cache != null) {
                    listener.onCacheNext(cache);
                    return;
                }
            }
            if (e instanceof HttpTimeException) {
                // The text comes from BaseApi.call, where it is exp, else msg, else empty. Any
                // other error shows a fixed network message, and onError follows the toast in both
                // cases.
                PhoneUtils.ShowToastMessage(context, ((HttpTimeException) e).getExp());
            } else {
                PhoneUtils.ShowToastMessage(context, "网络中断，请检查您的网络状态");
            }
            listener.onError(e);
        }

        @Override
        public void onNext(T t) {
            HttpOnNextListener listener = api.getListener();
            if (listener != null) {
                // t is the data unwrapped by BaseApi.call, delivered on the main thread because of
                // observeOn.
                listener.onNext(t);
            }
        }

        private void dismiss() {
            if (loadView != null) {
                loadView.CancleLoadView();
            }
        }
    }
}
