/*
 * Lets a buyer rate each item of one order and submit all ratings in one request. initViews copies
 * the order items passed in the intent into `list`, skipping items whose refund is complete.
 * getData hands that list to the adapter and adds a footer button. Pressing the button checks that
 * every item has a star rating, builds a CommentGoodsModel, and starts one multipart upload for
 * each item that has pictures. The shared counter updateCount tracks uploads still running, and
 * the JSON is posted through commentGoods when that counter is zero: directly from the button when
 * there are no pictures, otherwise from the last upload's onFinished.
 */
package com.ralmerex.owner.ui.order;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.OrderEvaluateAdapter;
import com.ralmerex.owner.api.CommentGoodsApi;
import com.ralmerex.owner.callback.RecycleViewDivider;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.CommentGoodsModel;
import com.ralmerex.owner.entity.EvaluateUpdateImgModel;
import com.ralmerex.owner.entity.OrderInfoDetailModel;
import com.ralmerex.owner.entity.OrderItemsBean;
import com.ralmerex.owner.entity.OrdersListModel;
import com.ralmerex.owner.global.Constants;
import com.ralmerex.owner.net.http.HttpManager;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.ralmerex.owner.net.utils.MyLoadView;
import com.ralmerex.owner.rxbus.RxBus;
import com.ralmerex.owner.rxbus.event.CommonEvent;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;
import com.calrilor.EasyRecyclerView;
import com.calrilor.adapter.RecyclerArrayAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class EvaluateActivity extends BaseActivity {
    @BindView(R.id.easy_recycleview)
    EasyRecyclerView calriLor;
    private OrderEvaluateAdapter adapter;
    /**
     * Items to rate, filled once in initViews and then given to the adapter. The button later
     * reads the adapter's data, not this list.
     */
    private List<OrderItemsBean> list = new ArrayList<>();
    private Activity activity;
    /**
     * Raw items from the order list screen, used only when isFromDetail is false.
     */
    private List<OrdersListModel.ListBean.OrderItemsBean> mList;
    /**
     * Selects the intent extra that holds the items: orderItemsDetail when true, orderItemsList
     * otherwise. The two lists have different element types but are converted the same way.
     */
    private boolean isFromDetail = false;
    /**
     * Raw items from the order detail screen, used only when isFromDetail is true.
     */
    private List<OrderInfoDetailModel.OrderItemsBean> listDetail;
    /**
     * Order id sent with the comment; it is 0 when the intent has no such extra.
     */
    private int userOrderId;
    /**
     * Built anew on each button press; upload callbacks attach picture URLs to its comments before
     * it is serialised.
     */
    private CommentGoodsModel mCommentGoodsModel;
    /**
     * Number of picture uploads started by the current press and not yet finished. It is raised
     * before each upload and lowered in onFinished, both under the activity's monitor.
     */
    private int updateCount;
    private MyLoadView myLoadView;

    @Override
    protected int attachLayoutRes() {
        return R.layout.common_activity_calrilor;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        getToolbarTitle().setText(R.string.person_my_order_evaluate);
        myLoadView = new MyLoadView(this,"正在上传图片",false,true);
        activity = this;
        isFromDetail = getIntent().getBooleanExtra("isFromDetail", false);
        userOrderId =  getIntent().getIntExtra("userOrderId", 0);
        if (isFromDetail) {

            listDetail = (List<OrderInfoDetailModel.OrderItemsBean>) getIntent().getSerializableExtra("orderItemsDetail");
            if (listDetail != null) {
                if (listDetail.size() > 0) {
                    String refundsStatus, isRefund, refundsType;
                    for (int i = 0; i < listDetail.size(); i++) {
                        refundsStatus = listDetail.get(i).getRefundsStatus();
                        isRefund = listDetail.get(i).getIsRefund();
                        refundsType = listDetail.get(i).getRefundsType();
                        MyLog.e("yang", "refundsStatus=="+refundsStatus+"\nisRefund=="+isRefund+"\nrefundsType=="+refundsType);
                        // Keeps an item unless isRefund is "true", refundsStatus is "complete" and
                        // refundsType is "receiveGoods" or "notReceiveGoods". For example, a
                        // completed notReceiveGoods refund is dropped, while the same refund still
                        // pending is kept. All three strings must be non-null, since equals is
                        // called on each.
                        if(!(isRefund.equals("true") && refundsStatus.equals("complete") && refundsType.equals("receiveGoods")) && !(isRefund.equals("true") && refundsStatus.equals("complete") && refundsType.equals("notReceiveGoods"))){
                            String logo = listDetail.get(i).getLogo();
                            String itemName = listDetail.get(i).getItemName();
                            double price = listDetail.get(i).getPrice();
                            int count = listDetail.get(i).getCount();
                            String specGroupKey = listDetail.get(i).getSpecGroupKey();
                            String itemTypeId = listDetail.get(i).getItemTypeId();
                            int orderItemId = listDetail.get(i).getOrderItemId();
                            String specValue = listDetail.get(i).getSpecValue();
                            // Flattens the source item into the common OrderItemsBean, so the
                            // adapter sees one type whichever screen opened this one.
                            list.add(new OrderItemsBean(logo, itemName, price, count, specGroupKey, itemTypeId, orderItemId, specValue));
                        }
                    }
                }
            }
        } else {
            mList = (List<OrdersListModel.ListBean.OrderItemsBean>) getIntent().getSerializableExtra("orderItemsList");
            if (mList != null) {
                if (mList.size() > 0) {
                    String refundsStatus, isRefund, refundsType;
                    for (int i = 0; i < mList.size(); i++) {
                        refundsStatus = mList.get(i).getRefundsStatus();
                        isRefund = mList.get(i).getIsRefund();
                        refundsType = mList.get(i).getRefundsType();
                        // Same refund filter as the detail branch, applied to the list-screen item
                        // type.
                        if(!(isRefund.equals("true") && refundsStatus.equals("complete") && refundsType.equals("receiveGoods")) && !(isRefund.equals("true") && refundsStatus.equals("complete") && refundsType.equals("notReceiveGoods"))){
                            String logo = mList.get(i).getLogo();
                            String itemName = mList.get(i).getItemName();
                            double price = mList.get(i).getPrice();
                            int count = mList.get(i).getCount();
                            String specGroupKey = mList.get(i).getSpecGroupKey();
                            String itemTypeId = mList.get(i).getItemTypeId();
                            int orderItemId = mList.get(i).getOrderItemId();
                            String specValue = mList.get(i).getSpecValue();
                            list.add(new OrderItemsBean(logo, itemName, price, count, specGroupKey, itemTypeId, orderItemId, specValue));
                        }
                    }
                }
            }
        }
        getData();
    }

    private void getData() {
        calriLor.setLayoutManager(new LinearLayoutManager(this));

        calriLor.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL,
                R.drawable.shape_shopping_strategy_divider_decoration));
        adapter = new OrderEvaluateAdapter(this,activity);
        calriLor.setAdapter(adapter);
        // From here the adapter holds the items. The star rating, text and pictures the user
        // enters are read back through getAllData when the button is pressed.
        adapter.addAll(list);
        // The submit button is a footer, so it sits after the last item in the scrolling list.
        adapter.addFooter(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {

                View footerView = LayoutInflater.from(EvaluateActivity.this).inflate(R.layout.footer_view_address, null);
                Button btnAddAddress = (Button) footerView.findViewById(R.id.btn_add_address);
                btnAddAddress.setText("发表评论");
                btnAddAddress.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any item still at 0.0 stars stops the whole submission with a toast,
                        // before any model is built or upload started.
                        for (int i = 0; i < adapter.getAllData().size(); i++) {
                            if (adapter.getAllData().get(i).getStart()==0.0){
                                PhoneUtils.ShowToastMessage(EvaluateActivity.this,"请添加商品星级评价");
                                return;
                            }
                        }
                        // Reset so the count reflects only uploads started by this press.
                        updateCount = 0;
                        mCommentGoodsModel = new CommentGoodsModel();
                        mCommentGoodsModel.setUserOrderId(userOrderId);
                        List<CommentGoodsModel.CommentsBean> list = new ArrayList<>();
                        // Builds one CommentsBean per adapter item, in the same order, so comment
                        // index i matches the pos later passed to UpdatePic for that item.
                        for (int i = 0; i < adapter.getAllData().size(); i++) {
                            CommentGoodsModel.CommentsBean commentsBean = new CommentGoodsModel.CommentsBean();
                            commentsBean.setGoodsId(adapter.getAllData().get(i).getGoodsId());
                            commentsBean.setStar(adapter.getAllData().get(i).getStart());
                            commentsBean.setContent(adapter.getAllData().get(i).getContent());
                            commentsBean.setSpecGroupKey(adapter.getAllData().get(i).getSpecGroupKey());
                            commentsBean.setOrderItemId(adapter.getAllData().get(i).getOrderItemId());
                            list.add(commentsBean);
                            if (adapter.getAllData().get(i).getPicList().size()>0){
                                // Counts this upload before starting it. The lock is the same
                                // monitor that onFinished takes when it decrements.
                                synchronized (EvaluateActivity.this){
                                    updateCount++;
                                    UpdatePic(adapter.getAllData().get(i).getPicList(),i);
                                }
                            }
                        }
                        // The comments are attached only after the loop, while upload callbacks
                        // reach them through getComments(). Those callbacks therefore rely on this
                        // line having run before their response arrives.
                        mCommentGoodsModel.setComments(list);
                        // If no item had pictures the comment is posted at once; otherwise the
                        // last upload's onFinished posts it.
                        if (updateCount==0){
                            commentGoods(new Gson().toJson(mCommentGoodsModel));
                        }
                    }
                });

                return footerView;
            }

            @Override
            public void onBindView(View headerView) {

            }
        });

    }

    /**
     * Sends all pictures of one item as a single multipart request, and stores the returned URLs
     * on the comment at index pos.
     */
    private void UpdatePic(List<String> picList, final int pos) {
        myLoadView.ShowLoadView();
        RequestParams params = new RequestParams("https://api.shop.example/res/upload");
        // The current session travels as a plain body field next to the file parts.
        params.addBodyParameter("session", UserHelper.getInstance().getSessionInfoModel(EvaluateActivity.this).getSession());
        params.setMultipart(true);
        try {
            if (picList.size()>0){
                // Each path becomes one part. For three paths the parts are named file1, file2 and
                // file3, with file names pic0.jpg, pic1.jpg and pic2.jpg.
                for (int i = 0; i < picList.size(); i++) {
                    File file = new File(picList.get(i));
                    FileInputStream fis = new FileInputStream(file);
                    params.addBodyParameter("file"+(i+1), fis, "img/jpg", "pic"+i+".jpg");
                }
            }
        }catch (Exception e){
            // A file that cannot be opened ends this method: the loading view closes, a toast is
            // shown, and no request is sent for this item.
            e.printStackTrace();
            myLoadView.CancleLoadView();
            PhoneUtils.ShowToastMessage(EvaluateActivity.this,"图片读取失败");
            return;
        }

        // xUtils calls onFinished after onSuccess, onError or onCancelled, so the pending counter
        // drops once for each upload whatever its outcome.
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // The response first goes through checkResponseFlag, and its result is parsed as a
                // JSON array of uploaded images.
                String result = PhoneUtils.checkResponseFlag(EvaluateActivity.this,s);
                List<EvaluateUpdateImgModel> list = new Gson().fromJson(result,new TypeToken<List<EvaluateUpdateImgModel>>(){}.getType());
                List<CommentGoodsModel.CommentsBean.PicsBean> picsBeans = new ArrayList<>();
                // URLs are copied in response order, one PicsBean per uploaded image.
                for (int i = 0; i < list.size(); i++) {
                    CommentGoodsModel.CommentsBean.PicsBean picsBean = new CommentGoodsModel.CommentsBean.PicsBean();
                    picsBean.setUrl(list.get(i).getUrl());
                    picsBeans.add(picsBean);
                }
                // pos is the adapter index, which equals this item's index in the comments list
                // built by the button.
                mCommentGoodsModel.getComments().get(pos).setPics(picsBeans);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                MyLog.e("update","onError=="+throwable.toString());
                myLoadView.CancleLoadView();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                synchronized (EvaluateActivity.this){
                    updateCount--;
                    // The upload that brings the count to zero closes the loading view and posts
                    // the JSON, including any URLs set by earlier onSuccess calls.
                    if (updateCount==0){
                        myLoadView.CancleLoadView();
                        commentGoods(new Gson().toJson(mCommentGoodsModel));
                    }
                }
            }
        });
    }

    /**
     * Posts the serialised comment, together with the current session, through HttpManager.
     */
    private void commentGoods(String json) {
        CommentGoodsApi mApi = new CommentGoodsApi(new HttpOnNextListener<String>() {
            @Override
            public void onNext(String string) {
                PhoneUtils.ShowToastMessage(EvaluateActivity.this,"评价成功");
                // On success, subscribers are notified on RxBus and OrderActivity's action is
                // broadcast with currentId 0; then the screen finishes.
                RxBus.getDefault().post(Constants.ORDER_EVALUATE_SECCESS_CODE, new CommonEvent("评价成功"));
                Intent intent = new Intent();
                intent.setAction(OrderActivity.orderAction);
                intent.putExtra("currentId", 0);
                sendBroadcast(intent);
                finish();
                mLoadView.CancleLoadView();

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mLoadView.CancleLoadView();
                PhoneUtils.ShowToastMessage(EvaluateActivity.this,e.getMessage());
            }

        }, this);
        mApi.setSession(UserHelper.getInstance().getSessionInfoModel(EvaluateActivity.this).getSession());
        mApi.setJson(json);

        HttpManager.getInstance().doHttpDeal(mApi);
    }

    @Override
    protected void updateViews() {

    }

    // The audio service is taken from the application context instead of this activity
    @Override
    protected void attachBaseContext(Context newBase) {
        // Every service name other than the audio service falls through to the wrapped base
        // context.
        super.attachBaseContext(new ContextWrapper(newBase) {
            @Override
            public Object getSystemService(String name) {
                if (Context.AUDIO_SERVICE.equals(name)) {
                    return getApplicationContext().getSystemService(name);
                }
                return super.getSystemService(name);
            }
        });
    }

}
