/*
 * Displays a price-comparison detail page in a WebView by POSTing the session and infoId to the
 * infoContent endpoint, with collect and share actions in the toolbar. The toolbar text comes from
 * the "title" extra. The share title, content, image and initial collect state come from
 * getOwnInfoData, which runs when the menu is created. Goods links inside the page are intercepted
 * and opened in GoodsDetailActivity. Collect taps use the fixed type "carInfo" and the same
 * optimistic icon flip: the icon changes at once and mIsCollect changes only after the server
 * confirms.
 */
package com.ralmerex.owner.ui.information;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.api.CollectionApi;
import com.ralmerex.owner.api.PriceRatioInfoDataApi;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.PriceRadioModel;
import com.ralmerex.owner.global.Constants;
import com.ralmerex.owner.net.http.HttpManager;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.ralmerex.owner.rxbus.RxBus;
import com.ralmerex.owner.rxbus.event.CommonEvent;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.ui.hotshop.GoodsDetailActivity;
import com.ralmerex.owner.utils.AssetsFileUtils;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.ShareUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PriceRatioDetailActivity extends BaseActivity {

    @BindView(R.id.myProgressBar)
    ProgressBar myProgressBar;
    @BindView(R.id.webview)
    WebView webView;
    private String session;
    /**
     * Filled by getOwnInfoData rather than the intent, so sharing before that response arrives has
     * no title, content or image.
     */
    private String title;
    private String content;
    private String imgUrl;
    private String shareUrl;
    private String url;
    private String postDate;
    /**
     * Fixed collect type for every item shown here. It is sent with collect requests and posted in
     * the COLLECTION event.
     */
    private String collectType = "carInfo";
    /**
     * Set from the info response and from successful collect requests, and read to choose the
     * toggle direction.
     */
    private boolean mIsCollect;
    MenuItem itemCollect;
    private int infoId;

    @Override
    protected void initInjector() {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initViews() {
        // The intent title is only shown in the toolbar and is not kept for sharing.
        getToolbarTitle().setText(getIntent().getStringExtra("title"));
        session = UserHelper.getInstance().getSession(this);
        infoId = getIntent().getIntExtra("infoId",0);
        url = "https://api.carowner.example/own/info/infoContent";
        // Example: session "abc" and infoId 7 give the form body "session=abc&infoId=7".
        postDate = "session="+session+"&infoId="+infoId;
        WebSettings settings = webView.getSettings();
        //启用JavaScript
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(false);
        // Uses any cached copy before going to the network.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.postUrl(url, postDate.getBytes());

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is hidden when a load completes and made visible again with the current
                // value while any later load is in progress.
                if (newProgress == 100) {
                    myProgressBar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    if (View.GONE == myProgressBar.getVisibility()) {//开始加载网页时显示进度条
                        myProgressBar.setVisibility(View.VISIBLE);
                    }
                    myProgressBar.setProgress(newProgress);//设置进度值
                }
                super.onProgressChanged(view, newProgress);
            }
        }) ;
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                MyLog.d("detail",request.getUrl().toString());
                // Matches only URLs that end with the goods id. For example,
                // "…pub/goodsView?goodsId=88" yields "88".
                Pattern pattern = Pattern.compile("pub/goodsView\\?goodsId=(\\d*?)$");
                Matcher matcher = pattern.matcher(request.getUrl().toString());
                if (matcher.find()) {
                    final String goodsId = matcher.group(1);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Cancels the goods page and reposts the detail form so the WebView
                            // still shows this item after the goods screen closes.
                            webView.stopLoading();
                            webView.postUrl(url, postDate.getBytes());

                            Intent it1 = new Intent(PriceRatioDetailActivity.this, GoodsDetailActivity.class);
                            it1.putExtra("goodsId", Integer.parseInt(goodsId));
                            // This screen always reports source type "10" and source id "0",
                            // whatever infoId is.
                            it1.putExtra("mFromType","10");
                            it1.putExtra("mFromTypeId","0");
                            MyLog.d("detail", "goodsId==" + goodsId);
                            startActivity(it1);
                        }
                    });
                    // Null lets the WebView fetch the request normally. The posted stopLoading is
                    // what stops it.
                    return null;
                } else {
                    return super.shouldInterceptRequest(view, request);
                }
            }
        });
    }
    /**
     * Fetches the item for sharing and collect state, and runs from onCreateOptionsMenu so
     * itemCollect is already set when onNext touches it. The icon is updated only for a logged-in
     * user, while mIsCollect is stored either way.
     */
    public void getOwnInfoData(){
        PriceRatioInfoDataApi api = new PriceRatioInfoDataApi(new HttpOnNextListener<PriceRadioModel>() {
            @Override
            public void onNext(PriceRadioModel priceRadioModel) {
                title = priceRadioModel.getInfo().getTitle();
                content = priceRadioModel.getInfo().getContent();
                imgUrl = priceRadioModel.getInfo().getCoverUrl();
                mIsCollect = priceRadioModel.getInfo().isIsCollect();
                if(UserHelper.getInstance().isLogined()){//判断登陆
                    if (mIsCollect) {
                        itemCollect.setIcon(R.mipmap.icon_webview_collection_select);
                    }else{
                        itemCollect.setIcon(R.mipmap.icon_webview_collection_normal);
                    }
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                PhoneUtils.ShowToastMessage(PriceRatioDetailActivity.this,e.getMessage());
            }
        },this);
        api.setSession(session);
        api.setInfoId(""+infoId);
        HttpManager.getInstance().doHttpDeal(api);
    }
    @Override
    protected void updateViews() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        /**toolbar的右侧图标**/
        getMenuInflater().inflate(R.menu.menu_information_detail_top,menu);
        itemCollect = menu.findItem(R.id.img_collection);
        // Starts the info request only after the collect item has been found.
        getOwnInfoData();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.img_collection:
                /**收藏**/
                if(checkLoginState()){//验证登录
                    // Optimistic flip: the icon changes now, and the error handler resets it from
                    // mIsCollect, which only a successful response updates.
                    if(mIsCollect){
                        // "delCollect" removes the collection, while an empty type adds it.
                        requestCollect(collectType,""+infoId,"delCollect",false);
                        itemCollect.setIcon(R.mipmap.icon_webview_collection_normal);
                    }else{
                        requestCollect(collectType,""+infoId,"",true);
                        itemCollect.setIcon(R.mipmap.icon_webview_collection_select);
                    }
                }
                break;

            case R.id.icon_share:
                /**分享**/
                if (TextUtils.isEmpty(imgUrl)) {
                    try {
                        AssetsFileUtils.getImageFromAssetsFile(this, "owner_share_icon.png");
                    } catch (Exception e) {
                    }
                }
                // Every item shares through the public infoContent link built from infoId.
                shareUrl = "http://api.carowner.example/pub/infoContent?infoId="+infoId;
                ShareUtils.showShare(this, null, false, shareUrl, (PhoneUtils.delHTMLTag(title)),(PhoneUtils.delHTMLTag(content)), imgUrl,shareUrl);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy so the WebView is released last.
        webView.destroy();
    }
    /**
     * Sends the add or remove request. On success it records the state, shows a toast and posts a
     * COLLECTION event on RxBus with the collect type. On failure it only restores the icon from
     * mIsCollect and shows no message.
     */
    private void requestCollect(final String collectType, final String collectTypeId, String type, final boolean isMCollect) {
        CollectionApi collectApi = new CollectionApi(new HttpOnNextListener<String>() {
            @Override
            public void onNext(String string) {
                if(isMCollect){
                    PhoneUtils.ShowToastMessage(PriceRatioDetailActivity.this,"收藏成功");
                    mIsCollect = true;
                }else{
                    PhoneUtils.ShowToastMessage(PriceRatioDetailActivity.this,"取消成功");
                    mIsCollect =false;
                }
                RxBus.getDefault().post(Constants.COLLECTION, new CommonEvent(collectType));
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mIsCollect) {
                    itemCollect.setIcon(R.mipmap.icon_webview_collection_select);
                } else {
                    itemCollect.setIcon(R.mipmap.icon_webview_collection_normal);
                }
            }
        }, this);
        // Reads the session from the session model when the request is made, not from the session
        // field.
        collectApi.setSession(UserHelper.getInstance().getSessionInfoModel(this).getSession());
        collectApi.setCollectType(collectType);
        collectApi.setCollectTypeId(collectTypeId);
        collectApi.setType(type);
        HttpManager.getInstance().doHttpDeal(collectApi);
    }
}
