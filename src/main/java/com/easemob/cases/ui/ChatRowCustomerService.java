/*
 * Draws a received custom chat message as a goods card with name, price and image, read from the
 * message's "customType" and "data" attributes, where data is a JSON string. The view fields stay
 * null until onFindViewById fills them from the inflated row layout, so onSetUpView depends on it
 * having run first. Tapping the image calls onBubbleClick, which reads the same attributes again
 * and opens goods details for goods messages. The avatar shows the stored user's logo.
 */
package com.easemob.cases.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.ralmerex.owner.R;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.net.utils.JsonUtil;
import com.ralmerex.owner.ui.hotshop.GoodsDetailActivity;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.StringUtils;
import com.ralmerex.owner.utils.glide.GlideUtils;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

/**
 * 自定义消息的聊天行
 */

public class ChatRowCustomerService extends EaseChatRow {
	
	/**
	 * Holds the goods name from the "goodsName" key of data, not the message text.
	 */
	private TextView contentView;
	/**
	 * Goods image; the only view given a click listener here.
	 */
	private ImageView packageLogo;
	private TextView tvPrice;

	public ChatRowCustomerService(Context context, EMMessage message, int position, BaseAdapter adapter) {
		super(context, message, position, adapter);
	}

	@Override
	public void setUpView(EMMessage message, int position, EaseChatMessageList.MessageListItemClickListener itemClickListener) {
		super.setUpView(message, position, itemClickListener);
	}

	@Override
	protected void setMessageSendCallback(){
		super.setMessageSendCallback();
	}

	@Override
	protected void setMessageReceiveCallback() {
		super.setMessageReceiveCallback();
	}

	/**
	 * 填充接收消息的layout
	 */
	@Override
	protected void onInflatView() {
		inflater.inflate(R.layout.ease_row_received_customer_service, this);
	}

	@Override
	protected void onFindViewById() {
		contentView = (TextView) findViewById(R.id.tv_chatcontent);
		packageLogo= (ImageView) findViewById(R.id.iv_package_logo);
		tvPrice= (TextView) findViewById(R.id.tv_price);
	}


	/**
	 * 当数据信息更新 刷新adapter
	 */
	@Override
	protected void onUpdateView() {
		// Rebinds every row of the shared adapter, not just this one.
		adapter.notifyDataSetChanged();
	}

	/**
	 * 设置消息体内容
	 */
	@Override
	protected void onSetUpView() {
		EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
		// Null when the attribute is absent; only the value "goods" loads the image below.
		String type = message.getStringAttribute("customType", null);
		MyLog.e("hep", "type==" + type);
		String data = message.getStringAttribute("data", null);
		MyLog.e("hep", "data==" + data);
		if ("goods".equals(type)) {
			// Failures while parsing data or loading the image are printed and skipped, so the
			// name and price are still set.
			try {
				MyLog.e("hep",JsonUtil.getJsonValuesString(data, "logo"));
				GlideUtils.loadImage(context, JsonUtil.getJsonValuesString(data, "logo"), packageLogo, null, R.mipmap.icon_goods_list_default, R.mipmap.icon_goods_list_default);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Uses the stored user's logo, or an empty URL when no user info is stored; the default
		// avatar drawable fills both fallback arguments, and both callbacks ignore their results.
		GlideUtils.loadImage(context, (UserHelper.getInstance().getUserInfoModel(context) == null ? "" : UserHelper.getInstance().getUserInfoModel(context).getUserLogo())  , userAvatarView, new GlideUtils.ImageLoadListener<String, GlideDrawable>() {
			@Override
			public void onLoadingComplete(String imageUri, ImageView view, GlideDrawable resource) {

			}

			@Override
			public void onLoadingError(String imageUri, Exception exception) {

			}
		}, R.drawable.ease_default_avatar, R.drawable.ease_default_avatar);
		// Price and name are written when present; otherwise the views are cleared.
		// The price gets a "¥" prefix, so "12.50" shows as "¥12.50".
		if(!StringUtils.isEmpty(JsonUtil.getJsonValuesString(data,"price"))){
			tvPrice.setText("¥"+JsonUtil.getJsonValuesString(data,"price"));
		}else{
			tvPrice.setText("");
		}
		if(!StringUtils.isEmpty(JsonUtil.getJsonValuesString(data,"goodsName"))){
			contentView.setText(JsonUtil.getJsonValuesString(data,"goodsName"));
		}else{
			contentView.setText("");
		}
		// Set on each bind, so a click always acts on the message this row currently holds.
		packageLogo.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				onBubbleClick();
			}
		});
	}

	/**
	 * 气泡点击
	 */
	@Override
	protected void onBubbleClick() {
		try {
			String customType = message.getStringAttribute("customType", null);
			String data = message.getStringAttribute("data", null);
			Intent intent = new Intent();
			// A null customType makes this switch throw NullPointerException, which the catch
			// below turns into a toast.
			switch (customType) {
                 case "package": // 服务卡
					break;
				case "goods": //商品
					intent.setClass(context, GoodsDetailActivity.class);
					// goodsId is parsed from data as an int; the source markers are fixed strings.
					intent.putExtra("goodsId", JsonUtil.getJsonValuesInt(data, "goodsId"));
					intent.putExtra("mFromType","1");
					intent.putExtra("mFromTypeId","0");
					intent.putExtra("isHide", false);
					break;
			}
			context.startActivity(intent);
		} catch (Exception e) {
			PhoneUtils.ShowToastMessage(context, "参数异常");
		}
	}
}
