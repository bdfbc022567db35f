/*
 * Shows a web page inside the activity. initViews reads the "title" and "url" extras, sets the
 * toolbar title, turns on JavaScript and DOM storage in the WebView, and loads the URL. Page
 * progress drives a thin progress bar. Both the toolbar arrow and the hardware back key step back
 * through the WebView's history before they leave the activity.
 */
package com.ralmerex.owner.ui.hotshop;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.ralmerex.owner.R;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.utils.PhoneUtils;

import butterknife.BindView;

/**
 * 商城活动网页：标题取 "title"，加载 "url" 的页面
 */
public class HotShopWebActivity extends BaseActivity {

    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.myProgressBar)
    ProgressBar myProgressBar;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        // Hidden until the first progress callback; onProgressChanged shows it again for any value
        // below 100.
        myProgressBar.setVisibility(View.GONE);
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        getToolbarTitle().setText(title);

        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an outside browser.
        webview.setWebViewClient(new WebViewClient());
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 the page has finished loading, so the bar goes away; a value of 40, for
                // example, shows the bar filled to 40.
                if (newProgress == 100) {
                    myProgressBar.setVisibility(View.GONE);
                } else {
                    myProgressBar.setVisibility(View.VISIBLE);
                    myProgressBar.setProgress(newProgress);
                }
            }
        });
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow goes back a page while there is history and closes the screen only
                // from the first page.
                if (webview.canGoBack()) {
                    webview.goBack();
                } else {
                    finish();
                }
            }
        });
        // All clients are already attached at this point, so an empty or missing URL only leaves a
        // blank page and a toast; nothing is loaded.
        if (TextUtils.isEmpty(url)) {
            PhoneUtils.ShowToastMessage(this, "链接地址为空");
            return;
        }
        webview.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is consumed only when there is history; otherwise the default handling runs and
        // closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
            webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the WebView's page and engine resources once the activity is gone.
        webview.destroy();
    }
}
