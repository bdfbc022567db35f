/*
 * Lists the account's chat conversations. refresh pulls every conversation from EMClient;
 * loadConversationList drops those without messages and sorts the rest newest first, and the
 * result is copied into the list the adapter reads. refresh runs on each onResume, so returning
 * from a chat updates the order, the last message and the unread counts. ConversationAdapter's
 * holder fills each row from the conversation and the saved contact or group, and a row click
 * opens ChatActivity with the matching extras.
 */
package com.ralmerex.owner.ui.message;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.BaseRecyclerAdapter;
import com.ralmerex.owner.callback.RecycleViewDivider;
import com.ralmerex.owner.ui.BaseFragment;
import com.ralmerex.owner.utils.TimeUtils;
import com.ralmerex.owner.utils.glide.GlideUtils;
import com.ralmerex.owner.widget.RoundImageView;
import com.easemob.cases.MessageHelper;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessageBody;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseSmileUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 会话列表：当前账号的会话，最近有消息的在前，显示对方、最后一条消息、时间和未读数；点击进入聊天页
 */
public class ConversationFragment extends BaseFragment {

    @BindView(R.id.rv_conversation_list)
    RecyclerView rvConversation;
    @BindView(R.id.tv_conversation_empty)
    TextView tvEmpty;

    /**
     * Shared with the adapter and refilled in place by refresh.
     */
    private final List<EMConversation> conversationList = new ArrayList<>();
    private ConversationAdapter mAdapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_conversation;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        rvConversation.setLayoutManager(new LinearLayoutManager(getContext()));
        rvConversation.addItemDecoration(new RecycleViewDivider(
                getContext(), LinearLayoutManager.VERTICAL,
                R.drawable.shape_recyclerview_divider_decoration));
        // The adapter is created empty; rows appear only after the first refresh from onResume.
        mAdapter = new ConversationAdapter(conversationList);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<EMConversation>() {
            @Override
            public void onItemClick(int position, EMConversation item, View view) {
                Intent intent = new Intent(getContext(), ChatActivity.class);
                // Only group chats pass chatType; ChatActivity treats a missing value as a
                // one-to-one chat.
                if (item.getType() == EMConversation.EMConversationType.GroupChat) {
                    intent.putExtra("chatType", 2);
                }
                // conversationId is the peer user name for single chats and the group id for group
                // chats, which is what ChatActivity expects in userId.
                intent.putExtra("userId", item.conversationId());
                startActivity(intent);
            }
        });
        rvConversation.setAdapter(mAdapter);
    }

    @Override
    protected void updateViews() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // 从聊天页返回时未读数和最后一条消息已变
        refresh();
    }

    /**
     * 重新读取会话列表；视图尚未创建时不做任何事
     */
    public void refresh() {
        // Because refresh is public it can be called before initViews or after the views are
        // released; then there is nothing to update.
        if (mAdapter == null || rvConversation == null) {
            return;
        }
        conversationList.clear();
        conversationList.addAll(loadConversationList());
        mAdapter.notifyDataSetChanged();
        // The empty hint shows only when no conversation has any message.
        tvEmpty.setVisibility(conversationList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * 有消息的会话，按最后一条消息的时间从新到旧
     */
    private List<EMConversation> loadConversationList() {
        List<EMConversation> list = new ArrayList<>();
        // Times are read once into this map, so the comparator works on fixed values even if new
        // messages arrive while sorting.
        final Map<EMConversation, Long> lastTimes = new HashMap<>();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            EMMessage lastMessage = conversation.getLastMessage();
            // Conversations without any message are left out of the list entirely.
            if (lastMessage != null) {
                list.add(conversation);
                lastTimes.put(conversation, lastMessage.getMsgTime());
            }
        }
        Collections.sort(list, new Comparator<EMConversation>() {
            @Override
            public int compare(EMConversation o1, EMConversation o2) {
                // The arguments are swapped for descending order. With o1 at 100 and o2 at 200,
                // Long.compare(200, 100) returns 1, so o2, the newer one, sorts first.
                return Long.compare(lastTimes.get(o2), lastTimes.get(o1));
            }
        });
        return list;
    }

    class ConversationAdapter extends BaseRecyclerAdapter<EMConversation, ConversationAdapter.ConversationHolder> {

        ConversationAdapter(List<EMConversation> data) {
            super(ConversationFragment.this.getContext(), data);
        }

        @Override
        public ConversationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ConversationHolder(layoutInflater.inflate(R.layout.item_conversation, parent, false));
        }

        @Override
        public void onBindViewHolder(ConversationHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // Base handling runs first, then the row is filled from the conversation at this
            // position.
            holder.bindData(data.get(position));
        }

        class ConversationHolder extends BaseRecyclerAdapter.ViewHolder {
            private RoundImageView ivAvatar;
            private TextView tvName;
            private TextView tvTime;
            private TextView tvMessage;
            private TextView tvUnread;

            ConversationHolder(View itemView) {
                super(itemView);
                ivAvatar = (RoundImageView) itemView.findViewById(R.id.iv_conversation_avatar);
                tvName = (TextView) itemView.findViewById(R.id.tv_conversation_name);
                tvTime = (TextView) itemView.findViewById(R.id.tv_conversation_time);
                tvMessage = (TextView) itemView.findViewById(R.id.tv_conversation_message);
                tvUnread = (TextView) itemView.findViewById(R.id.tv_conversation_unread);
            }

            void bindData(EMConversation conversation) {
                String id = conversation.conversationId();
                // Stays null for groups and for users with no saved contact; loadImage is passed
                // the default portrait icon in both of its last two slots.
                String avatar = null;
                if (conversation.getType() == EMConversation.EMConversationType.GroupChat) {
                    EMGroup group = EMClient.getInstance().groupManager().getGroup(id);
                    // A group missing from the local cache shows its id.
                    tvName.setText(group == null ? id : group.getGroupName());
                } else {
                    // 对方的昵称和头像取自保存的联系人，没有时显示用户名
                    EaseUser user = MessageHelper.getInstance().getUserInfo(id);
                    tvName.setText(user == null ? id : user.getNick());
                    avatar = user == null ? null : user.getAvatar();
                }
                GlideUtils.loadImage(mContext, avatar, ivAvatar, null, R.mipmap.icon_connect_portrait, R.mipmap.icon_connect_portrait);

                EMMessage lastMessage = conversation.getLastMessage();
                if (lastMessage != null) {
                    tvTime.setText(TimeUtils.formatTimeDifference2(lastMessage.getMsgTime()));
                    EMMessageBody body = lastMessage.getBody();
                    // Only text bodies are previewed, with emoji codes turned into images by
                    // getSmiledText; any other body type leaves the preview empty.
                    tvMessage.setText(body instanceof EMTextMessageBody
                            ? EaseSmileUtils.getSmiledText(mContext, ((EMTextMessageBody) body).getMessage()) : "");
                } else {
                    // Both fields are cleared so a recycled row does not keep the previous
                    // conversation's text.
                    tvTime.setText("");
                    tvMessage.setText("");
                }

                int unread = conversation.getUnreadMsgCount();
                if (unread > 0) {
                    // The count is capped at two digits: 5 shows "5", and 150 shows "99+".
                    tvUnread.setText(unread > 99 ? "99+" : String.valueOf(unread));
                    tvUnread.setVisibility(View.VISIBLE);
                } else {
                    // Zero hides the badge; it has to be hidden explicitly because rows are
                    // recycled.
                    tvUnread.setVisibility(View.GONE);
                }
            }
        }
    }
}
