/*
 * Shows a web page described by a WebViewRequestParam extra. The URL is loaded by POST with the
 * params as the body, or by GET with the params added after "?". Any link containing
 * "storeServiceId=" is caught and opens the booking screen for the user's bound store instead. All
 * other links load in the WebView itself. A progress bar follows load progress, and the page title
 * replaces the toolbar title once loading ends.
 */
package com.ralmerex.owner.ui.order;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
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
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.ChainStoresModel;
import com.ralmerex.owner.entity.WebViewRequestParam;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.SharedPreferencesUtils;

/**
 * 项目详情网页
 */
public class ProjectDetailsWebviewActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle; //标题
    @BindView(R.id.webview)
    WebView webview; //网页
    @BindView(R.id.myProgressBar)
    ProgressBar myProgressBar;

    private int myType = 0;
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
        // Without extras, or without the param object below, the screen shows a toast and closes
        // before any WebView setup.
        if (getIntent().getExtras() == null) {
            Toast.makeText(this, "数据异常", Toast.LENGTH_SHORT).show();
            this.finish();
            return;
        }
        //请求网页的参数
        webViewRequestParam = (WebViewRequestParam) getIntent().getSerializableExtra("czy_ownertransmission_content");


        if(webViewRequestParam != null){
            toolbarTitle.setText(webViewRequestParam.getTitle());
        } else {
            Toast.makeText(this, "数据异常", Toast.LENGTH_SHORT).show();
            this.finish();
            return;
        }

        //网页
        webview.setWebViewClient(new MyWebViewClient());
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);//支持js
        webSettings.setUseWideViewPort(false);
        // Pages come from the cache when present, even if expired, and from the network otherwise.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setDomStorageEnabled(true);


        //获得请求WEBview   参数
        if (webViewRequestParam.getRequestMethod() == 1) { //post
            // A requestMethod of 1 means POST. The params string is encoded with the platform
            // default charset.
            webview.postUrl(webViewRequestParam.getUrl(), webViewRequestParam.getParams().getBytes());
        } else { //get请求

            MyLog.e("yang", "webViewRequestParam==" + webViewRequestParam.getUrl());

            // With URL "page" and params "a=1", this loads "page?a=1".
            webview.loadUrl(webViewRequestParam.getUrl() + "?" + webViewRequestParam.getParams());
        }


        webview.setWebViewClient(new MyWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                MyLog.e("yang--", url);

                if (url.toString().contains("storeServiceId=")) {
                    // The bound store id is stored per account, under the user account plus a
                    // fixed suffix, and defaults to 0. It goes through a string so that parseInt
                    // can turn whatever getParam returns into an int.
                    int bindStoreId = Integer.parseInt(SharedPreferencesUtils.getParam(ProjectDetailsWebviewActivity.this, UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0) + "");

                    ChainStoresModel model = new ChainStoresModel();
                    model.setStoreId(bindStoreId);

                    // Opens the booking screen for the bound store with isClose set to true.
                    startActivity(new Intent(ProjectDetailsWebviewActivity.this, SelectBespokeActivity.class)
                            .putExtra("isClose", true).putExtra("chainStores", model)); //去填写预约界面


                } else {
                    // Returning false lets the WebView load the link as is, without the params
                    // being added again.
                    return false;
                }

                // The booking link itself is never loaded in this WebView.
                return true;
            }


        });


        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 the bar is hidden. Below 100 it is shown with the current percentage.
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

                //会多次返回newProgress，一般最大是100
            }
        });
    }


    @Override
    protected void updateViews() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    private class MyWebViewClient extends WebViewClient {
        /**
         * Loads a clicked link with the same method and params as the first request and returns
         * true, so the link stays in this WebView. For GET the params are added after "?" again.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //重写此方法表明点击网页里面的链接还是在当前的webView里跳转，不跳到浏览器那边
            if (webViewRequestParam.getRequestMethod() == 1) { //post
                view.postUrl(url, webViewRequestParam.getParams().getBytes());
            } else { //get请求
                view.loadUrl(url + "?" + webViewRequestParam.getParams());
            }


            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Replaces the title from the extra with the page's own title.
            getToolbarTitle().setText(view.getTitle());

            // mLoadView comes from BaseActivity. Loading starts with ShowLoadView in onPageStarted
            // and ends with this call.
            mLoadView.CancleLoadView();


        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            //当页面开始加载时调用此方法
            super.onPageStarted(view, url, favicon);

            // Clears the title while a page loads, until onPageFinished sets it again.
            getToolbarTitle().setText("");
            mLoadView.ShowLoadView();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after the base activity's onDestroy has run.
        webview.destroy();

    }
}
