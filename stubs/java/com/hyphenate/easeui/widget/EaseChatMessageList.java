// Stand-in for EaseUI's EaseChatMessageList; the app uses only its item click listener.
package com.hyphenate.easeui.widget;

import com.hyphenate.chat.EMMessage;

public final class EaseChatMessageList {

    public interface MessageListItemClickListener {

        /** Returns true when the click was handled, so that the row does not handle it. */
        boolean onBubbleClick(EMMessage message);
    }

    private EaseChatMessageList() {
    }
}
