/*
 * Shows the user's chat groups in a swipe-to-refresh list, with an empty-state tips view when
 * there are none. The list is rebuilt from the chat SDK's group list on every resume. A pull to
 * refresh first asks MessageHelper to fetch groups from the server, then rebuilds the list on the
 * UI thread. A local broadcast receiver triggers the same reload when a group-changed action
 * arrives; it is registered when the view is created and unregistered in onDestroy. Tapping a row
 * opens ChatActivity for that group.
 */
package com.ralmerex.owner.ui.message;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.ralmerex.otherlib.swipetoloadlayout.OnLoadMoreListener;
import com.ralmerex.otherlib.swipetoloadlayout.OnRefreshListener;
import com.ralmerex.otherlib.swipetoloadlayout.SwipeToLoadLayout;
import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.BaseRecyclerAdapter;
import com.ralmerex.owner.adapter.MessageGroupAdapter;
import com.ralmerex.owner.callback.RecycleViewDivider;
import com.ralmerex.owner.ui.BaseFragment;
import com.ralmerex.owner.ui.MainActivity;
import com.easemob.cases.MessageHelper;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.easeui.utils.EaseCommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 群聊列表界面
 */
public class GroupFragment  extends BaseFragment implements OnRefreshListener, OnLoadMoreListener{
  /**
   * Log tag taken from the runtime class name, so a subclass would log under its own name.
   */
  private final String TAG = getClass().getSimpleName();
  @BindView(R.id.nsv_message_group_tips)
  NestedScrollView nsvNoneTips;
  @BindView(R.id.ll_message_group_wrapper)
  LinearLayout llWrapper;
  @BindView(R.id.swipeToLoadLayout)
  SwipeToLoadLayout swipeToLoadLayout;
  @BindView(R.id.refresh_target)
  RecyclerView recyclerView;
  /**
   * Replaced wholesale on each refresh by the SDK's group list rather than mutated in place.
   */
  private List<EMGroup> dataList = new ArrayList<>();
  private MessageGroupAdapter mAdapter;
  /**
   * Kept so the previous divider can be removed before a new one is added; without that, each
   * refresh would stack another decoration and widen the gaps between rows.
   */
  private RecycleViewDivider divider;

  private LocalBroadcastManager broadcastManager;
  private BroadcastReceiver broadcastReceiver;

  @Override
  protected int attachLayoutRes() {
    return R.layout.fragment_message_group;
  }

  @Override
  protected void initInjector() {
  }

  @Override
  protected void initViews() {

  }

  @Override
  protected void updateViews() {

  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Tips stay hidden until refresh has counted the adapter items, so the empty-state view does
    // not flash before the first load.
    nsvNoneTips.setVisibility(View.GONE);
    swipeToLoadLayout.setOnRefreshListener(this);
    //添加广播意图监听
    if (broadcastReceiver != null) {
      // Reached when the view is created again for the same fragment instance; dropping the old
      // receiver keeps a single registration, so one broadcast reloads the list once.
      unregisterBroadcastReceiver();
    }
    registerBroadcastReceiver();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  private List<EMGroup> getData() {
    // Reads the groups the chat SDK holds; onRefresh asks MessageHelper to fetch from the server
    // before this is called again.
    return EMClient.getInstance().groupManager().getAllGroups();
  }

  @Override
  public void onResume() {
    // Reloads on every return to the fragment, and also on the broadcast path, which calls
    // onResume directly.
    refresh();
    super.onResume();
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onLoadMore() {
    Log.i(TAG, "onLoadMore");
  }

  @Override
  public void onRefresh() {
    //重置同步状态后从服务器拉取群列表
    MessageHelper.getInstance().setIsSyncingGroupsWithServer(false);
    MessageHelper.getInstance().asyncFetchGroupsFromServer(new EMCallBack() {
      @Override
      public void onSuccess() {
        // A null activity means the fragment is detached; the result is dropped because there is
        // no UI left to update.
        final Activity activity = getActivity();
        if (activity == null) {
          return;
        }
        activity.runOnUiThread(new Runnable() {
          @Override
          public void run() {
            refresh();
          }
        });
      }

      @Override
      public void onError(int code, String error) {
        final Activity activity = getActivity();
        if (activity == null) {
          return;
        }
        activity.runOnUiThread(new Runnable() {
          @Override
          public void run() {
            // On failure the list is still rebuilt from the groups already held, which also stops
            // the swipe indicator through setRefreshing(false).
            Toast.makeText(getContext(), "远程获取失败!", Toast.LENGTH_SHORT).show();
            refresh();
          }
        });
      }

      @Override
      public void onProgress(int progress, String status) {

      }
    });
  }

  private void refresh() {
    //重置数据
    dataList = getData();
    // Stops the pull-to-refresh indicator whichever path led here: resume, fetch success or fetch
    // error.
    swipeToLoadLayout.setRefreshing(false);
    // A new adapter and layout manager are created on every refresh instead of updating the
    // existing adapter's data.
    mAdapter = new MessageGroupAdapter(getContext(), dataList);
    LinearLayoutManager manager = new LinearLayoutManager(getContext());
    recyclerView.setLayoutManager(manager);
    recyclerView.setAdapter(mAdapter);
    //间距
    if (divider != null) {
      recyclerView.removeItemDecoration(divider);
    }
    divider = new RecycleViewDivider(
            getContext(), LinearLayoutManager.VERTICAL,
            R.drawable.shape_recyclerview_divider_decoration);
    recyclerView.addItemDecoration(divider);
    // Must run after mAdapter is replaced, since it counts the new adapter's items.
    checkTips();
    mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<EMGroup>() {
      @Override
      public void onItemClick(int postion, EMGroup data, View v) {
        Intent intent = new Intent(getContext(), ChatActivity.class);
        // Same extras as the search screen: chatType 2, with the group id passed under the userId
        // key.
        intent.putExtra("chatType", 2);
        intent.putExtra("userId", data.getGroupId());
        startActivityForResult(intent, 0);
      }
    });
  }

  private void setListMarginBottom() {
  }

  private void checkTips() {
    // Example: an account in no groups gives a count of 0, so the tips view shows over the empty
    // list.
    if (mAdapter.getItemCount() > 0) {
      nsvNoneTips.setVisibility(View.GONE);
    } else {
      nsvNoneTips.setVisibility(View.VISIBLE);
    }
  }

  /**
   * 注册广播监听
   */
  private void registerBroadcastReceiver() {
    broadcastManager = LocalBroadcastManager.getInstance(getContext());
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction("action_group_changed");
    broadcastReceiver = new BroadcastReceiver() {

      @Override
      public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("action_group_changed")) {
          // Reloads only while MainActivity is the top activity, so a broadcast that arrives while
          // another screen is in front does not rebuild the list until the next real onResume.
          if (EaseCommonUtils.getTopActivity(getContext())
                  .equals(MainActivity.class.getName()))
            onResume();
        }
      }
    };
    // Registered with LocalBroadcastManager, so only broadcasts sent within this app reach the
    // receiver.
    broadcastManager.registerReceiver(broadcastReceiver, intentFilter);
  }

  /**
   * 取消广播监听
   */
  private void unregisterBroadcastReceiver() {
    // Relies on broadcastManager having been set by registerBroadcastReceiver.
    broadcastManager.unregisterReceiver(broadcastReceiver);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The receiver stays registered across pause and resume and is removed only when the fragment
    // is destroyed.
    unregisterBroadcastReceiver();
  }

}
