/*
 * Shows the user agreement page in a WebView, loaded by a POST with no body and cache-first
 * settings. Its WebViewClient keeps every link navigation inside the same WebView and shows the
 * loading dialog from page start to page finish.
 */
package com.ralmerex.owner.ui.login;

import android.graphics.Bitmap;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.ui.BaseActivity;

/**
 * 用户协议界面
 */
public class AgreeMentActivity extends BaseActivity {
    /**
     * url holds the agreement address; postDate, when set, is sent as the body of link
     * navigations.
     */
    private String url, postDate;
    @BindView(R.id.webview)
    WebView webview;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        getToolbarTitle().setText(R.string.user_agreement);
        url = "https://api.carservice.example/own/ownerAppProtocol";
        webview.setWebViewClient(new MyWebViewClient());
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true); //加载JS
        webSettings.setUseWideViewPort(false);
        // Cached content is used whenever present, even if stale, and the network is tried only
        // otherwise.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webview.postUrl(url, null);
    }

    @Override
    protected void updateViews() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // destory WebView
        webview.destroy();
    }

    /**
     * 重写WebViewClient，以防止用户点击超链接跳出我们的APP
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Re-posts the clicked URL in this view and returns true, so the WebView does not also
            // load it on its own.
            view.postUrl(url, postDate == null ? null : postDate.getBytes());
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Paired with onPageStarted, so each page load shows and then hides the dialog.
            mLoadView.CancleLoadView();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            mLoadView.ShowLoadView();
        }
    }
}
