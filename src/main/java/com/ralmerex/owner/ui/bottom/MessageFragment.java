/*
 * Hosts a two-page message screen: a conversation list and a contacts list in a view pager, with a
 * title, tap targets for each tab, and an underline cursor that slides between the tabs. Tab taps
 * and page selections both update the shared index cursorCurrent and animate the cursor, and a
 * page selection also swaps the title. The cursor geometry is measured in initCursor on every
 * resume and reused by changCursor. The fragment registers on the RxBus in initViews, unregisters
 * in onDestroy, and in between passes refresh events to the conversation page.
 */
package com.ralmerex.owner.ui.bottom;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.MessageFragmentAdapter;
import com.ralmerex.owner.global.Constants;
import com.ralmerex.owner.rxbus.RxBus;
import com.ralmerex.owner.rxbus.Subscribe;
import com.ralmerex.owner.rxbus.ThreadMode;
import com.ralmerex.owner.ui.BaseFragment;
import com.ralmerex.owner.ui.message.ContactsFragment;
import com.ralmerex.owner.ui.message.ConversationFragment;
import com.ralmerex.owner.ui.message.SearchMessageActivity;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.widget.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends BaseFragment {
	private final String TAG = getClass().getSimpleName();

	@BindView(R.id.viewpager_message_container)
	CustomViewPager mViewPager;
	private MessageFragmentAdapter mMessageFragmentAdapter;
	@BindView(R.id.ll_tab_decoration)
	LinearLayout llDecoration;
	@BindView(R.id.iv_message_tab_list)
	ImageView ivMessageTabList;
	@BindView(R.id.iv_message_tab_contacts)
	ImageView ivMessageTabContacts;

	@BindView(R.id.tv_message_tab_contacts)
	TextView tvMessageTabContacts;
	@BindView(R.id.tv_message_tab_list)
	TextView tvMessageTabList;
	@BindView(R.id.tv_message_tab_cursor)
	TextView tvMessageTabCursor;

	@BindView(R.id.ll_message_hide)
	LinearLayout llMessageHide;
	private int llDecorationHeight = -1;
	private int llMessageHideHeight = -1;
	@BindView(R.id.ll_message_search)
	LinearLayout llMessageSearch;

	/**
	 * cursorWidth and cursorOffset are measured in initCursor, and changCursor reads them, so they
	 * are 0 until the first onResume has run.
	 */
	private int cursorWidth;
	private int cursorOffset;
	/**
	 * Index of the selected tab (0 for conversations, 1 for contacts), shared by the click
	 * listener, the page listener and onResume.
	 */
	private int cursorCurrent = 0;
	private long decorationRefreshTime = 0;
	private List<Fragment> fragments;
	private TranslateAnimation mAnimation;
	/**
	 * Kept as a field so that refresh can reach the conversation page directly.
	 */
	private ConversationFragment conversationFragment;
	private ContactsFragment contactsFragment;
	@BindView(R.id.tv_title)
	TextView tvTitle;

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
	}

	@Override
	protected void initViews() {
		// Matches the title that onPageSelected sets for page 0, the page the pager starts on.
		tvTitle.setText("消息");
		initTabs();
		llMessageSearch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(getContext(), SearchMessageActivity.class);
				startActivity(intent);
			}
		});
		//注册rxbus
		RxBus.getDefault().register(this);
	}

	@Override
	protected int attachLayoutRes() {
		return R.layout.fragment_message;
	}

	@Override
	protected void initInjector() {
	}

	@Override
	public void onResume() {
		super.onResume();
		// Places the cursor under the current tab again each time the screen resumes. The
		// animation starts from delta 0, which is the cursor's unmoved layout position.
		initCursor(cursorCurrent);
	}

	@Override
	protected void updateViews() {
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	/**
	 * 初始化tab切换
	 */
	public void initTabs() {
		// The order of this list sets the page indexes: conversation is 0 and contacts is 1,
		// matching the tab listeners and the title switch.
		fragments = new ArrayList<>();
		conversationFragment = new ConversationFragment();
		fragments.add(conversationFragment);
		contactsFragment = new ContactsFragment();
		fragments.add(contactsFragment);
		mMessageFragmentAdapter = new MessageFragmentAdapter(getChildFragmentManager(), fragments);
		mViewPager.setAdapter(mMessageFragmentAdapter);
		mViewPager.addOnPageChangeListener(new MessagePagerListener());
		// A tab's icon and its text share one index, so tapping either one selects the same page.
		ivMessageTabList.setOnClickListener(new tabsOnClickListener(0));
		ivMessageTabContacts.setOnClickListener(new tabsOnClickListener(1));
		tvMessageTabList.setOnClickListener(new tabsOnClickListener(0));
		tvMessageTabContacts.setOnClickListener(new tabsOnClickListener(1));
		mViewPager.setPagingEnabled(false);//禁止滑动
		// With only two pages, a limit of 2 keeps both page fragments alive while switching
		// between them.
		mViewPager.setOffscreenPageLimit(2);
	}

	/**
	 * The two tabs share the screen width minus 18dp, and each cursor is centred in its half, so
	 * cursorOffset is the left gap within one half. For example, with a 1080px screen, 18dp at
	 * 54px and a 100px cursor: tabW is 1026, half is 513, and the offset is (513-100)/2 = 206. Tab
	 * 0 then sits at 206 and tab 1 at (206*2+100)*1+206 = 718.
	 */
	private void initCursor(int currentIndex) {
		DisplayMetrics dm = new DisplayMetrics();
		//取得窗口属性
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		//2个tabs的长度
		int tabW = dm.widthPixels - PhoneUtils.dip2px(getActivity(), 18.0F);
		//获取游标宽度
		int w_w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		int h_h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		// UNSPECIFIED measure specs give the cursor's natural width even before layout has run.
		tvMessageTabCursor.measure(w_w, h_h);
		cursorWidth = tvMessageTabCursor.getMeasuredWidth();
		cursorOffset = (tabW / 2 - cursorWidth) / 2;
		//游标设置平移，使下划线平移到当前tab的位置
		mAnimation = new TranslateAnimation(0, (cursorOffset * 2 + cursorWidth) * currentIndex + cursorOffset, 0, 0);
		//arg0:fromXDelta 这个参数表示动画开始的点离当前View X坐标上的差值
		//arg1:toXDelta  这个参数表示动画结束的点离当前View X坐标上的差值
		//arg2:fromYDelta 这个参数表示动画开始的点离当前View Y坐标上差值
		//arg3:toYDelta 这个参数表示动画结束的点离当前View Y坐标上差值
		mAnimation.setDuration(100);
		// fillAfter keeps the cursor drawn at the end position. The view itself never moves, so
		// every position is a delta from its layout origin.
		mAnimation.setFillAfter(true);
		tvMessageTabCursor.startAnimation(mAnimation);
	}

	/**
	 * 改变游标的动画
	 */
	private void changCursor(int cursorLast, int cursorTarget) {
		// start is the previous tab's absolute delta, not 0. Because the view never leaves its
		// layout origin, a new animation that started from 0 would make the cursor jump back to
		// the first tab before sliding.
		int start = (cursorOffset * 2 + cursorWidth) * cursorLast + cursorOffset;
		int end = (cursorOffset * 2 + cursorWidth) * cursorTarget + cursorOffset;
		mAnimation = new TranslateAnimation(start, end, 0, 0);
		mAnimation.setDuration(100);
		mAnimation.setFillAfter(true);
		tvMessageTabCursor.startAnimation(mAnimation);
	}

	public class MessagePagerListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}

		@Override
		public void onPageSelected(int position) {
			// A tab click sets cursorCurrent before setCurrentItem, so here the two are equal and
			// the slide already started by the click is left running.
			if (cursorCurrent != position) {
				// A page change that did not come from a tab tap slides the cursor from the
				// previous index here.
				changCursor(cursorCurrent, position);
			}
			cursorCurrent = position;
			// Only positions 0 and 1 exist, and each one sets its own title.
			switch (position) {
				case 0:
					tvTitle.setText("消息");
					break;
				case 1:
					tvTitle.setText("通讯录");
					break;
			}
		}
	}

	private class tabsOnClickListener implements View.OnClickListener {
		private int index;

		public tabsOnClickListener(int i) {
			this.index = i;
		}

		@Override
		public void onClick(View view) {
			// Tapping the tab that is already selected does nothing, so the animation does not
			// restart.
			if (index == cursorCurrent) {
				return;
			}
			tvMessageTabList.getPaint().setFakeBoldText(false);
			tvMessageTabContacts.getPaint().setFakeBoldText(false);
			changCursor(cursorCurrent, index);
			cursorCurrent = index;
			mViewPager.setCurrentItem(cursorCurrent);
		}
	}

	/**
	 * ThreadMode.MAIN delivers this on the main thread, so the conversation page can update its
	 * views from here.
	 */
	@Subscribe(code = Constants.RXBUS_CODE_REFRESH_MESSAGE, threadMode = ThreadMode.MAIN)
	public void refresh(String id) {
		Log.i("King","RXBUS_CODE_REFRESH_MESSAGE:");
		if (conversationFragment != null) {
			conversationFragment.refresh();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the register call in initViews. Without it, bus events could still reach a
		// destroyed fragment.
		RxBus.getDefault().unRegister(this);
	}
}
