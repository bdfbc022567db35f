package com.ralmerex.owner.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.HotShopClassifyModel;
import com.ralmerex.owner.utils.glide.GlideUtils;

import java.util.List;

/**
 * 分类页 - 活动专区轮播。With more than one entry the pager is endless: position p shows entry
 * p % list.size(), so the caller's timer can keep moving to the next page.
 */
public class HotClassifyPagerAdapter extends PagerAdapter {

    private Context context;
    private List<HotShopClassifyModel.ActivityZoneListBean> list;

    public HotClassifyPagerAdapter(Context context, List<HotShopClassifyModel.ActivityZoneListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        if (list == null) {
            return 0;
        }
        return list.size() > 1 ? Integer.MAX_VALUE : list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        HotShopClassifyModel.ActivityZoneListBean bean = list.get(position % list.size());
        // The category picture of the zone, or its general logo when it has none.
        String url = TextUtils.isEmpty(bean.getShowToCategoryLogo()) ? bean.getLogo() : bean.getShowToCategoryLogo();
        GlideUtils.loadImage(context, url, imageView, null, R.mipmap.default_icon, R.mipmap.default_icon);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
