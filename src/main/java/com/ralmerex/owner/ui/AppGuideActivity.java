/*
 * Shows a swipeable row of full-screen guide images with indicator dots, and on the last page
 * swaps the dots for an enter button. initViews builds one page view and one dot for each entry of
 * guideImages, so the two lists stay index-aligned, and showPage keeps the dots and button in step
 * with the selected page. Tapping the button always ends at MainActivity and finishes this screen.
 * For a logged-in user it first logs into the chat service with the stored IM key and password,
 * and it moves on whether that login succeeds or fails.
 */
package com.ralmerex.owner.ui;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.easemob.cases.MessageHelper;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.ralmerex.owner.R;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页：左右滑动的引导图，最后一页显示"立即体验"，点击进入首页
 */
public class AppGuideActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.linear)
    LinearLayout li;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.img_guide)
    ImageView imgGuideStart;

    /**
     * The only source of the page count: pages and dots are both built from it, and showPage
     * treats its last index as the final page.
     */
    private final int[] guideImages = {R.mipmap.guide_page_one, R.mipmap.guide_page_two, R.mipmap.guide_page_three};
    /**
     * Filled in the same order as the pages, so index i is the dot for page i.
     */
    private final List<ImageView> dots = new ArrayList<>();

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_app_guide;
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected void initViews() {
        final List<ImageView> pages = new ArrayList<>();
        for (int i = 0; i < guideImages.length; i++) {
            // Each page view is created once and kept in the list, so the adapter shows these same
            // views and never inflates new ones.
            ImageView page = new ImageView(this);
            page.setScaleType(ImageView.ScaleType.CENTER_CROP);
            page.setImageResource(guideImages[i]);
            pages.add(page);

            ImageView dot = new ImageView(this);
            // Each dot is 8dp square with 4dp on either side, so neighbouring dots sit 8dp apart.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(PhoneUtils.dip2px(this, 8), PhoneUtils.dip2px(this, 8));
            params.setMargins(PhoneUtils.dip2px(this, 4), 0, PhoneUtils.dip2px(this, 4), 0);
            li.addView(dot, params);
            dots.add(dot);
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Pages are their own keys, because instantiateItem returns the very view it adds.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // This works only because destroyItem has already removed the same view; adding a
                // view that still has a parent throws.
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        // The listener is added after the adapter and does not report the starting page, so the
        // first dot and the visibility are set here by hand.
        showPage(0);
    }

    /**
     * 指示点跟随页面，最后一页显示进入按钮
     */
    private void showPage(int position) {
        // Exactly one dot is selected for an in-range position; for example, position 1 of 3 gives
        // normal, selected, normal.
        for (int i = 0; i < dots.size(); i++) {
            dots.get(i).setImageResource(i == position ? R.mipmap.common_dot_select : R.mipmap.common_dot_normal);
        }
        // With three images the last index is 2. Only on that page does the button container rl
        // show, and the dots row is hidden there.
        boolean last = position == guideImages.length - 1;
        rl.setVisibility(last ? View.VISIBLE : View.GONE);
        li.setVisibility(last ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void updateViews() {
    }

    /**
     * 已登录（升级后再见引导页）时先登录聊天服务器，再进入首页
     */
    @OnClick(R.id.img_guide)
    public void setImgGuideStartOnClick(View view) {
        // Without a logged-in user there is no chat account, so the home page opens at once.
        if (!UserHelper.getInstance().isLogined()) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }
        // The message helper is reset before the login starts, so the callbacks below work on a
        // freshly reset helper.
        MessageHelper.getInstance().reset();
        // The login is asynchronous. The screen stays open until one of the callbacks finishes it,
        // and each call reads the user info from UserHelper again.
        EMClient.getInstance().login(UserHelper.getInstance().getUserInfoModel(this).getImKey(), UserHelper.getInstance().getUserInfoModel(this).getImPasswd(), new EMCallBack() {

            @Override
            public void onSuccess() {
                // On success the chat profile takes the stored nickname and avatar, and groups and
                // conversations are loaded before the home page opens.
                MessageHelper.getInstance().getUserProfileManager().setCurrentUser(UserHelper.getInstance().getUserInfoModel(getApplicationContext()).getNickName(), UserHelper.getInstance().getUserInfoModel(getApplicationContext()).getUserLogo());
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                startActivity(new Intent(AppGuideActivity.this, MainActivity.class));
                finish();
            }

            @Override
            public void onProgress(int progress, String status) {
            }

            @Override
            public void onError(int code, String message) {
                // A failed chat login is only logged; the user still reaches the home page, but
                // without the groups and conversations loaded.
                MyLog.d("King", "登录聊天服务器失败！" + code + "|" + message);
                startActivity(new Intent(AppGuideActivity.this, MainActivity.class));
                finish();
            }
        });
    }
}
