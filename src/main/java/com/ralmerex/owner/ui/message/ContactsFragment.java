/*
 * Shows the contacts for the store id saved in preferences for the current account, grouped by the
 * first letter of each name's pinyin, with a letter side bar, header decoration and pull to
 * refresh. onViewCreated sets up the list, side bar and refresh layout and fetches once if no data
 * is held. Pull to refresh and a store-selection RxBus event both fetch again. Each fetch posts
 * the session and store id, caches the JSON, parses it, tags each contact with a sort letter,
 * saves those with an IM key as chat users, sorts them and hands the list to the adapter.
 */
package com.ralmerex.owner.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralmerex.otherlib.swipetoloadlayout.OnRefreshListener;
import com.ralmerex.otherlib.swipetoloadlayout.SwipeToLoadLayout;
import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.BaseRecyclerAdapter;
import com.ralmerex.owner.adapter.MessageContactsAdapter;
import com.ralmerex.owner.callback.RecycleViewDivider;
import com.ralmerex.owner.callback.RecyclerHeadersDecoration;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.MessageContacts;
import com.ralmerex.owner.global.Constants;
import com.ralmerex.owner.rxbus.RxBus;
import com.ralmerex.owner.rxbus.Subscribe;
import com.ralmerex.owner.rxbus.ThreadMode;
import com.ralmerex.owner.rxbus.event.CommonEvent;
import com.ralmerex.owner.ui.BaseFragment;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.SharedPreferencesUtils;
import com.ralmerex.owner.utils.disk.DiskLruCacheHelper;
import com.ralmerex.owner.utils.pinyin.CharacterParser;
import com.ralmerex.owner.widget.RecyclerSideBar;
import com.easemob.cases.MessageHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.domain.EaseUser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ContactsFragment extends BaseFragment implements OnRefreshListener {
    @BindView(R.id.ll_message_contacts_wrapper)
    LinearLayout llWrapper;

    @BindView(R.id.refresh_target)
    RecyclerView rvContactsMember;

    @BindView(R.id.rvs_message_contacts_sidebar)
    RecyclerSideBar rvsContactsSideBar;

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.tv_message_contacts_dialog)
    TextView tvContactsDialog;

    @BindView(R.id.nsv_message_contacts_tips)
    NestedScrollView nsvNoneTips;

    /**
     * Replaced wholesale by each successful fetch, so new data reaches the adapter through
     * setList, not through the list passed to its constructor.
     */
    private List<MessageContacts> mContactsList = new ArrayList<>();

    private MessageContactsAdapter mAdapter;

    /**
     * Kept as a field so a repeated onViewCreated can remove the earlier decoration before adding
     * one for the current adapter.
     */
    private RecyclerHeadersDecoration headersDecor = null;

    private CharacterParser characterParser;
    /**
     * Used by getData to order contacts by sort letter before they reach the adapter.
     */
    private MessageContactsComparator pinyinComparator;

    @Override
    protected void initInjector() {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_message_contacts;
    }

    @Override
    protected void initViews() {
        // Registered here and unregistered in onDestroy, so onSelectStoreSuccess receives store
        // events for the fragment's whole lifetime.
        RxBus.getDefault().register(this);
    }

    @Override
    protected void updateViews() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a logged-in user the rest of setup is skipped: no adapter, side bar listener or
        // fetch.
        if (!UserHelper.getInstance().isLogined()) return;
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new MessageContactsComparator();
        rvsContactsSideBar.setOnTouchingLetterChangedListener(new RecyclerSideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = mAdapter.getPositionForSection(s.charAt(0));
                // -1 means no contact has that letter, so the list is not scrolled.
                if (position != -1) {
                    rvContactsMember.scrollToPosition(position);
                }
            }
        });

        mAdapter = new MessageContactsAdapter(getContext(), mContactsList);
        LinearLayoutManager mManager = new LinearLayoutManager(getContext());
        rvContactsMember.setLayoutManager(mManager);
        rvContactsMember.setAdapter(mAdapter);
        if (headersDecor != null) {
            rvContactsMember.removeItemDecoration(headersDecor);
        }
        headersDecor = new RecyclerHeadersDecoration(mAdapter);
        rvContactsMember.addItemDecoration(headersDecor);
        rvContactsMember.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, R.drawable.shape_recyclerview_divider_decoration));
        // Invalidates the header decoration on each full data change, so the headers follow the
        // new list.
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                headersDecor.invalidateHeaders();
            }
        });

        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<MessageContacts>() {
            @Override
            public void onItemClick(int position, MessageContacts item, View view) {
                // The tapped MessageContacts object itself is passed as the extra for the panel
                // screen.
                Intent intent = new Intent(getContext(), ContactsPanelActivity.class);
                intent.putExtra("czy_ownertransmission_content", item);
                startActivity(intent);
            }
        });

        rvsContactsSideBar.setMaxHeight(20.0F);
        rvsContactsSideBar.setTextView(tvContactsDialog);
        // Tips start visible while the adapter is empty. Load-more is turned off, so the layout
        // only offers pull to refresh.
        checkTips();
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(false);
        // Fetches only when no data is held, so a recreated view reuses the list already kept in
        // the field.
        if (mContactsList.size() == 0) {
            getData();
        }
        setListMarginBottom();
    }

    /**
     * Returns without a request when no store id is saved for the account, since the default is 0.
     * Otherwise it posts the session and store id. Both onError and onFinished stop the refresh
     * indicator, so it is also cleared when onSuccess returns early.
     */
    public void getData() {
        int storeId = (int) SharedPreferencesUtils.getParam(getActivity(), UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0);
        if (storeId == 0) return;
        RequestParams params = new RequestParams("https://api.carapp.example/own/addressBook");
        params.addBodyParameter("session", UserHelper.getInstance().getSessionInfoModel(getContext()).getSession());
        params.addBodyParameter("storeId", "" + SharedPreferencesUtils.getParam(getActivity(), UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // A null result from checkResponseFlag means the response can't be used, and the
                // current list stays on screen.
                String jsonData = PhoneUtils.checkResponseFlag(getActivity(), result);
                if (jsonData == null) return;
                // The JSON is cached under the account name plus "_contacts". If the cache can't
                // be opened, the data is still parsed and shown, only not cached.
                DiskLruCacheHelper diskLruCache = null;
                try {
                    diskLruCache = new DiskLruCacheHelper(getContext());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (diskLruCache != null) diskLruCache.put(UserHelper.getInstance().getUserAccount() + "_contacts", jsonData, 3600L);  //缓存一个小时有效
                Gson gson = new Gson();
                mContactsList = gson.fromJson(jsonData, new TypeToken<List<MessageContacts>>(){}.getType());
                for (int i = 0; i < mContactsList.size(); i++) {
                    // The sort letter is the first character of the name's pinyin, upper-cased. A
                    // letter A to Z is kept and anything else becomes "#", which the comparator
                    // places last.
                    String sortString = characterParser.getSelling(mContactsList.get(i).getEmployeesName()).substring(0, 1).toUpperCase();
                    // 设置首字母
                    if (sortString.matches("[A-Z]")) {
                        mContactsList.get(i).setSortLetters(sortString.toUpperCase());
                    } else {
                        mContactsList.get(i).setSortLetters("#");
                    }
                    // Only contacts with a non-empty IM key are saved as chat users, each with
                    // nickname, avatar, employee id and phone.
                    if (!TextUtils.isEmpty(mContactsList.get(i).getImKey())) {
                        EaseUser user = new EaseUser(mContactsList.get(i).getImKey());
                        user.setNick(mContactsList.get(i).getEmployeesName());
                        user.setAvatar(mContactsList.get(i).getUserLogo());
                        user.setEmployeeId("" + mContactsList.get(i).getStoreEmployeesId());
                        user.setPhone(mContactsList.get(i).getContact());
                        MessageHelper.getInstance().saveContact(user);
                    }
                }
                // Sorted before setList, so contacts with the same letter sit together before the
                // side bar takes its letters from the adapter.
                Collections.sort(mContactsList, pinyinComparator);
                mAdapter.setList(mContactsList);
                rvsContactsSideBar.setSortLetter(mAdapter.getArraySortLetters());
                checkTips();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                swipeToLoadLayout.setRefreshing(false);
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                swipeToLoadLayout.setRefreshing(false);
            }
        });
    }

    private void checkTips() {
        if (mAdapter.getItemCount() > 0) {
            nsvNoneTips.setVisibility(View.GONE);
        } else {
            nsvNoneTips.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefresh() {
        getData();
    }

    /**
     * Runs on the main thread when a store is selected and fetches again, so the list follows the
     * newly saved store id.
     */
    @Subscribe(code = Constants.SELECT_STORE_ID, threadMode = ThreadMode.MAIN)
    public void onSelectStoreSuccess(CommonEvent event) {
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unRegister(this);
    }

    private void setListMarginBottom() {
    }

    /**
     * Orders by sort letter alone. Equal letters compare as 0, "@" goes before all others and "#"
     * after all others, and other letters compare as strings. For example, "B" vs "#" gives -1 and
     * "#" vs "A" gives 1. Because Collections.sort is stable, contacts sharing a letter keep their
     * server order.
     */
    public class MessageContactsComparator implements Comparator<MessageContacts> {

        @Override
        public int compare(MessageContacts o1, MessageContacts o2) {
            if (o1.getSortLetters().equals(o2.getSortLetters())) {
                return 0;
            }
            if (o1.getSortLetters().equals("@")
                    || o2.getSortLetters().equals("#")) {
                return -1;
            } else if (o1.getSortLetters().equals("#")
                    || o2.getSortLetters().equals("@")) {
                return 1;
            } else {
                return o1.getSortLetters().compareTo(o2.getSortLetters());
            }
        }

    }

}
