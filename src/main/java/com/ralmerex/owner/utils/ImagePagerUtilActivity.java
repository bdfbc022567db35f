/*
 * Shows a list of image URLs full screen in a swipeable pager. A static starter packs the URLs,
 * the starting index and the thumbnail size into the intent, and onCreate reads them back. It then
 * builds one page per URL and keeps a "current/total" indicator in step with page changes. Each
 * page starts at the tapped thumbnail's size, centred, and switches to full screen once the full
 * image has loaded. Tapping a page closes the activity.
 */
package com.ralmerex.owner.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ralmerex.owner.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 全屏查看图片：左右滑动翻页，点击图片关闭
 */
public class ImagePagerUtilActivity extends Activity {

    /**
     * These extra keys are shared by the starter and onCreate, so both sides must use the same
     * names.
     */
    private static final String INTENT_IMGURLS = "imgurls";
    private static final String INTENT_POSITION = "position";
    private static final String INTENT_IMAGESIZE = "imagesize";

    /**
     * Starts empty so the adapter and indicator still work, with zero pages, when the intent
     * carries no list.
     */
    private List<String> imgUrls = new ArrayList<>();
    private ImageSize imageSize;
    private TextView tvIndicator;

    /**
     * 打开查看器
     *
     * @param imgUrls   图片地址
     * @param position  先显示的那张
     * @param imageSize 所点小图的大小，大图加载完成前按这个大小显示
     */
    public static void startImagePagerActivity(Context context, List<String> imgUrls, int position, ImageSize imageSize) {
        Intent intent = new Intent(context, ImagePagerUtilActivity.class);
        // The URLs are stored as a new ArrayList because the extra accepts only that type. Later
        // changes to the caller's list don't reach the viewer.
        intent.putStringArrayListExtra(INTENT_IMGURLS, new ArrayList<>(imgUrls));
        intent.putExtra(INTENT_POSITION, position);
        // ImageSize is Serializable so it can travel as an extra. It may be null, in which case
        // pages fill the screen from the start.
        intent.putExtra(INTENT_IMAGESIZE, imageSize);
        // Starting an activity from a non-activity context needs the new-task flag.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pager_util);
        ViewPager viewPager = (ViewPager) findViewById(R.id.pager_image);
        tvIndicator = (TextView) findViewById(R.id.tv_image_indicator);

        ArrayList<String> urls = getIntent().getStringArrayListExtra(INTENT_IMGURLS);
        if (urls != null) {
            imgUrls = urls;
        }
        imageSize = (ImageSize) getIntent().getSerializableExtra(INTENT_IMAGESIZE);
        int position = getIntent().getIntExtra(INTENT_POSITION, 0);

        viewPager.setAdapter(new ImageAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        // An index outside the list is ignored, and the pager stays on the first page.
        if (position >= 0 && position < imgUrls.size()) {
            viewPager.setCurrentItem(position);
        }
        // The indicator is set directly for the starting page instead of waiting for the listener.
        showIndicator(viewPager.getCurrentItem());
    }

    private void showIndicator(int position) {
        // With one image or none, the indicator is hidden. With five images on the third page, it
        // reads 3/5.
        tvIndicator.setVisibility(imgUrls.size() > 1 ? View.VISIBLE : View.GONE);
        tvIndicator.setText((position + 1) + "/" + imgUrls.size());
    }

    /**
     * A fresh page is built for each position, and each page object is its own FrameLayout.
     * isViewFromObject compares that frame by identity, and destroyItem removes it.
     */
    private class ImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imgUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final ImageView imageView = new ImageView(ImagePagerUtilActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            FrameLayout.LayoutParams params;
            // A thumbnail size with either side zero or negative is treated as absent.
            if (imageSize != null && imageSize.getWidth() > 0 && imageSize.getHeight() > 0) {
                params = new FrameLayout.LayoutParams(imageSize.getWidth(), imageSize.getHeight(), Gravity.CENTER);
            } else {
                params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            FrameLayout frame = new FrameLayout(ImagePagerUtilActivity.this);
            frame.addView(imageView, params);
            // The click listener sits on the frame, so taps on the empty area around a small image
            // also close the viewer.
            frame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            Glide.with(ImagePagerUtilActivity.this)
                    .load(imgUrls.get(position))
                    .error(R.mipmap.default_icon)
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            // Returning false lets Glide show the error image, and in that case
                            // the page keeps its thumbnail-sized layout.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target,
                                                       boolean isFromMemoryCache, boolean isFirstResource) {
                            // 大图到了，铺满全屏
                            imageView.setLayoutParams(new FrameLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                            // Returning false lets Glide still put the loaded drawable on the view
                            // after the resize.
                            return false;
                        }
                    })
                    .into(imageView);
            // The frame must be added to the container before it is returned, because the pager
            // does not add it itself.
            container.addView(frame, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return frame;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * 小图的宽高（像素）
     */
    public static class ImageSize implements Serializable {
        /**
         * Sizes are in pixels and are used directly as layout params for the image before it
         * loads.
         */
        private int width;
        private int height;

        public ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
