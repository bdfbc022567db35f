/*
 * Shows car choices for an online order, with each row's image loaded through xUtils and the car's
 * Chinese name. The row at isSelectPos gets the theme color and every other row the normal tab
 * color. isSelectPos is written only in the constructor, so the highlighted row stays fixed for
 * this adapter's lifetime.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.CarInfo;
import com.ralmerex.owner.widget.RoundImageView;

import java.util.List;

import org.xutils.x;

//在线下单选择车辆的适配器
public class OnLineOrderCarSelectAdapter extends BaseRecyclerAdapter<CarInfo, OnLineOrderCarSelectAdapter.CarSelectHolder> {

    private Context ctx;
    /**
     * The initial 0 is always overwritten by the constructor argument; a value outside the list's
     * range highlights no row.
     */
    private int isSelectPos = 0;

    public OnLineOrderCarSelectAdapter(Context ctx, List<CarInfo> datas, int isSelectPos) {
        super(ctx, datas);
        this.ctx = ctx;
        this.isSelectPos = isSelectPos;
    }

    @Override
    public void onBindViewHolder(CarSelectHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // data and layoutInflater come from BaseRecyclerAdapter. The adapter position is passed
        // along so the holder can compare it with isSelectPos.
        holder.bindData(data.get(position), position);
    }

    @Override
    public CarSelectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = layoutInflater.inflate(R.layout.item_car_popupwindow, parent, false);
        return new CarSelectHolder(v);
    }

    public class CarSelectHolder extends ViewHolder {

        private RoundImageView img_store_head_portrait;
        private TextView tv_car_name;

        public CarSelectHolder(View itemView) {
            super(itemView);
            img_store_head_portrait = (RoundImageView) itemView.findViewById(R.id.img_store_head_portrait);
            tv_car_name = (TextView) itemView.findViewById(R.id.tv_car_name);
        }

        public void bindData(CarInfo carInfo,int position) {

            x.image().bind(img_store_head_portrait,carInfo.getImageSrc());
            tv_car_name.setText(carInfo.getChName());

            // The highlight is decided by adapter position only, not by any field of CarInfo.
            if (isSelectPos == position) {
                tv_car_name.setTextColor(ctx.getResources().getColor(R.color.appThemeColor));
            } else {
                tv_car_name.setTextColor(ctx.getResources().getColor(R.color.tab_title_select_normal));
            }

        }
    }
}
