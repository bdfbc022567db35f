/*
 * Shows the about page in a WebView and sends the user's session as a form-style POST body.
 * initViews reads the session, builds "session=<value>" into postDate and posts it to a fixed URL.
 * For any link whose scheme and host match that URL, MyWebViewClient posts the same body again. It
 * also shows the loading view when a page starts and hides it when the page finishes.
 */
package com.ralmerex.owner.ui.userinfo;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.net.utils.MyLoadView;
import com.ralmerex.owner.ui.BaseActivity;

/**
 * 关于我们web视图
 */

public class AboutUsActivity extends BaseActivity {
    @BindView(R.id.webview)
    WebView webview;
    private String postDate;
    private String url;
    private String session;
    private MyLoadView myLoadView;


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected void initViews() {
        getToolbarTitle().setText(R.string.about_us);
        // The session is read only once; later same-host navigations reuse it through postDate.
        session = UserHelper.getInstance().getSessionInfoModel(this).getSession();
        myLoadView = new MyLoadView(this, "正在加载");
        webview.setWebViewClient(new MyWebViewClient());
        url = "https://api.store.example/own/about";
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(false);
        // LOAD_CACHE_ELSE_NETWORK serves a cached copy even if it has expired, and goes to the
        // network only when no cache entry exists.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        postDate = "session=" + session;
        webview.postUrl(url, postDate.getBytes());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after the base activity's teardown.
        webview.destroy();
    }

    @Override
    protected void updateViews() {

    }

    private boolean isSameHost(String target) {
        if (target == null || url == null) {
            return false;
        }
        Uri base = Uri.parse(url);
        Uri other = Uri.parse(target);
        String baseHost = base.getHost();
        return baseHost != null && baseHost.equalsIgnoreCase(other.getHost())
                && base.getScheme() != null && base.getScheme().equalsIgnoreCase(other.getScheme());
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (isSameHost(url)) {
                view.postUrl(url, postDate.getBytes());
                // Returning true tells the WebView this load was handled here; links to other
                // hosts get the default handling.
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            myLoadView.CancleLoadView();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            myLoadView.ShowLoadView();
        }
    }
}
