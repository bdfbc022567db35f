/*
 * Draws a received custom chat message as a card showing the message text with smileys and, for
 * goods, package or service messages, an image whose URL comes from the "logo" key of the JSON
 * "data" attribute. The view fields stay null until onFindViewById fills them, so onSetUpView
 * depends on it having run first. Tapping the image calls onBubbleClick, which switches on
 * "customType" to open package card details, goods details or a web page of service details,
 * passing ids parsed from data.
 */
package com.easemob.cases.ui;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.util.Log;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.WebViewRequestParam;
import com.ralmerex.owner.net.utils.JsonUtil;
import com.ralmerex.owner.ui.hotshop.GoodsDetailActivity;
import com.ralmerex.owner.ui.order.ProjectDetailsWebviewActivity;
import com.ralmerex.owner.ui.packagecardproject.PushPackageCardDetailActivity;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.glide.GlideUtils;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

/**
 * 自定义消息的聊天行
 */

public class ChatRowPackage extends EaseChatRow {
	/**
	 * Shows the message body text, not a field of data.
	 */
	private TextView contentView;
	private ImageView packageLogo;

	public ChatRowPackage(Context context, EMMessage message, int position, BaseAdapter adapter) {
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
		inflater.inflate(com.ralmerex.owner.R.layout.ease_row_received_package, this);
	}

	@Override
	protected void onFindViewById() {
		contentView = (TextView) findViewById(R.id.tv_chatcontent);
		packageLogo= (ImageView) findViewById(R.id.iv_package_logo);
	}

	/**
	 * 当数据信息更新 刷新adapter
	 */
	@Override
	protected void onUpdateView() {
		adapter.notifyDataSetChanged();
	}

	/**
	 * 设置消息体内容
	 */
	@Override
	protected void onSetUpView() {
		EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
		// Passing the text through EaseSmileUtils.getSmiledText and setting it as SPANNABLE keeps
		// any spans that call adds.
		Spannable span = EaseSmileUtils.getSmiledText(context, txtBody.getMessage());
		// 设置内容
		contentView.setText(span, TextView.BufferType.SPANNABLE);
		String type = message.getStringAttribute("customType", null);
        MyLog.e("yang", "type==" + type);
        String data = message.getStringAttribute("data", null);
        MyLog.e("yang", "data==" + data);
		// Any other type, including null, keeps the layout's default image; failures while parsing
		// or loading are printed and the row still binds.
		if ("goods".equals(type) || "package".equals(type) || "service".equals(type)) {
            try {
                Log.i("King",JsonUtil.getJsonValuesString(data, "logo"));
                GlideUtils.loadImage(context, JsonUtil.getJsonValuesString(data, "logo"), packageLogo, null, com.ralmerex.owner.R.mipmap.icon_goods_list_default, com.ralmerex.owner.R.mipmap.icon_goods_list_default);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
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
            MyLog.e("yang", "data==" + data);
			// A null customType makes this switch throw NullPointerException, ending in the toast
			// below.
			switch (customType) {
				case "package": // 服务卡
					// Both ids are parsed from data as ints and go to the package card screen
					// under the same key names.
					int servicePackageId = JsonUtil.getJsonValuesInt(data, "servicePackageId");
					int pushPackageId = JsonUtil.getJsonValuesInt(data, "pushPackageId");
					intent.setClass(context, PushPackageCardDetailActivity.class);
					intent.putExtra("servicePackageId", servicePackageId);
					intent.putExtra("pushPackageId", pushPackageId);
					break;
				case "goods": //商品
					intent.setClass(context, GoodsDetailActivity.class);
					intent.putExtra("goodsId", JsonUtil.getJsonValuesInt(data, "goodsId"));
					intent.putExtra("mFromType","1");
					intent.putExtra("mFromTypeId","0");
					break;
				case "service"://服务
					int serviceId = JsonUtil.getJsonValuesInt(data, "storeServiceId");
					int storeId = JsonUtil.getJsonValuesInt(data, "storeId");
					WebViewRequestParam webViewRequestParam = new WebViewRequestParam("https://api.carservice.example/own/order/serviceInfo");
					webViewRequestParam.setRequestMethod(1);
					// The query joins the session with both ids, so session "abc", storeId 5 and
					// serviceId 12 give "session=abc&storeId=5&storeServiceId=12".
					webViewRequestParam.setParams("session=" + UserHelper.getInstance().getSessionInfoModel(context).getSession()+ "&storeId=" + storeId +
							"&storeServiceId=" + serviceId);
					webViewRequestParam.setTitle("服务详情");
					intent.setClass(context, ProjectDetailsWebviewActivity.class);
					// The whole request object travels as one extra, so WebViewRequestParam must
					// be Serializable or Parcelable for putExtra to accept it.
					intent.putExtra("czy_ownertransmission_content", webViewRequestParam);
					break;

			}
			// One startActivity serves all three cases; an exception from parsing, the session
			// lookup or starting the activity lands in the toast below.
			context.startActivity(intent);
		} catch (Exception e) {
			PhoneUtils.ShowToastMessage(context, "参数异常");
		}
	}
}
