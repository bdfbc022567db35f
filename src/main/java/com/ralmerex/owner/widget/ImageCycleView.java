/*
 * Shows a banner that pages through images in a ViewPager, with a row of dot indicators and a
 * caption under it. The adapter reports Integer.MAX_VALUE pages and maps each position onto the
 * URL list with a modulo, so paging always moves forward without reaching an end. A Handler runs
 * mImageTimerTask 3000 ms after each start, and the task advances one page. Touching the pager
 * cancels the pending tick, and lifting the finger or the pager settling to idle schedules a new
 * one. Image loading and taps are passed to ImageCycleViewListener. Only the AttributeSet
 * constructor inflates ad_cycle_view and looks up the views, so setImageResources needs an
 * instance created that way.
 */
package com.ralmerex.owner.widget;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralmerex.owner.R;

import java.util.ArrayList;

/***
 * 广告轮循组件
 *
 */
public class ImageCycleView extends LinearLayout {
    /**
     * 轮循的广告条目
     */
    private ArrayList<String> imageNameList;
    /**
     * 轮循图片数量标签
     */
    private ViewGroup mGroup;
    /**
     * Caption text, set from imageNameList at the index of the page being shown.
     */
    private TextView imageName;
    /**
     * 图片轮播视图
     */
    private ViewPager mAdvPager = null;
    /**
     * Replaced on every setImageResources call.
     */
    private ImageCycleAdapter mAdvAdapter;
    /**
     * 滚动图片视图
     */
    private ImageView mImageView = null;
    /**
     * 图片标签
     */
    private ImageView[] mImageViews = null;
    /**
     * 图片停止滚动状态
     */
    private boolean isStop;
    /**
     * 上下文内容
     */
    private Context mContext;
    /**
     * 滚动图片index下标
     */
    private int mImageIndex = 0;
    /**
     * 手机密度
     */
    private float mScale;
    /**
     * 滚动图片ScaleType类型
     */
    private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_XY;

    //布局
    private RelativeLayout rlBanner;

    public ImageCycleView(Context context) {
        super(context);
    }

    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        mScale = context.getResources().getDisplayMetrics().density;
        LayoutInflater.from(context).inflate(R.layout.ad_cycle_view, this);
        mAdvPager = (ViewPager) findViewById(R.id.adv_pager);
        // Keeps the dots and the caption in step with the page and restarts the timer when
        // scrolling settles.
        mAdvPager.setOnPageChangeListener(new GuidePageChangeListener());
        mAdvPager.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // DOWN, MOVE and CANCEL all cancel the pending tick, and only UP schedules a new
                // one.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    //开始图片滚动
                    startImageTimerTask();
                } else {
                    //停止图片滚动
                    stopImageTimerTask();
                }
                // Returning false leaves the touch to the ViewPager, so swiping still works.
                return false;
            }
        });
        //滚动图片右下指示器视图
        mGroup = (ViewGroup) findViewById(R.id.viewGroup);
        imageName = (TextView) findViewById(R.id.viewGroup2);
        rlBanner= (RelativeLayout) findViewById(R.id.rl_banner);
    }

    /**
     * 装填图片数据
     *
     * @param imageUrlList
     * @param imageCycleViewListener
     */
    public void setImageResources(ArrayList<String> imageUrlList, ArrayList<String> imageNameList, ImageCycleViewListener imageCycleViewListener) {
        // May be null or shorter than the URL list; each caption lookup is guarded for that.
        this.imageNameList = imageNameList;
        // 清除所有子视图
        mGroup.removeAllViews();
        // 图片广告数量
        final int imageCount = imageUrlList.size();
        // One indicator dot per URL; an empty URL list leaves the array at length 0.
        mImageViews = new ImageView[imageCount];
        for (int i = 0; i < imageCount; i++) {
            mImageView = new ImageView(mContext);
            // Converts 6 dp to pixels, rounded to the nearest pixel. At density 3.0 this gives
            // (int) 18.5 = 18.
            int imageParams = (int) (mScale * 6 + 0.5f);// XP与DP转换，适应不同分辨素的手机
            LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(imageParams, imageParams);
            // A raw 10 pixels, not converted from dp, so the gap between dots looks smaller on
            // denser screens.
            layout.leftMargin = 10;
            mImageView.setLayoutParams(layout);
            mImageView.setPadding(imageParams, 0, 0, 0);
            // 默认选中的是第一张图片，此时第一个小圆点是选中状态，其他不是
            mImageViews[i] = mImageView;
            // The pager starts at item 0, so the first dot begins selected.
            if (i == 0) {
                mImageViews[i].setBackgroundResource(R.mipmap.common_dot_select);
            } else {
                mImageViews[i].setBackgroundResource(R.mipmap.common_dot_normal);
            }
            mGroup.addView(mImageViews[i]);
        }

        // The try block guards the caption lookup; any exception leaves the caption unchanged.
        try {
            if (imageNameList != null && imageNameList.size() > 0) {
                imageName.setText("" + imageNameList.get(0));
            }
        } catch (Exception e) {
        }

        // 设置适配器
        mAdvAdapter = new ImageCycleAdapter(mContext, imageUrlList, imageCycleViewListener);
        // The new adapter starts the pager again at item 0, which matches the dot selected above.
        mAdvPager.setAdapter(mAdvAdapter);
        startImageTimerTask();
    }

    /**
     * 开启图片滚动
     */
    public void startImageCycle() {
        // Lets the host resume cycling, for example when the screen becomes visible again.
        startImageTimerTask();
    }

    /**
     * 暂停图片滚动
     */
    public void pushImageCycle() {
        // Cancels any pending tick so the banner stops advancing.
        stopImageTimerTask();
    }

    /**
     * 显示,隐藏
     *
     */
    public void setRlBannerVisiable(int isshow){
        // Takes a View visibility constant such as View.VISIBLE or View.GONE.
        rlBanner.setVisibility(isshow);

    }

    /**
     * 图片自动轮播Task
     */
    private Handler mHandler = new Handler();
    /**
     * 图片自动轮播Task
     */
    private Runnable mImageTimerTask = new Runnable() {

        @Override
        public void run() {
            // mImageViews stays null until setImageResources runs, so a tick before then does
            // nothing.
            if (mImageViews != null) {
                // Advances one page. With a page count of Integer.MAX_VALUE there is no wrap back
                // to 0.
                mAdvPager.setCurrentItem(mAdvPager.getCurrentItem() + 1);
                // isStop is set to true by every stopImageTimerTask call, including the one inside
                // startImageTimerTask, and no code here sets it back to false. The next tick comes
                // from onPageScrollStateChanged, which calls startImageTimerTask once this page
                // change settles to idle.
                if (!isStop) {
                    mHandler.postDelayed(mImageTimerTask, 3000);
                }
            }
        }
    };

    /**
     * 轮播控件的监听事件
     */
    public static interface ImageCycleViewListener {
        /**
         * 单击图片事件
         *
         * @param position
         * @param imageView
         */
        public void onImageClick(int position, View imageView);

        /**
         * 加载图片资源
         *
         * @param imageURL
         * @param imageView
         */
        public void displayImage(String imageURL, ImageView imageView);
    }

    /**
     * 开始轮播(手动控制自动轮播与否，便于资源控制)
     */
    private void startImageTimerTask() {
        // Removes any pending tick first, so repeated starts never queue two ticks at once.
        stopImageTimerTask();
        // 图片每3秒滚动一次
        mHandler.postDelayed(mImageTimerTask, 3000);
    }

    /**
     * 停止轮播(手动控制自动轮播与否，便于资源控制)
     */
    private void stopImageTimerTask() {
        isStop = true;
        mHandler.removeCallbacks(mImageTimerTask);
    }

    /**
     * 设置滚动图片的ScaleType类型
     *
     * @param scaleType
     */
    public void setScaleType(ImageView.ScaleType scaleType) {
        // Only ImageViews created after this call get the new scale type; pages already built keep
        // their old one.
        this.scaleType = scaleType;
        invalidate();
    }

    /**
     * 轮播适配器
     *
     */
    private class ImageCycleAdapter extends PagerAdapter {

        /**
         * 图片视图缓存列表
         */
        private ArrayList<ImageView> mImageViewCacheList;

        /**
         * 图片资源列表
         */
        private ArrayList<String> mAdList = new ArrayList<String>();

        /**
         * 广告图片点击监听
         */
        private ImageCycleViewListener mImageCycleViewListener;

        private Context mContext;

        /**
         * adList is kept by reference, not copied.
         */
        public ImageCycleAdapter(Context context, ArrayList<String> adList, ImageCycleViewListener imageCycleViewListener) {
            this.mContext = context;
            this.mAdList = adList;
            mImageCycleViewListener = imageCycleViewListener;
            mImageViewCacheList = new ArrayList<ImageView>();
        }

        @Override
        public int getCount() {
            // An effectively endless page count; instantiateItem maps each position back onto
            // adList with a modulo.
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The removed view is not put into mImageViewCacheList, and nothing in this class adds
            // to that list, so instantiateItem always builds a new ImageView.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // When adList is empty, both stay null and null is returned as the page object.
            String imageUrl = null;
            ImageView imageView = null;
            if (mAdList.size() > 0) {
                // 判断position是否是的联动集合的长度
                imageUrl = mAdList.get(position % mAdList.size());
                if (mImageViewCacheList.isEmpty()) {
                    imageView = new ImageView(mContext);
                    imageView.setScaleType(scaleType);
                    // 给加载的ImageView设置他是宽和高，第一个是他的宽，第二个是它的高：
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
                    // The listener captures this page's final position and reports it reduced
                    // modulo the list size, so the host gets an index into its own list.
                    imageView.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            //	现在position就是在他联动Viewpager的位置
                            mImageCycleViewListener.onImageClick(position % mAdList.size(), v);
                        }
                    });
                } else {
                    // 如果有缓存就从缓存中找View
                    imageView = mImageViewCacheList.remove(0);
                }
                // 显示图片
                container.addView(imageView);
                // 加文到Imageview上
                mImageCycleViewListener.displayImage(imageUrl, imageView);
            }
            // Must be the same view that was added to the container, because isViewFromObject
            // compares by identity.
            return imageView;
        }
    }

    /**
     * 当ViewPager中页面的状态发生改变时调用
     *
     */
    private final class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int scrollState) {
            // Idle follows both a user swipe and an automatic advance, so each settle schedules
            // the next tick 3000 ms later.
            switch (scrollState) {
                case ViewPager.SCROLL_STATE_IDLE:
                    startImageTimerTask();
                    break;
                default:
                    break;
            }

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int index) {
            // Guards the modulo below against division by zero when setImageResources got an empty
            // list.
            if (mImageViews.length > 0) {
                //切换当前显示的图片
                int showIndex = index % mImageViews.length;
                // With 4 dots, page 9 selects dot 9 % 4 = 1.
                mImageIndex = showIndex;
                mImageViews[showIndex].setBackgroundResource(R.mipmap.common_dot_select);
                //图片右下角文字
                try {
                    // If imageNameList is shorter than the URL list, get throws, the catch
                    // swallows it, and the previous caption stays.
                    if (imageNameList != null && imageNameList.size() > 0) {
                        imageName.setText(imageNameList.get(showIndex));
                    }
                } catch (Exception e) {
                }
                //与之相应的设置其他的小圆点背景为暗灰色
                for (int i = 0; i < mImageViews.length; i++) {
                    // Resets every other dot, so only one dot is ever selected.
                    if (showIndex != i) {
                        mImageViews[i].setBackgroundResource(R.mipmap.common_dot_normal);
                    }
                }


            }
        }

    }
}
