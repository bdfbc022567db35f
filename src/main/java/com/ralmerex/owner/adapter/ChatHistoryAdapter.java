/*
 * Adapts a list of chat messages to a ListView by sorting each message into one of three row
 * types. Card messages, picked by their customType attribute, get a freshly built chat row from
 * the easemob case classes. Plain sent and received messages use recycled layouts held in
 * ViewHolder. For those plain rows, getView decides the time header from the gap to the previous
 * message, looks up the sender's nick and avatar through MessageHelper, and shows text bodies with
 * emoji spans. The list is read directly on every call, and the gap check assumes oldest-first
 * order.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.utils.TimeUtils;
import com.ralmerex.owner.utils.glide.GlideUtils;
import com.easemob.cases.MessageHelper;
import com.easemob.cases.ui.ChatRowCustomerService;
import com.easemob.cases.ui.ChatRowPackage;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessageBody;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

import java.util.List;

/**
 * 会话消息列表：收到的消息靠左，发出的消息靠右，显示头像、昵称和文字，商品、服务卡和服务消息显示为卡片；
 * 与上一条相隔 5 分钟以上的消息上方显示时间
 */
public class ChatHistoryAdapter extends BaseAdapter {
    private static final int TYPE_RECEIVED = 0;
    private static final int TYPE_SENT = 1;
    private static final int TYPE_CARD = 2;
    /**
     * Five minutes in milliseconds is 300000. The gap is compared with a strict greater-than, so
     * two messages exactly five minutes apart show no header.
     */
    private static final long TIME_INTERVAL = 5 * 60 * 1000L;

    private Context context;
    private LayoutInflater inflater;
    private List<EMMessage> messages;

    /**
     * @param conversationId 会话 id：单聊为对方的用户名，群聊为群 id
     * @param listView       显示这些消息的列表
     * @param messages       会话中的消息，旧的在前；列表由调用方持有，改动后调用 notifyDataSetChanged
     */
    public ChatHistoryAdapter(Context context, String conversationId, ListView listView, List<EMMessage> messages) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.messages = messages;
    }

    @Override
    public int getCount() {
        return messages == null ? 0 : messages.size();
    }

    @Override
    public EMMessage getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Three types keep the ListView from handing a sent layout to a received row or the
        // reverse.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Card detection comes first, so a card message becomes a card row whichever way it was
        // sent.
        String customType = getItem(position).getStringAttribute("customType", null);
        if ("goods".equals(customType) || "package".equals(customType) || "service".equals(customType)) {
            return TYPE_CARD;
        }
        return getItem(position).direct() == EMMessage.Direct.SEND ? TYPE_SENT : TYPE_RECEIVED;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == TYPE_CARD) {
            // 商品卡片用客服行，服务卡和服务用套餐行，点击进入对应页面
            EMMessage message = getItem(position);
            EaseChatRow row = "goods".equals(message.getStringAttribute("customType", null))
                    ? new ChatRowCustomerService(context, message, position, this)
                    : new ChatRowPackage(context, message, position, this);
            row.setUpView(message, position, null);
            // Card rows ignore convertView, and a new row object is built on every call.
            return row;
        }
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(getItemViewType(position) == TYPE_SENT
                    ? R.layout.item_chat_message_sent : R.layout.item_chat_message_received, parent, false);
            holder = new ViewHolder();
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_chat_time);
            holder.ivAvatar = (ImageView) convertView.findViewById(R.id.iv_chat_avatar);
            holder.tvNick = (TextView) convertView.findViewById(R.id.tv_chat_nick);
            holder.tvContent = (TextView) convertView.findViewById(R.id.tv_chat_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        EMMessage message = getItem(position);

        // 第一条或与上一条相隔超过 5 分钟时显示时间
        if (position == 0 || message.getMsgTime() - getItem(position - 1).getMsgTime() > TIME_INTERVAL) {
            holder.tvTime.setText(TimeUtils.formatTimeDifference2(message.getMsgTime()));
            holder.tvTime.setVisibility(View.VISIBLE);
        } else {
            holder.tvTime.setVisibility(View.GONE);
        }

        // 昵称和头像取自保存的联系人（自己的取自当前用户资料），没有时显示用户名和默认头像
        EaseUser user = MessageHelper.getInstance().getUserInfo(message.getFrom());
        String nick = user != null ? user.getNick() : message.getFrom();
        String avatar = user != null ? user.getAvatar() : null;
        // 单聊只有双方，不显示昵称；群聊显示发送人
        if (message.getChatType() == EMMessage.ChatType.GroupChat) {
            holder.tvNick.setText(nick);
            holder.tvNick.setVisibility(View.VISIBLE);
        } else {
            holder.tvNick.setVisibility(View.GONE);
        }
        // Runs whether or not the contact was found. With a null avatar address the loader still
        // gets ease_default_avatar as both of its last two drawable arguments.
        GlideUtils.loadImage(context, avatar, holder.ivAvatar, null, R.drawable.ease_default_avatar, R.drawable.ease_default_avatar);

        EMMessageBody body = message.getBody();
        if (body instanceof EMTextMessageBody) {
            holder.tvContent.setText(EaseSmileUtils.getSmiledText(context, ((EMTextMessageBody) body).getMessage()), TextView.BufferType.SPANNABLE);
        } else {
            // Non-text bodies clear the text, so a recycled row does not keep the previous
            // message's content.
            holder.tvContent.setText("");
        }
        return convertView;
    }

    private static class ViewHolder {
        TextView tvTime;
        ImageView ivAvatar;
        TextView tvNick;
        TextView tvContent;
    }
}
