/*
 * Shows details of a chat group that the Hyphenate client finds by the groupId extra: title, owner
 * name, member count, a horizontal member list, a do-not-disturb switch, a history link and an
 * exit button. initViews closes the page when the group is not known locally. Otherwise it builds
 * the views, wires the listeners, then loads the store's contact list into mContactsList, from the
 * disk cache or by a network request. That list is what lets a tapped member open
 * ContactsPanelActivity, matched by IM key. Leaving the group runs on a background thread.
 */
package com.ralmerex.owner.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.BaseRecyclerAdapter;
import com.ralmerex.owner.adapter.GroupDetailsAdapter;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.MessageContacts;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.SharedPreferencesUtils;
import com.ralmerex.owner.utils.disk.DiskLruCacheHelper;
import com.ralmerex.owner.widget.RoundImageView;
import com.ralmerex.owner.widget.SwitchView;
import com.easemob.cases.MessageHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.widget.EaseAlertDialog;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 群详情页
 *
 */
public class GroupDetailsActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.btn_page_title_left)
    Button ivTitleBack;
    @BindView(R.id.tv_page_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.iv_group_avatar)
    RoundImageView ivAvatar;
    @BindView(R.id.tv_group_name)
    TextView tvName;
    @BindView(R.id.tv_group_members_count)
    TextView tvMembersCount;
    @BindView(R.id.rv_group_members)
    RecyclerView rvMembers;
    @BindView(R.id.sv_block_message)
    SwitchView svBlockMessage;
    @BindView(R.id.ll_group_history)
    LinearLayout llHistory;
    @BindView(R.id.btn_exit)
    Button btnDelete;

    private GroupDetailsAdapter mAdapter;

    private EMGroup group;
    private String groupId;
    /**
     * Address-book contacts used to map group member IDs to profiles. This is null until loaded
     * from the cache or the network, and stays null if the request fails.
     */
    private List<MessageContacts> mContactsList;
    /**
     * Stays null when the disk cache cannot be opened. Every cache read and write is then skipped,
     * and contacts always come from the network.
     */
    private DiskLruCacheHelper cacheHelper = null;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_group_details;
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected void initViews() {
        groupId = getIntent().getStringExtra("groupId");
        // The group is looked up only in the client's local group store; a null result ends the
        // page before any view is set.
        group = EMClient.getInstance().groupManager().getGroup(groupId);
        if (group != null) {
            try {
                cacheHelper = new DiskLruCacheHelper(this);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Views are filled before listeners are attached, and the contact list is loaded last
            // because only member taps need it.
            initView();
            initListener();
            initContactList();
        } else {
            finish();
        }
    }

    @Override
    protected void updateViews() {

    }

    private void initView() {
        if (TextUtils.isEmpty(group.getGroupName())) {
            tvTitleCenter.setText("未命名");
        } else {
            tvTitleCenter.setText(group.getGroupName());
        }

        // The owner line falls back to the owner's raw ID when no user info is known for it, and
        // shows the nickname otherwise.
        EaseUser info = MessageHelper.getInstance().getUserInfo(group.getOwner());
        if (info == null) {
            tvName.setText("群主：" + group.getOwner());
        } else {
            tvName.setText("群主："+info.getNick());
        }

        // The count is the size of the locally known member list.
        tvMembersCount.setText("" + group.getMembers().size());

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvMembers.setLayoutManager(manager);
        // The adapter receives the member ID list and the owner ID, and the items it reports on
        // tap are member ID strings.
        mAdapter = new GroupDetailsAdapter(this, group.getMembers(), 0 , group.getOwner());
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(int position, String item, View view) {
                // Tapping yourself is refused. Other members are matched against mContactsList by
                // IM key, and a member missing from the address book gets a not-found toast.
                if (EMClient.getInstance().getCurrentUser().equals(item)) {
                    Toast.makeText(GroupDetailsActivity.this, "无法查看自己!", Toast.LENGTH_SHORT).show();
                } else {
                    if (mContactsList == null || mContactsList.size() == 0) {
                        Toast.makeText(GroupDetailsActivity.this, "无法获取该联系人信息,请稍候重试!", Toast.LENGTH_SHORT).show();
                    } else {
                        for (MessageContacts tmpContacts : mContactsList) {
                            if (tmpContacts.getImKey().equals(item)) {
                                Intent intent = new Intent(GroupDetailsActivity.this, ContactsPanelActivity.class);
                                intent.putExtra("czy_ownertransmission_content", tmpContacts);
                                startActivity(intent);
                                return;
                            }
                        }
                        Toast.makeText(GroupDetailsActivity.this, "无法获取该联系人信息!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        rvMembers.setAdapter(mAdapter);

        // The do-not-disturb flag is stored per account and per group. Its key is the account, a
        // fixed marker and the group ID, and 1 means on; any other value shows the switch off.
        int isNotDisturb = MessageHelper.getInstance().getIsNotDisturb(UserHelper.getInstance().getUserAccount()+"czy_owner_sp_file_not_disturb_group" + groupId);
        if (isNotDisturb == 1) {
            svBlockMessage.setState(true);
        } else {
            svBlockMessage.setState(false);
        }
    }

    private void initListener() {
        ivTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Each toggle moves the switch and writes 1 or 0 under the same key that initView reads,
        // so the state survives reopening the page.
        svBlockMessage.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn() {
                svBlockMessage.toggleSwitch(true);
                MessageHelper.getInstance().setIsNotDisturb(
                        UserHelper.getInstance().getUserAccount()+"czy_owner_sp_file_not_disturb_group" + groupId,
                        1
                );
            }

            @Override
            public void toggleToOff() {
                svBlockMessage.toggleSwitch(false);
                MessageHelper.getInstance().setIsNotDisturb(
                        UserHelper.getInstance().getUserAccount()+"czy_owner_sp_file_not_disturb_group" + groupId,
                        0
                );
            }
        });

        llHistory.setOnClickListener(this);
        btnDelete.setOnClickListener(this);
    }

    /**
     * Reads the cached address book for the current account and parses it at once on a hit. On a
     * miss it requests the address book with the session and the bound store ID.
     */
    private void initContactList() {
        String contactsString = null;
        if (cacheHelper != null) {
            contactsString = cacheHelper.getAsString(UserHelper.getInstance().getUserAccount()+ "_contacts");
        }
        if (TextUtils.isEmpty(contactsString)) {
            RequestParams requestParams = new RequestParams("https://api.shop.example/own/addressBook");
            requestParams.addBodyParameter("session",UserHelper.getInstance().getSessionInfoModel(this).getSession());
            // The store ID comes from per-account preferences and defaults to 0 when none is
            // saved.
            requestParams.addBodyParameter("storeId", SharedPreferencesUtils.getParam(this, UserHelper.getInstance().getUserAccount()+ "czy_owner_sp_file_bindStoreId", 0)+"");
            x.http().post(requestParams, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    // checkResponseFlag yields a payload or null. Only a non-null payload is
                    // cached and parsed, so a rejected response leaves mContactsList as it was.
                    String flagResult = PhoneUtils.checkResponseFlag(GroupDetailsActivity.this, result);
                    if (flagResult != null) {
                        if (cacheHelper != null) {
                            cacheHelper.put(UserHelper.getInstance().getUserAccount()+"_contacts", flagResult);
                        }
                        Gson gson = new Gson();
                        // The TypeToken keeps the List<MessageContacts> element type, so Gson
                        // builds MessageContacts objects rather than generic maps.
                        Type objectType = new TypeToken<List<MessageContacts>>() {}.getType();
                        mContactsList = gson.fromJson(flagResult, objectType);
                    }
                }

                // Network errors are ignored. mContactsList then stays null, and member taps keep
                // showing the retry toast.
                @Override
                public void onError(Throwable ex, boolean isOnCallback) {

                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });
        } else {
            Gson gson = new Gson();
            Type objectType = new TypeToken<List<MessageContacts>>() {}.getType();
            mContactsList = gson.fromJson(contactsString, objectType);
        }
    }

    @Override
    public void onClick(View v) {
        // The history row opens ChatHistoryActivity with the group ID under the shared
        // transmission key. The exit button asks for confirmation before leaving the group.
        switch (v.getId()) {
            case R.id.ll_group_history:
                Intent intent = new Intent(GroupDetailsActivity.this, ChatHistoryActivity.class);
                intent.putExtra("czy_ownertransmission_content", groupId);
                startActivity(intent);
                break;
            case R.id.btn_exit:
                new EaseAlertDialog(GroupDetailsActivity.this, null, "退出后，将不再接收此群聊信息,是否确定退出？", null,
                        new EaseAlertDialog.AlertDialogUser() {
                            @Override
                            public void onResult(boolean confirmed, Bundle bundle) {
                                // leaveGroup is called on a background thread started from the
                                // dialog callback. On
                                // success, this page returns RESULT_OK and closes, and any open
                                // chat page is closed too. On any exception a failure toast is
                                // shown and the page stays open.
                                if (confirmed) {
                                    new Thread(new Runnable() {
                                    public void run() {
                                    try {
                                        EMClient.getInstance().groupManager().leaveGroup(groupId);
                                        runOnUiThread(new Runnable() {
                                            public void run() {
                                                setResult(RESULT_OK);
                                                finish();
                                                if(ChatActivity.activityInstance != null)
                                                    ChatActivity.activityInstance.finish();
                                            }
                                        });
                                    } catch (Exception e) {
                                        runOnUiThread(new Runnable() {
                                            public void run() {
                                                PhoneUtils.ShowToastMessage(GroupDetailsActivity.this, getString(R.string.Exit_the_group_chat_failure));
                                            }
                                        });
                                    }
                                    }
                                    }).start();
                                }
                            }
                        }, true).show();
                break;
        }
    }
}
