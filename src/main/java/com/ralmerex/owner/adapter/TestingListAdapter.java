/*
 * Shows one row per TextingListModel with its license number, name, mileage, end date, image and
 * an optional abnormality line. A TestingListHolder is created for each row and binds its views
 * with ButterKnife once the base constructor has set itemView. setData then fills them from the
 * item the base adapter passes in.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.TextingListModel;
import com.ralmerex.owner.utils.StringUtils;
import com.ralmerex.owner.utils.TimeUtils;
import com.ralmerex.owner.utils.glide.GlideUtils;
import com.calrilor.adapter.BaseViewHolder;
import com.calrilor.adapter.RecyclerArrayAdapter;

public class TestingListAdapter extends RecyclerArrayAdapter<TextingListModel> {
    private Context context;
    public TestingListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new TestingListHolder(parent);
    }

    class TestingListHolder extends BaseViewHolder<TextingListModel> {
        @BindView(R.id.iv_texting_img)
        ImageView ivTextingImg;
        @BindView(R.id.tv_car_id)
        TextView tvCarId;
        @BindView(R.id.tv_car_type)
        TextView tvCarType;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.linear_top)
        LinearLayout linearTop;
        @BindView(R.id.linear_bottom)
        LinearLayout linearBottom;
        @BindView(R.id.tv_error_string)
        TextView tvErrorString;
        @BindView(R.id.tv_distance)
        TextView tvDistance;

        public TestingListHolder(ViewGroup parent) {
            super(parent, R.layout.item_testing_list_recycler);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(TextingListModel data) {
            super.setData(data);
            tvCarId.setText(data.getLicenseNumber());
            tvCarType.setText(data.getChName());
            // Both branches set visibility, so a recycled row that showed an abnormality for an
            // earlier item is hidden again when the new item has none. The error text is rewritten
            // only when the line is shown.
            if (StringUtils.isEmpty(data.getAbnormalModel())){
                linearBottom.setVisibility(View.GONE);
            }else {
                tvErrorString.setText(data.getAbnormalModel());
                linearBottom.setVisibility(View.VISIBLE);
            }
            // Mileage gets a "km" suffix by concatenation, so 15230 shows as "15230km".
            tvDistance.setText(data.getCurrentMileage()+"km");
            // The end time goes through TimeUtils.timeStamp2Date with the pattern "yyyy-MM-dd",
            // which has no hour or minute fields.
            tvTime.setText(TimeUtils.timeStamp2Date(data.getEndTime(),"yyyy-MM-dd"));
            // The image URL comes from getImageSrc, and default_icon is passed for both trailing
            // drawable arguments.
            GlideUtils.loadImage(getContext(), data.getImageSrc(), ivTextingImg, new GlideUtils.ImageLoadListener<String, GlideDrawable>() {
                @Override
                public void onLoadingComplete(String s, ImageView view, GlideDrawable resource) {
                }
                @Override
                public void onLoadingError(String url, Exception e) {
                }
            }, R.mipmap.default_icon, R.mipmap.default_icon);
        }
    }
}
