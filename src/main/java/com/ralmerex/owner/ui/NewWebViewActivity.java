/*
 * Shows a web page described by a WebViewRequestParam from the launching Intent and turns certain
 * in-page links into native actions. initViews reads the parameter, configures the WebView and
 * loads the URL by POST or GET. MyWebViewClient then reloads each followed link the same way and
 * matches URL fragments to claim a gift package, open the order list, open goods search or detail
 * screens, or retitle the toolbar. The toolbar back arrow and the hardware back key both step back
 * in WebView history when they can and otherwise finish. getOrders and oneKeyReceive post the user
 * session and react with dialogs, a page reload or an RxBus event.
 */
package com.ralmerex.owner.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.WebViewRequestParam;
import com.ralmerex.owner.global.Constants;
import com.ralmerex.owner.net.utils.JsonUtil;
import com.ralmerex.owner.rxbus.RxBus;
import com.ralmerex.owner.rxbus.event.CommonEvent;
import com.ralmerex.owner.ui.hotshop.GoodsDetailActivity;
import com.ralmerex.owner.ui.hotshop.GoodsListActivity;
import com.ralmerex.owner.ui.order.OrderActivity;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.SharedPreferencesUtils;
import com.ralmerex.owner.widget.UniversalDialog;

import java.net.URLDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class NewWebViewActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.myProgressBar)
    ProgressBar myProgressBar;

    /**
     * Title taken from webViewRequestParam and shown in the toolbar at startup.
     */
    private String title;
    /**
     * Read once in initViews and consulted again by MyWebViewClient, so every followed link reuses
     * the same request method and the same POST body.
     */
    private WebViewRequestParam webViewRequestParam;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        myProgressBar.setVisibility(View.GONE);
        // Only the presence of extras is checked; without them a toast is shown and the activity
        // finishes, and the return skips all WebView setup.
        if (getIntent().getExtras() != null) {
            // Read under the key "czy_ownertransmission_content"; anything other than a
            // WebViewRequestParam there makes the cast throw.
            webViewRequestParam = (WebViewRequestParam) getIntent().getSerializableExtra("czy_ownertransmission_content");
            title = webViewRequestParam.getTitle();
        } else {
            PhoneUtils.ShowToastMessage(this, "数据异常");
            finish();
            return;
        }
        if (webViewRequestParam != null) {
            toolbarTitle.setText(title);
        }
        //方便在WebViewClient中改变UI等操作
        webview.setWebViewClient(new MyWebViewClient());
        WebSettings webSettings = webview.getSettings();
        // JavaScript and DOM storage are on for the hosted pages, and caching is off so each load
        // fetches from the network.
        webSettings.setJavaScriptEnabled(true);//设置WebView是否支持Javascript
        webSettings.setUseWideViewPort(false);//不启用宽视口
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 关闭webview中缓存
        webSettings.setDomStorageEnabled(true);// 开启 DOM storage API 功能

        MyLog.e("yang", "Url==" + webViewRequestParam.getUrl());
        // Method 1 means POST with getParams() as the body, converted with the platform default
        // charset by String.getBytes(); any other value loads by GET.
        if (webViewRequestParam.getRequestMethod() == 1) {
            webview.postUrl(webViewRequestParam.getUrl(), webViewRequestParam.getParams().getBytes());
        } else {
            webview.loadUrl(webViewRequestParam.getUrl());
        }
        // Drives the progress bar: hidden at 100, otherwise shown with the current percentage.
        webview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {//载入进度改变而触发
                super.onProgressChanged(view, newProgress);
                if (newProgress == 100) {
                    if (myProgressBar != null) {
                        myProgressBar.setVisibility(View.GONE);
                    }
                    if (myProgressBar != null) {
                        myProgressBar.setVisibility(View.GONE);
                    }
                } else {
                    myProgressBar.setVisibility(View.VISIBLE);
                    myProgressBar.setProgress(newProgress);
                }
            }
        });
        // Mirrors onKeyDown: goes back in history and, if the toolbar still shows the title set
        // for shop/clubProblem pages, resets it to "FM908"; with no history the activity finishes.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (webview.canGoBack()) {
                    webview.goBack();
                    if (toolbarTitle.getText().equals("优卡常见问题解答")) {
                        toolbarTitle.setText("FM908");
                    }
                } else {
                    finish();
                }
            }
        });


    }

    @Override
    protected void updateViews() {

    }

    //拦截页面中的URL，根据地址跳转到对应页面或执行对应操作
    private class MyWebViewClient extends WebViewClient {

        /**
         * Always returns true, so the WebView never follows a link by itself; the URL is loaded
         * again by hand with the stored method, which means POST pages re-send the original body
         * on every link. Fragment matching then runs on the UI thread, and the first matching
         * branch wins.
         */
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
            MyLog.e("yang", "url==" + url);
            if (webViewRequestParam.getRequestMethod() == 1) {
                view.postUrl(url, webViewRequestParam.getParams().getBytes());
            } else {
                view.loadUrl(url);
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Gift link: stops loading and, once checkLoginState() passes, reads the bound
                    // store id stored under a key made from the account name; the default 0 means
                    // no store, so a dialog asks the user to bind one instead of claiming.
                    if (url.contains("own/receive")) {
                        webview.stopLoading();
                        if (checkLoginState()) {
                            if ((int) SharedPreferencesUtils.getParam(NewWebViewActivity.this,
                                    UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0) != 0)
                                oneKeyReceive();
                            else
                                helpDialog("温馨提示", "请先绑定门店才能领取大礼包", "确定", "取消");
                        }
                    } else if (url.contains("own/toComment")) {
                        webview.stopLoading();
                        if (checkLoginState()) {
                            MyLog.e("yang", "登录");
                            getOrders();
                        }
                    } else if (url.contains("pub/goodsView") && url.contains("content")) {
                        MyLog.e("yang", "qqqqqqq");
                        webview.stopLoading();
                        url.substring(url.indexOf("=") + 1, Math.max(url.indexOf("=") + 1, url.indexOf("&")));
                        String url1 = URLDecoder.decode(url.substring(url.lastIndexOf("=") + 1));
                        Intent intent = new Intent(NewWebViewActivity.this, GoodsListActivity.class);
                        intent.putExtra("goodsType", 0);
                        intent.putExtra("fromType", 1);
                        intent.putExtra("title", url1);
                        intent.putExtra("searchStr", url1);
                        startActivity(intent);
                    } else if (url.contains("pub/goodsView")) {
                        MyLog.e("yang", "zzzzzzzzzz");
                        // goodsId has to end the URL; the lazy digits still take every trailing
                        // digit because of "$", so ".../pub/goodsView?goodsId=42" opens
                        // GoodsDetailActivity with 42, while a URL with parameters after goodsId
                        // matches nothing and opens nothing.
                        String digit = "pub/goodsView\\?goodsId=(\\d*?)$";
                        Pattern p;
                        final Matcher m;
                        p = Pattern.compile(digit);
                        m = p.matcher(url);
                        while (m.find()) {
                            final String goodsId = m.group(1);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    webview.stopLoading();
                                    Intent intent = new Intent(NewWebViewActivity.this, GoodsDetailActivity.class);
                                    intent.putExtra("goodsId", Integer.parseInt(goodsId));
                                    startActivity(intent);
                                }
                            });
                        }
                    } else if (url.contains("shop/clubProblem")) {
                        toolbarTitle.setText("优卡常见问题解答");
                    }
                }
            });
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }
    }

    /**
     * Asks the server about the user's orders; the loader shown here is hidden in onFinished
     * whatever the outcome, and errors or cancels show nothing else.
     */
    private void getOrders() {
        mLoadView.ShowLoadView();
        RequestParams params = new RequestParams("https://api.example/own/shop/getOwnerOrders");
        params.addBodyParameter("session", UserHelper.getInstance().getSession(NewWebViewActivity.this));
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onFinished() {
                mLoadView.CancleLoadView();
            }

            @Override
            public void onSuccess(String result) {
                MyLog.e("yang", "获取订单数量==" + result);
                // A nonzero "data" opens OrderActivity on tab id 4; zero offers a dialog whose
                // confirm button closes this page.
                int data = JsonUtil.getJsonValuesInt(result, "data");
                MyLog.e("yang", "data==" + data);
                if (data != 0) {
                    Intent intent = new Intent(NewWebViewActivity.this, OrderActivity.class);
                    intent.putExtra("currentId", 4);
                    startActivity(intent);
                } else {
                    handlerDialog("温馨提示", "您还没有购物任何商品,是否返回进行购买商品", "确定", "取消");
                }
            }
        });

    }

    //一键领取大礼包
    private void oneKeyReceive() {
        // Claims the gift package with the session; the loader is hidden in onFinished on every
        // outcome.
        mLoadView.ShowLoadView();
        RequestParams params = new RequestParams("https://api.example/own/shop/oneKeyReceive");
        params.addBodyParameter("session", UserHelper.getInstance().getSession(NewWebViewActivity.this));
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onFinished() {
                mLoadView.CancleLoadView();
            }

            @Override
            public void onSuccess(String result) {
                // checkResponseFlag yields non-null only for an accepted response; then the page
                // reloads to show the claimed state, REFRESH_SHOPPING_GIFT tells RxBus subscribers
                // to refresh, and a success toast follows.
                String data = PhoneUtils.checkResponseFlag(NewWebViewActivity.this, result);
                if (data != null) {
                    webview.reload();
                    RxBus.getDefault().post(Constants.REFRESH_SHOPPING_GIFT, new CommonEvent("刷新新人大礼包"));
                    PhoneUtils.ShowToastMessage(NewWebViewActivity.this, "领取成功");
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after the base class has run its own teardown.
        webview.destroy();
    }

    /**
     * Confirm finishes this activity; the cancel listener has an empty body.
     */
    private void handlerDialog(String title, String context, String positiveString, String negativeString) {
        new UniversalDialog(this)
                .builder()
                .setTitle(title)
                .setMsg(context)
                .setPositiveButton(positiveString, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setNegativeButton(negativeString, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .show();
    }

    /**
     * The back key is always consumed, either stepping back in history (restoring "FM908" as the
     * toolbar does) or finishing; every other key returns false without reaching super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webview.canGoBack()) {
                webview.goBack();
                if (toolbarTitle.getText().equals("优卡常见问题解答")) {
                    toolbarTitle.setText("FM908");
                }
                return true;
            } else {
                finish();
                return true;
            }
        }
        return false;
    }

    /**
     * Confirm finishes this activity and then posts RXBUS_CODE_SWITCH_MAIN_TAB so a subscriber can
     * switch the main tab; the cancel listener has an empty body.
     */
    private void helpDialog(String title, String context, String positiveString, String negativeString) {
        new UniversalDialog(this)
                .builder()
                .setTitle(title)
                .setMsg(context)
                .setPositiveButton(positiveString, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                        RxBus.getDefault().post(Constants.RXBUS_CODE_SWITCH_MAIN_TAB, new CommonEvent("登录未绑定"));
                        MyLog.e("yang", "未绑定");
                    }
                })
                .setNegativeButton(negativeString, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .show();
    }

}
