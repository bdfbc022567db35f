/*
 * Shows a group conversation's stored messages in pages of 20, capped at 1000 messages, with
 * buttons to move between pages and to delete the whole conversation. initViews reads the group id
 * from the launch extras, opens the conversation, works out the message and page counts, loads the
 * messages once into allMessagesData, and then wires listeners and renders. Each page move only
 * changes pageIndex and then calls initButton and initView in that order. Those calls reslice the
 * list already in memory, so nothing is read from the database again after setup.
 */
package com.ralmerex.owner.ui.message;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.ChatHistoryAdapter;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.widget.PageTitleView;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.EaseAlertDialog;

import java.util.List;

public class ChatHistoryActivity extends BaseActivity implements View.OnClickListener {
    private final String TAG = this.getClass().getSimpleName();

    @BindView(R.id.lv_chat_history)
    ListView lvHistory;

    @BindView(R.id.btn_chat_history_first)
    Button btnFirst;

    @BindView(R.id.btn_chat_history_previous)
    Button btnPrevious;

    @BindView(R.id.btn_chat_history_next)
    Button btnNext;

    @BindView(R.id.btn_chat_history_last)
    Button btnLast;

    @BindView(R.id.btn_chat_history_delete)
    Button btnDelete;



    /**
     * 1-based index of the page on screen. It stays 0 only when there are no messages, and
     * initView treats that as nothing to show.
     */
    private int pageIndex = 0;
    /**
     * Messages per page, used both to count pages and to slice allMessagesData.
     */
    private int pageSize = 20;
    private int pageCount = 0;
    /**
     * Total message count of the conversation, capped at 1000 in initViews to match the number of
     * messages loaded.
     */
    private int msgCount = 0;
    private String groupId;
    private EMConversation conversation;
    /**
     * Current page as a subList view of allMessagesData, so it is backed by that list rather than
     * copied.
     */
    private List<EMMessage> showMessagesData;
    private List<EMMessage> allMessagesData;
    private PageTitleView pageTitle;
    private ChatHistoryAdapter mAdapter;

    @Override
    protected void initInjector() {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_chat_history;
    }

    @Override
    protected void initViews() {
        // Without extras there is no group id, so the screen shows a toast and closes. The return
        // stops the rest of setup from running on a finishing activity.
        if (getIntent().getExtras() == null) {
            Toast.makeText(this, "数据异常", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        groupId = getIntent().getExtras().getString("czy_ownertransmission_content");
        // The conversation opened here is the source of both the total count read next and the
        // messages loaded below.
        conversation = EMClient.getInstance().chatManager().getConversation(groupId, EaseCommonUtils.getConversationType(2), true);
        msgCount = conversation.getAllMsgCount();
        //最多显示1000条
        if (msgCount > 1000) {
            msgCount = 1000;
        }
        pageTitle = new PageTitleView((RelativeLayout) findViewById(R.id.rl_page_title), "聊天记录(0/0)", true);
        // Page count is a ceiling division. For example, 45 messages give 45 / 20 = 2 with
        // remainder 5, so 3 pages. When messages exist the screen starts on page 1.
        if (msgCount == 0) {
            this.pageCount = 0;
        } else {
            this.pageCount = msgCount / pageSize;
            if (msgCount % pageSize > 0) {
                this.pageCount ++;
            }
            this.pageIndex = 1;
        }
        // Loads up to 1000 messages in one call; every later page is a slice of this list rather
        // than a new query.
        allMessagesData = conversation.loadMoreMsgFromDB(null, 1000);
        initListener();
        initButton();
        initView();
    }

    @Override
    protected void updateViews() {

    }

    private void initListener() {
        pageTitle.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnFirst.setOnClickListener(this);
        btnPrevious.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        btnLast.setOnClickListener(this);
        btnDelete.setOnClickListener(this);
    }

    /**
     * Enables "first" and "previous" while pageIndex is below pageCount, and "next" and "last"
     * while it is above 1. This matches onClick, where first and previous move toward higher
     * indexes and next and last move toward page 1. With one page, or with none, all four end up
     * disabled.
     */
    private void initButton() {
        if (this.pageIndex < this.pageCount) {
            btnFirst.setEnabled(true);
            btnPrevious.setEnabled(true);
        } else {
            btnFirst.setEnabled(false);
            btnPrevious.setEnabled(false);
        }
        if (this.pageIndex > 1) {
            btnNext.setEnabled(true);
            btnLast.setEnabled(true);
        } else {
            btnNext.setEnabled(false);
            btnLast.setEnabled(false);
        }
    }

    /**
     * Refreshes the title with index/count and, for a valid page, slices it out of allMessagesData
     * and binds a new adapter. For page 3 of 45 messages the slice runs from 40 to min(60, 45) =
     * 45, which is five messages. The list then scrolls to the page's final row.
     */
    private void initView() {
        pageTitle.getCenterTextView().setText("聊天记录(" + this.pageIndex + "/" + this.pageCount + ")");
        // For an empty conversation pageIndex is 0, so no slice is taken and no adapter is set.
        if (this.msgCount != 0 && this.pageIndex != 0 && this.pageIndex <= this.pageCount) {
            this.showMessagesData = this.allMessagesData.subList((this.pageIndex - 1) * this.pageSize, this.pageIndex * this.pageSize > this.msgCount ? this.msgCount : this.pageIndex * this.pageSize);
            mAdapter = new ChatHistoryAdapter(this, groupId, lvHistory, this.showMessagesData);
            lvHistory.setAdapter(mAdapter);
            lvHistory.setSelection(this.showMessagesData.size() - 1);
        }
    }

    /**
     * None of the navigation cases checks bounds itself; pageIndex stays within 1..pageCount only
     * because initButton disables the buttons that would leave that range.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_chat_history_first:
                this.pageIndex = this.pageCount;
                initButton();
                initView();
                break;
            case R.id.btn_chat_history_previous:
                this.pageIndex ++;
                initButton();
                initView();
                break;
            case R.id.btn_chat_history_next:
                this.pageIndex --;
                initButton();
                initView();
                break;
            case R.id.btn_chat_history_last:
                this.pageIndex = 1;
                initButton();
                initView();
                break;
            // Delete asks for confirmation first. On confirm the conversation for groupId is
            // deleted and the screen closes; declining leaves everything as it was.
            case R.id.btn_chat_history_delete:
                String st5 = getResources().getString(R.string.Whether_to_empty_all_chats);
                new EaseAlertDialog(this, null, st5, null, new EaseAlertDialog.AlertDialogUser() {
                    @Override
                    public void onResult(boolean confirmed, Bundle bundle) {
                        if (confirmed) {
                            EMClient.getInstance().chatManager().deleteConversation(groupId, true);
                            finish();
                        }
                    }
                }, true).show();
                break;
            default:
                break;
        }
    }
}
