// Stand-in for EaseUI's EaseChatRow: the base of a chat message row.
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.ralmerex.owner.R;

public abstract class EaseChatRow extends LinearLayout {

    protected LayoutInflater inflater;
    protected Context context;
    protected BaseAdapter adapter;
    protected EMMessage message;
    protected int position;
    protected ImageView userAvatarView;
    protected EaseChatMessageList.MessageListItemClickListener itemClickListener;

    /** Inflates the row (onInflatView), finds the avatar (R.id.iv_userhead), then onFindViewById. */
    public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        this.context = context;
        this.message = message;
        this.position = position;
        this.adapter = adapter;
        inflater = LayoutInflater.from(context);
        setOrientation(VERTICAL);
        onInflatView();
        userAvatarView = (ImageView) findViewById(R.id.iv_userhead);
        onFindViewById();
    }

    public void setUpView(EMMessage message, int position, EaseChatMessageList.MessageListItemClickListener itemClickListener) {
        this.message = message;
        this.position = position;
        this.itemClickListener = itemClickListener;
        // No timestamp, avatar or nickname is filled in before onSetUpView, unlike EaseUI, whose
        // setUpView sets them itself.
        onSetUpView();
        if (message.direct() == EMMessage.Direct.SEND) {
            setMessageSendCallback();
        } else {
            setMessageReceiveCallback();
        }
        // The click listener covers the whole row, where EaseUI sets it on the bubble view only.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EaseChatRow.this.itemClickListener == null
                        || !EaseChatRow.this.itemClickListener.onBubbleClick(EaseChatRow.this.message)) {
                    onBubbleClick();
                }
            }
        });
    }

    /** Refreshes the row when the message being sent succeeds or fails. */
    protected void setMessageSendCallback() {
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                refresh();
            }

            @Override
            public void onError(int code, String error) {
                refresh();
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    /** A received text message has nothing to download, so there is nothing to wait for. */
    protected void setMessageReceiveCallback() {
    }

    private void refresh() {
        post(new Runnable() {
            @Override
            public void run() {
                onUpdateView();
            }
        });
    }

    protected abstract void onInflatView();

    protected abstract void onFindViewById();

    protected abstract void onUpdateView();

    protected abstract void onSetUpView();

    protected abstract void onBubbleClick();
}
