/*
 * Runs one chat thread through the chat SDK's EMClient. initViews reads the peer id and chat type,
 * titles the screen from the cached group or saved contact, attaches an adapter over the shared
 * messages list, and registers a message listener. refreshMessages is the one path that reloads
 * the list; it runs at start, after each send and on each received message. onDestroy unregisters
 * the listener and releases the static activityInstance.
 */
package com.ralmerex.owner.ui.message;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.ChatHistoryAdapter;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.utils.PhoneUtils;
import com.easemob.cases.MessageHelper;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseCommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天页：extra "userId" 为对方的用户名（群聊为群 id），"chatType" 为 2 时是群聊，否则单聊。
 * 显示会话中的消息，输入文字发送。
 */
public class ChatActivity extends BaseActivity {

    /**
     * 当前打开的聊天页；退出群聊后由群详情页关闭它
     */
    public static ChatActivity activityInstance;

    @BindView(R.id.lv_chat_message)
    ListView lvMessage;
    @BindView(R.id.et_chat_input)
    EditText etInput;
    @BindView(R.id.btn_chat_send)
    Button btnSend;

    private String toChatUsername;
    private int chatType;
    /**
     * Owned here and handed to the adapter; refreshMessages refills it in place instead of
     * replacing it.
     */
    private final List<EMMessage> messages = new ArrayList<>();
    private ChatHistoryAdapter mAdapter;

    /**
     * 收到消息时刷新当前会话
     */
    private final EMMessageListener messageListener = new EMMessageListener() {
        // The callback is not assumed to arrive on the main thread, so the reload is posted to the
        // UI thread. It re-reads this conversation for any incoming message, including messages
        // meant for other chats.
        @Override
        public void onMessageReceived(List<EMMessage> list) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refreshMessages();
                }
            });
        }

        // Commands, read receipts, delivery receipts and message changes are ignored, so the list
        // does not refresh on them.
        @Override
        public void onCmdMessageReceived(List<EMMessage> list) {
        }

        @Override
        public void onMessageRead(List<EMMessage> list) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> list) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }
    };

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        toChatUsername = getIntent().getStringExtra("userId");
        // A missing chatType defaults to 1, a one-to-one chat; only 2 selects group behaviour.
        chatType = getIntent().getIntExtra("chatType", 1);
        // Without a peer id no conversation can be opened, so the screen closes before
        // activityInstance is set or the listener is registered.
        if (TextUtils.isEmpty(toChatUsername)) {
            PhoneUtils.ShowToastMessage(this, "数据异常");
            finish();
            return;
        }
        activityInstance = this;
        if (chatType == 2) {
            // A group that is not in the local cache falls back to showing its raw id as the
            // title.
            EMGroup group = EMClient.getInstance().groupManager().getGroup(toChatUsername);
            getToolbarTitle().setText(group == null ? toChatUsername : group.getGroupName());
            getSubTitle().setText("群详情");
            getSubTitle().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ChatActivity.this, GroupDetailsActivity.class);
                    intent.putExtra("groupId", toChatUsername);
                    startActivity(intent);
                }
            });
        } else {
            // An unknown contact shows the user name itself.
            EaseUser user = MessageHelper.getInstance().getUserInfo(toChatUsername);
            getToolbarTitle().setText(user == null ? toChatUsername : user.getNick());
        }

        mAdapter = new ChatHistoryAdapter(this, toChatUsername, lvMessage, messages);
        lvMessage.setAdapter(mAdapter);
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendTextMessage(etInput.getText().toString().trim());
            }
        });
        // Loads the existing history first, then starts listening for new messages.
        refreshMessages();
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    @Override
    protected void updateViews() {

    }

    /**
     * 重新读取会话中的消息并标记为已读，列表滚到最后一条
     */
    private void refreshMessages() {
        // getConversationType maps the int chatType to the SDK's conversation type, and the
        // trailing true asks the SDK to create the conversation if it does not exist yet.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername,
                EaseCommonUtils.getConversationType(chatType), true);
        messages.clear();
        if (conversation != null) {
            messages.addAll(conversation.getAllMessages());
            // Opening or refreshing the screen counts as reading, which clears the unread badge
            // the conversation list shows.
            conversation.markAllMessagesAsRead();
        }
        mAdapter.notifyDataSetChanged();
        // Scrolls to the newest message; with 3 messages this selects index 2.
        lvMessage.setSelection(messages.size() - 1);
    }

    private void sendTextMessage(String content) {
        // The text arrives trimmed, so input made only of spaces sends nothing and leaves the box
        // as it is.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
        // New messages default to a single chat, so a group send must switch the type before
        // sendMessage.
        if (chatType == 2) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        }
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, final String error) {
                // The error callback may run off the main thread, so the toast is posted to the UI
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PhoneUtils.ShowToastMessage(ChatActivity.this, "发送失败：" + error);
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);
        // The input is cleared and the list refreshed right away, so the outgoing message shows
        // before the send callback reports.
        etInput.setText("");
        refreshMessages();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops callbacks that would otherwise refresh a destroyed screen.
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        // A newer ChatActivity may already have replaced the static reference, so it is cleared
        // only while it still points here.
        if (activityInstance == this) {
            activityInstance = null;
        }
    }
}
