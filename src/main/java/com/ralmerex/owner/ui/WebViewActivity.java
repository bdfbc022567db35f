/*
 * Shows a remote web page in a WebView and turns certain page navigations into native screens.
 * initViews reads the "type" and "czy_ownertransmission_content" extras, sets the title and loads
 * the page by GET or POST. The WebViewClient inspects every resource request off the UI thread and
 * starts detail, list or store screens on the UI thread. The fields mPattern and myType are shared
 * between successive requests, and the static bindStoreId carries a chosen store id to whoever
 * handles the RxBus tab-switch event. onResume reloads the "preferential" page, and the options
 * menu offers sharing only for the double-eleven page.
 */
package com.ralmerex.owner.ui;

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
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.WebViewRequestParam;
import com.ralmerex.owner.global.Constants;
import com.ralmerex.owner.rxbus.RxBus;
import com.ralmerex.owner.rxbus.event.CommonEvent;
import com.ralmerex.owner.ui.hotshop.GoodsDetailActivity;
import com.ralmerex.owner.ui.hotshop.GoodsListActivity;
import com.ralmerex.owner.ui.information.PriceRatioDetailActivity;
import com.ralmerex.owner.ui.login.LoginActivity;
import com.ralmerex.owner.ui.parity.ParityActivity;
import com.ralmerex.owner.utils.AssetsFileUtils;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.ShareUtils;
import com.ralmerex.owner.utils.SharedPreferencesUtils;
import com.ralmerex.owner.widget.UniversalDialog;

import java.net.URLDecoder;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Screen that hosts the WebView; its behaviour is chosen by the "type" intent extra, with null as
 * its own default case.
 */
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.myProgressBar)
    ProgressBar myProgressBar;

    /**
     * URL and parameter string passed in by the caller. Every branch of initViews reads it except
     * "preferential" and "doubleEleven", and onResume reads it for "preferential".
     */
    private WebViewRequestParam webViewRequestParam;
    /**
     * Regex that each intercepted URL is matched against. It keeps the last value a
     * priceRatio/info or goodsView request set, so later requests are tested against that same
     * pattern.
     */
    private String mPattern = "哈哈哈哈哈哈";
    /**
     * Which native screen a regex match opens: 0 for price-ratio detail, 1 for goods detail. It is
     * set together with mPattern.
     */
    private int myType = 0;
    private String url;
    private String checkType = "天天爱车";
    /**
     * Form body for the POST loads in the "doubleEleven" branch and in onResume.
     */
    private String postDate;
    /**
     * Store id chosen in the bind dialog. It is static, so another component can read it after
     * this activity finishes.
     */
    public static int bindStoreId;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        // Null is a valid value here and selects the else branch below, which only loads the page
        // with a GET.
        checkType = getIntent().getStringExtra("type");
        MyLog.e("alex", "type==" + checkType);
        webViewRequestParam = (WebViewRequestParam) getIntent().getSerializableExtra("czy_ownertransmission_content");

        // 设置WebView的一些属性
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setSupportZoom(true);
        // The "growth", "h5" and "url" types send getParams() as a POST body. The fallback type
        // appends the same parameters as a query string and does a GET. "preferential" only sets
        // the title here, and its page is loaded in onResume.
        if (checkType != null) {
            if (checkType.equals("preferential")) {
                getToolbarTitle().setText("特惠商品");
            }else if(checkType.equals("growth")) {
                getToolbarTitle().setText("升级规则");
                webview.postUrl(webViewRequestParam.getUrl(), webViewRequestParam.getParams().getBytes());
            }else if(checkType.equals("h5")){
                getToolbarTitle().setText("车品展销会");
                webview.postUrl(webViewRequestParam.getUrl(), webViewRequestParam.getParams().getBytes());
            }else if(checkType.equals("url")){
                getToolbarTitle().setText(getIntent().getStringExtra("title"));
                webview.postUrl(webViewRequestParam.getUrl(), webViewRequestParam.getParams().getBytes());
            }else if(checkType.equals("doubleEleven")){
                getToolbarTitle().setText("双十一活动");
                // The body is built from the current session. For example, session "abc" gives
                // "session=abc&flag=false".
                postDate = "session=" + UserHelper.getInstance().getSession(this) + "&flag=" + "false";
                url = "https://api.carshop.example/own/shop/doubleEleven";
                webview.postUrl(url, postDate.getBytes());
            }else {
                webview.loadUrl(webViewRequestParam.getUrl() + "?" + webViewRequestParam.getParams());
                // The fallback type sets a title only for price-ratio URLs; any other URL keeps
                // the layout's default title.
                if (webViewRequestParam.getUrl().contains("priceRatio")) {
                    getToolbarTitle().setText("比价活动");
                    MyLog.e("alex","比价活动比价活动比价活动比价活动比价活动");
                }
            }
        } else {
            // If the title extra is missing or empty, the toolbar keeps its existing text.
            try {
                String title = getIntent().getStringExtra("title");
                MyLog.e("alex","title="+title);
                if (!TextUtils.isEmpty(title)) {
                    getToolbarTitle().setText(title);
                }
            } catch (Exception e) {
                MyLog.e("alex","e=="+e.toString());
            }
            webview.loadUrl(webViewRequestParam.getUrl() + "?" + webViewRequestParam.getParams());
        }

        webview.setWebViewClient(new WebViewClient() {

            // WebView calls this on a background thread, so every UI action below is posted with
            // runOnUiThread. The method is synchronized because concurrent requests update
            // mPattern and myType.
            @Override
            public synchronized WebResourceResponse shouldInterceptRequest(WebView view, final WebResourceRequest request) {
                MyLog.e("alex", request.getUrl().toString());
                // These first two branches only switch the regex and type. The actual navigation
                // happens later, when the pattern matches this same URL.
                if (request.getUrl().toString().contains("own/shop/priceRatio/info?infoId")) {
                    mPattern = "priceRatio/info\\?infoId=(\\d*?)$";
                    MyLog.e("alex", "比价活动");
                    myType = 0;
                } else if (request.getUrl().toString().contains("pub/goodsView?goodsId")) {
                    mPattern = "pub/goodsView\\?goodsId=(\\d*?)$";
                    MyLog.e("alex", "商品");
                    myType = 1;
                } else if (request.getUrl().toString().contains("own/shop/priceRatio?joinType")) {
                    String joinTypeUrl = request.getUrl().toString();
                    MyLog.e("alex", "joinTypeUrl===" + joinTypeUrl);
                    // Takes the text between the first '=' and the first '&', and the text after
                    // the last '='. For ".../priceRatio?joinType=2&goodsActivityId=15" this gives
                    // joinTypeIds "2" and goodsActivityIds "15". Only the second value is passed
                    // on.
                    String joinTypeIds = joinTypeUrl.substring(joinTypeUrl.indexOf("=") + 1, joinTypeUrl.indexOf("&"));
                    String goodsActivityIds = joinTypeUrl.substring(joinTypeUrl.lastIndexOf("=") + 1);
                    MyLog.e("alex", "goodsActivityIds==" + goodsActivityIds+"\njoinTypeIds=="+joinTypeIds);
                    // This branch starts ParityActivity directly from the request thread and does
                    // not stop the page load.
                    Intent intent = new Intent(WebViewActivity.this, ParityActivity.class);
                    intent.putExtra("goodsActivityId", goodsActivityIds);
                    startActivity(intent);
                } else if (request.getUrl().toString().contains("hot/goodsList")) {//爆款车型
                    WebViewActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            webview.stopLoading();
                            startActivity(new Intent(WebViewActivity.this, HotCarProductActivity.class));

                        }
                    });
                }else if (request.getUrl().toString().contains("sto/store?storeId")) {//门店
                    WebViewActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            // Reads the bound store id saved under the current account's key, with
                            // 0 meaning none. This local value shadows the static field and
                            // decides which branch runs.
                            int bindStoreId = (Integer) SharedPreferencesUtils.getParam(WebViewActivity.this,UserHelper.getInstance().getUserAccount()+"czy_owner_sp_file_bindStoreId", 0);
                            webview.stopLoading();
                            // The store id is whatever follows the last '=' in the URL. For
                            // example, "sto/store?storeId=42" gives "42", which Integer.valueOf
                            // then parses for the bind dialog.
                            String mStoreId = request.getUrl().toString().substring(request.getUrl().toString().lastIndexOf("=") + 1);
                            MyLog.e("alex", "mStoreId==" + mStoreId);
                            // The three outcomes are: not logged in asks the user to log in;
                            // logged in without a bound store asks to bind this store; already
                            // bound closes the screen and posts the tab-switch event.
                            if(!UserHelper.getInstance().isLogined()){
                                MyLog.e("alex", "未登录");
                                helpDialog("温馨提示", "立即登录参与门店活动", "确定", "取消",1,0);
                            }else {
                                if(bindStoreId==0){
                                    MyLog.e("alex", "登录未绑定");
                                    helpDialog("温馨提示","绑定该门店参与门店活动","确定","取消",2,Integer.valueOf(mStoreId));
                                }else {
                                    MyLog.e("alex", "登录绑定");
                                    finish();
                                    RxBus.getDefault().post(Constants.RXBUS_CODE_SWITCH_MAIN_TAB, new CommonEvent("登录绑定"));
                                }
                            }
                        }
                    });
                }else if (request.getUrl().toString().contains("getSupGoodsList?supplierId")) {//供应商
                    WebViewActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            // Query parameters are looked up with lower-case keys such as
                            // "supplierid" and "goodsactivityid".
                            Map<String, String> requestMap = PhoneUtils.URLRequest(request.getUrl().toString());
                            webview.stopLoading();
                            Intent intent = new Intent(WebViewActivity.this, GoodsListActivity.class);
                            intent.putExtra("goodsType", 2);
                            intent.putExtra("labels","");

                            intent.putExtra("supplierId", requestMap.get("supplierid"));
                            intent.putExtra("mFromType", "1");
                            intent.putExtra("mFromTypeId", "0");
                            try {
                                // The supplier name arrives URL-encoded and is decoded as UTF-8.
                                // If decoding throws, the intent is sent without a title.
                                String title = URLDecoder.decode(requestMap.get("suppliername"), "UTF-8");
                                intent.putExtra("title", title);
                            } catch (Exception e) {
                                MyLog.e("alex", "转码异常" + requestMap.get("suppliername"));
                            }
                            MyLog.e("alex", requestMap.toString());
                            intent.putExtra("goodsActivityId", requestMap.get("goodsactivityid"));
                            startActivity(intent);
                        }
                    });
                }else if (request.getUrl().toString().contains("getStoreGoodsList?storeId")) {//门店跳转
                    WebViewActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            // Same flow as the supplier branch, but with goodsType 3, and the
                            // store id and store name taken from the query.
                            Map<String, String> requestMap = PhoneUtils.URLRequest(request.getUrl().toString());
                            webview.stopLoading();
                            Intent intent = new Intent(WebViewActivity.this, GoodsListActivity.class);
                            intent.putExtra("goodsType", 3);
                            intent.putExtra("labels","");
                            intent.putExtra("storeId", requestMap.get("storeid"));
                            intent.putExtra("goodsActivityId", requestMap.get("goodsactivityid"));
                            // A failed decode is silently ignored, so GoodsListActivity receives
                            // no title extra.
                            try {
                                String title = URLDecoder.decode(requestMap.get("storename"), "UTF-8");
                                intent.putExtra("title", title);
                            } catch (Exception e) {

                            }
                            MyLog.e("alex", requestMap.toString());
                            startActivity(intent);
                        }
                    });
                }
                // A fresh Pattern is compiled on every request from the current mPattern value.
                // The lazy group is anchored by $, so it still captures all trailing digits. For
                // example, ".../pub/goodsView?goodsId=123" yields group(1) "123".
                Pattern pattern = Pattern.compile(mPattern);
                Matcher matcher = pattern.matcher(request.getUrl().toString());
                //查找字符串中是否有匹配正则表达式的字符/字符串
                if (matcher.find()) {
                    MyLog.e("alex", "***************************");
                    final String id = matcher.group(1);
                    // myType is copied into a final local now, so a later request that changes the
                    // field cannot alter the screen this posted Runnable opens.
                    final int type = myType;
                    WebViewActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            MyLog.e("alex", "id=======" + id);
                            webview.stopLoading();
                            switch (type) {
                                case 0://比价
                                    // An info id of 0 means no detail page, so a toast is shown
                                    // instead of opening the screen.
                                    if (Integer.parseInt(id) != 0) {
                                        Intent detailIntent = new Intent(WebViewActivity.this, PriceRatioDetailActivity.class);
                                        detailIntent.putExtra("infoId", Integer.parseInt(id));
                                        detailIntent.putExtra("title", "详情");
                                        startActivity(detailIntent);
                                    } else {
                                        PhoneUtils.ShowToastMessage(WebViewActivity.this, "暂无详情");
                                    }
                                    break;
                                case 1://商品
                                    Intent intent = new Intent(WebViewActivity.this, GoodsDetailActivity.class);
                                    intent.putExtra("goodsId", Integer.parseInt(id));
                                    // mFromType records where the goods detail was opened from:
                                    // "5" for preferential, "7" for double eleven, and "1"
                                    // otherwise, including when the type is null.
                                    if (checkType != null) {//特惠商品
                                        if (checkType.equals("preferential")) {
                                            intent.putExtra("mFromType", "5");
                                        }else if(checkType.equals("doubleEleven")){
                                            intent.putExtra("mFromType", "7");
                                        } else {
                                            intent.putExtra("mFromType", "1");
                                        }
                                    } else {
                                        intent.putExtra("mFromType", "1");
                                    }
                                    MyLog.e("alex", "webview==="+getIntent().getStringExtra("mFromTypeId"));
                                    // The caller's mFromTypeId is forwarded when present,
                                    // otherwise "0".
                                    if (!TextUtils.isEmpty(getIntent().getStringExtra("mFromTypeId"))){
                                        intent.putExtra("mFromTypeId", getIntent().getStringExtra("mFromTypeId"));
                                    }else {
                                        intent.putExtra("mFromTypeId", "0");
                                    }

                                    startActivity(intent);
                                    break;
                            }
                        }
                    });
                    // Returning null lets WebView fetch the resource itself. The stopLoading
                    // posted above is what halts the page.
                    return null;
                }
                return super.shouldInterceptRequest(view, request);
            }


        });
        webview.setWebChromeClient(new WebChromeClient() {


            //设置网页加载的进度条
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100% the bar is hidden. Below 100% it is made visible again and set to the
                // current value, so a new load shows it again.
                if (newProgress == 100) {
                    if (myProgressBar != null) {
                        myProgressBar.setVisibility(View.GONE);
                    }
                    if (myProgressBar != null) {
                        myProgressBar.setVisibility(View.GONE);
                    }
                } else {
                    myProgressBar.setVisibility(View.VISIBLE);
                    myProgressBar.setProgress(newProgress);//设置进度值
                }
            }

        });
    }

    @Override
    protected void updateViews() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clients are detached and JavaScript is disabled before destroy, so no callback reaches
        // this finishing activity. clearCache(true) also removes the disk cache.
        webview.setWebChromeClient(null);
        webview.setWebViewClient(null);
        webview.getSettings().setJavaScriptEnabled(false);
        webview.clearCache(true);
        webview.destroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
            // For "preferential" the page is POSTed on every resume, so it refreshes each time the
            // user comes back from a detail screen opened from it.
            if (checkType != null&&checkType.equals("preferential")) {
                MyLog.e("alex","onResume---");
                postDate = "goodsActivityId=" + webViewRequestParam.getUrl();
                url = "https://api.carshop.example/own/shop/preferential";
                webview.postUrl(url, postDate.getBytes());
            }
    }
    /*---------------------------------------------分享--------------------------------------------------------*/

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The collection item is always hidden. The share item stays visible only when the toolbar
        // title is the double-eleven title set in initViews.
        getMenuInflater().inflate(R.menu.menu_information_detail_top, menu);
        MenuItem shareItem = menu.findItem(R.id.icon_share);
        MenuItem collectionItem = menu.findItem(R.id.img_collection);
        collectionItem.setVisible(false);
        if (!getToolbarTitle().getText().toString().equals("双十一活动")) {
            shareItem.setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Sharing always uses the fixed double-eleven URL with flag=true, whatever page is
        // currently loaded.
        if (item.getItemId() == R.id.icon_share && TextUtils.isEmpty("")) {
            try {
                AssetsFileUtils.getImageFromAssetsFile(this, "owner_share_icon.png");
            } catch (Exception e) {
            }
            ShareUtils.showShare(this, null, false, "http://api.carshop.example/own/shop/doubleEleven?flag=true", "天天爱车", "约惠双十一,养车狂欢节", "","http://api.carshop.example/own/shop/doubleEleven?flag=true");
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows a two-button dialog; type selects what the positive button does. Type 1 opens
     * LoginActivity, passing false under the same extra key this screen reads its request
     * parameters from. Type 2 stores storeId in the static field, closes this screen and posts the
     * tab-switch event. The negative listener has an empty body.
     */
    private void helpDialog(String title,String msg,String positiveText,String negativeText, final int type, final int storeId) {
        new UniversalDialog(this).builder()
                .setTitle(title)
                .setMsg(msg)
                .setPositiveButton(positiveText, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (type) {
                            case 1:
                                startActivity(new Intent(WebViewActivity.this, LoginActivity.class).putExtra("czy_ownertransmission_content", false));
                                break;
                            case 2:
                                // finish() is called before bindStoreId is set and the event is
                                // posted, but all three run in the same click. The static field is
                                // therefore already set when the event is posted.
                                finish();
                                bindStoreId = storeId;
                                RxBus.getDefault().post(Constants.RXBUS_CODE_SWITCH_MAIN_TAB,new CommonEvent("登录未绑定"));
                                break;
                            default:
                                break;
                        }
                    }
                })
                .setNegativeButton(negativeText, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .show();
    }
}
