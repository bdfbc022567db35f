/*
 * Shows a web page described by a request parameter passed in the intent, and adds a share action
 * for a lucky-draw campaign. The page loads by POST when the parameter's request method is 1, and
 * otherwise by GET with the parameters appended. Sharing needs a stored session: without one a
 * dialog offers login, and with one getShare fetches the share details and opens the share sheet.
 * Share results come back as RxBus ShareEvents, and a success notifies the server and then reloads
 * the page. Registration with RxBus in initInjector is paired with unregistration in onDestroy,
 * and getShareSuccess reads the luckDrawModel that an earlier getShare stored.
 */
package com.ralmerex.owner.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralmerex.owner.R;
import com.ralmerex.owner.api.LuckDrawApi;
import com.ralmerex.owner.api.LuckDrawSuccessApi;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.LuckDrawModel;
import com.ralmerex.owner.entity.WebViewRequestParam;
import com.ralmerex.owner.global.Constants;
import com.ralmerex.owner.net.http.HttpManager;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.ralmerex.owner.rxbus.RxBus;
import com.ralmerex.owner.rxbus.ShareEvent;
import com.ralmerex.owner.rxbus.Subscribe;
import com.ralmerex.owner.rxbus.ThreadMode;
import com.ralmerex.owner.ui.login.LoginActivity;
import com.ralmerex.owner.utils.AssetsFileUtils;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.ShareUtils;
import com.ralmerex.owner.utils.StringUtils;
import com.ralmerex.owner.widget.UniversalDialog;

/**
 * 活动（抽奖）
 */
public class LuckDrawWebviewActivity extends BaseActivity {

    @BindView(R.id.webview)
    WebView webview; //WebView
    /**
     * Assigned in onCreateOptionsMenu, so it stays null until the options menu has been created.
     */
    MenuItem itemCollect;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.myProgressBar)
    ProgressBar myProgressBar;
    private int myType = 0;
    /**
     * Set from the intent extra in initViews; every load path reads its URL, params and request
     * method, where method 1 means POST and any other value means GET.
     */
    private WebViewRequestParam webViewRequestParam; //请求参数
    private String imgUrl = "http://img.mp.itc.cn/upload/20160910/c5f96a807dca41d1b889bdd41dd27e1b_th.jpeg";
    /**
     * Filled by the success callback of getShare; getShareSuccess reads its goods activity id, so
     * a share must have been fetched before a success event arrives.
     */
    private LuckDrawModel luckDrawModel;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_webview;
    }


    @Override
    protected void initInjector() {
        // Without this registration the @Subscribe handler below is never called; it is undone in
        // onDestroy.
        RxBus.getDefault().register(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_goods_detail, menu);
        itemCollect = menu.findItem(R.id.img_collection);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the share item gets handling here; a null or empty session from UserHelper is
        // treated as not logged in.
        if (item.getItemId() == R.id.img_share) {
            if (StringUtils.isEmpty(UserHelper.getInstance().getSession(this))) {
                new UniversalDialog(this).builder().setCancelable(false).setMsg("你还未登录，现在去登录?")
                        .setPositiveButton("去登录", new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                                // The extra reuses the key that carries the request parameter into
                                // this activity, but here it holds false.
                                startActivity(new Intent(LuckDrawWebviewActivity.this, LoginActivity.class).putExtra("czy_ownertransmission_content", false));
                            }
                        }).setNegativeButton("不登录", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                }).show();
                return super.onOptionsItemSelected(item);
            } else {
                getShare();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only RxBus events posted with GOODS_SHARE_CODE arrive here. They are delivered on the main thread
     * because the handler shows toasts and may reload the WebView.
     */
    @Subscribe(code = Constants.GOODS_SHARE_CODE, threadMode = ThreadMode.MAIN)
    public void event(ShareEvent event) {
        // Types "1", "2" and "3" mean success, failure and cancel; any other value is ignored, and
        // only success triggers the server call.
        if ("1".equals(event.getType())) {
            PhoneUtils.ShowToastMessage(this, "分享成功");
            getShareSuccess(event);
        } else if ("2".equals(event.getType())) {
            PhoneUtils.ShowToastMessage(this, "分享失败");
        } else if ("3".equals(event.getType())) {
            PhoneUtils.ShowToastMessage(this, "分享取消");
        }
    }

    /**
     * 分享回调
     *
     * @param event
     */
    public void getShareSuccess(final ShareEvent event) {

        LuckDrawSuccessApi api = new LuckDrawSuccessApi(new HttpOnNextListener<Object>() {
            @Override
            public void onNext(Object o) {

                // Once the server has recorded the share, the page is reloaded with the same
                // request as initViews so it can show the new state; for GET, URL "u" with params
                // "a=1" becomes "u?a=1".
                if (webViewRequestParam.getRequestMethod() == 1) {
                    webview.postUrl(webViewRequestParam.getUrl(), webViewRequestParam.getParams().getBytes());
                } else {
                    MyLog.e("yang", "webViewRequestParam==" + webViewRequestParam.getUrl());
                    webview.loadUrl(webViewRequestParam.getUrl() + "?" + webViewRequestParam.getParams());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, this);
        api.setSession(UserHelper.getInstance().getSession(this));
        // The platform comes from the share event, and the activity id comes from the model stored
        // by getShare.
        api.setPlatform(event.getPlatform());
        api.setGoodsActivityId(luckDrawModel.getGoodsActivityId());
        HttpManager.getInstance().doHttpDeal(api);
    }

    public void getShare() {
        LuckDrawApi api = new LuckDrawApi(new HttpOnNextListener<LuckDrawModel>() {
            @Override
            public void onNext(LuckDrawModel luckDrawModel1) {
                // Kept on the activity so a later share-success event can report which goods
                // activity was shared.
                LuckDrawWebviewActivity.this.luckDrawModel = luckDrawModel1;
                if (TextUtils.isEmpty(luckDrawModel1.getShareLogo())) {
                    try {
                        AssetsFileUtils.getImageFromAssetsFile(LuckDrawWebviewActivity.this, "owner_share_icon.png");
                    } catch (Exception e) {

                    }

                }
                // The title and content fall back to fixed defaults when they are empty, HTML tags
                // are stripped from both, and the same fixed page URL is passed in both URL
                // positions.
                ShareUtils.showShare(LuckDrawWebviewActivity.this, null, false, "http://api.shop.example/own/shop/luckDraw?flag=true", PhoneUtils.delHTMLTag(StringUtils.isEmpty(luckDrawModel1.getShareTitle()) ? "天天爱车" : luckDrawModel1.getShareTitle()), PhoneUtils.delHTMLTag(StringUtils.isEmpty(luckDrawModel1.getShareContent()) ? "把爱车装进口袋" : luckDrawModel1.getShareContent()), luckDrawModel1.getShareLogo(), "http://api.shop.example/own/shop/luckDraw?flag=true");

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The request's error message is shown directly to the user.
                PhoneUtils.ShowToastMessage(LuckDrawWebviewActivity.this, e.getMessage());
            }
        }, this);
        api.setSession(UserHelper.getInstance().getSession(this));
        HttpManager.getInstance().doHttpDeal(api);
    }

    @Override
    protected void updateViews() {

    }

    @Override
    protected void initViews() {
        // Stays hidden until the chrome client reports progress below 100.
        myProgressBar.setVisibility(View.GONE);

        // The activity finishes and returns early, so nothing below runs without a request
        // parameter.
        if (getIntent().getExtras() == null) {
            Toast.makeText(this, "数据异常", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        webViewRequestParam = (WebViewRequestParam) getIntent().getSerializableExtra("czy_ownertransmission_content");
        if (webViewRequestParam != null) {
            toolbarTitle.setText(webViewRequestParam.getTitle());
        } else {
            Toast.makeText(this, "数据异常", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // This client is replaced further down by a subclass that also intercepts the login and
        // share links.
        webview.setWebViewClient(new MyWebViewClient());
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(false);

        // 设置缓存
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        // 开启DOM storage API功能
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setDisplayZoomControls(false);
        // 支持file文件
        settings.setAllowFileAccess(true);
        // 开启缩放功能
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        // This is the initial load, built the same way as the reload after a successful share.
        if (webViewRequestParam.getRequestMethod() == 1) {
            webview.postUrl(webViewRequestParam.getUrl(), webViewRequestParam.getParams().getBytes());
        } else {
            MyLog.e("yang", "webViewRequestParam==" + webViewRequestParam.getUrl());
            webview.loadUrl(webViewRequestParam.getUrl() + "?" + webViewRequestParam.getParams());
        }


        webview.setWebViewClient(new MyWebViewClient() {

            //重写shouldOverrideUrlLoading方法，使点击链接后不使用其他的浏览器打开。

            @Override

            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Login links open the native LoginActivity and share links run getShare, both
                // consuming the navigation; other URLs return false, so the WebView loads them
                // itself without the parameter rewriting in MyWebViewClient.
                MyLog.e("yang--", url);
                // /own/login
                if (url.toString().contains("own/login")) {
                    startActivity(new Intent(LuckDrawWebviewActivity.this, LoginActivity.class).putExtra("czy_ownertransmission_content", false));
                    return true;

                }
                if (url.toString().contains("/own/share")) {
                    getShare();
                    return true;

                } else {
                    return false;

                }
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 the bar is hidden; below that it is shown with the current value, so each
                // new load makes it visible again.
                if (newProgress == 100) {
                    if (myProgressBar != null) {
                        myProgressBar.setVisibility(View.GONE);
                    }
                    if (myProgressBar != null) {
                        myProgressBar.setVisibility(View.GONE);
                    }
                } else {
                    myProgressBar.setVisibility(View.VISIBLE); // 开始加载
                    myProgressBar.setProgress(newProgress);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed and the activity unregistered so the bus keeps no reference to
        // the finished activity.
        webview.destroy();
        RxBus.getDefault().unRegister(this);
    }

    /**
     * Base client: every navigation is reissued carrying the original parameters, page start
     * clears the toolbar title and shows the loading view, and page finish sets the title from the
     * page and cancels the loading view.
     */
    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // The target URL is kept but the original params are reused; for example, a GET to "v"
            // with params "a=1" loads "v?a=1", and a POST sends the params' bytes as the body.
            if (webViewRequestParam.getRequestMethod() == 1) {
                webView.postUrl(url, webViewRequestParam.getParams().getBytes());
            } else {
                webView.loadUrl(url + "?" + webViewRequestParam.getParams());
            }

            // Returning true tells the WebView this client has handled the navigation itself.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            getToolbarTitle().setText(view.getTitle());
            mLoadView.CancleLoadView();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            getToolbarTitle().setText("");
            mLoadView.ShowLoadView();
        }

    }


}
