/*
 * Fills a cover-flow gallery with one card per car. The constructor takes the car list and a fixed
 * card size in pixels, and getCount and getItem read that list. getCoverFlowItem inflates a new
 * card or reuses one, sizes a new card once, and fills its picture, name and plate. The picture
 * loads asynchronously through xUtils and falls back to the default icon on error or when the car
 * has no picture address.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.lib.fancycoverflow.FancyCoverFlowAdapter;
import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.CarInfo;

import org.xutils.common.Callback;
import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

/**
 * 车档案页的车辆画廊：每辆车一张卡片（车辆图片、车型名称、车牌号），卡片大小由调用者给出（像素）
 */
public class ArchiveGarageAdapter extends FancyCoverFlowAdapter {

    private Context mContext;
    /**
     * Starts empty, so a null list from the constructor gives zero cards instead of failing. A
     * non-null list is kept by reference, so changes the caller makes to it show once the gallery
     * refreshes.
     */
    private List<CarInfo> data = new ArrayList<>();
    private int itemWidth;
    private int itemHeight;

    public ArchiveGarageAdapter(Context context, List<CarInfo> data, int itemWidth, int itemHeight) {
        this.mContext = context;
        if (data != null) {
            this.data = data;
        }
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public CarInfo getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getCoverFlowItem(int position, View reusableView, ViewGroup parent) {
        View view = reusableView;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_archive_garage, parent, false);
            // The size is applied only to newly inflated cards, because a reused card already
            // carries the same Gallery.LayoutParams.
            view.setLayoutParams(new Gallery.LayoutParams(itemWidth, itemHeight));
        }
        final ImageView ivCar = (ImageView) view.findViewById(R.id.iv_item_car);
        TextView tvName = (TextView) view.findViewById(R.id.tv_item_name);
        TextView tvLicense = (TextView) view.findViewById(R.id.tv_item_license);

        CarInfo info = data.get(position);
        if (!TextUtils.isEmpty(info.getImageSrc())) {
            x.image().bind(ivCar, info.getImageSrc(), new Callback.CommonCallback<Drawable>() {
                @Override
                public void onSuccess(Drawable result) {
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    ivCar.setImageResource(R.mipmap.default_icon);
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {
                }

                @Override
                public void onFinished() {
                }
            });
        } else {
            // Setting the icon here also clears a picture that an earlier car left on a reused
            // card.
            ivCar.setImageResource(R.mipmap.default_icon);
        }
        tvName.setText(info.getChName());
        // A null or empty plate shows the 未填写车牌 prompt instead.
        tvLicense.setText(TextUtils.isEmpty(info.getLicenseNumber()) ? "未填写车牌" : info.getLicenseNumber());
        return view;
    }
}
