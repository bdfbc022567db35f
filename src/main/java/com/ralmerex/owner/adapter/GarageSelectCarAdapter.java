/*
 * Binds each CarInfo in the list to a row showing the car's image, its license number after a
 * fixed label and its Chinese name. The base adapter holds the list and the layout inflater.
 * onCreateViewHolder inflates the row layout, and onBindViewHolder fetches the item by position
 * and hands it to the holder's bindData, which does all the view work.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.CarInfo;
import com.ralmerex.owner.widget.RoundImageView;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.x;

public class GarageSelectCarAdapter extends BaseRecyclerAdapter<CarInfo,GarageSelectCarAdapter.GarageSelectCarHolder> {
    public GarageSelectCarAdapter(Context context, List<CarInfo> data) {
        super(context, data, false, false);
    }

    @Override
    public GarageSelectCarHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the RecyclerView attach the row itself; the parent
        // only supplies layout params.
        View view = layoutInflater.inflate(R.layout.item_select_garage_recycler, parent, false);
        return new GarageSelectCarHolder(view);
    }

    @Override
    public void onBindViewHolder(GarageSelectCarHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.bindData(data.get(position));
    }

    public class GarageSelectCarHolder extends ViewHolder {
        private RoundImageView ivAvatar;
        private TextView tv_car_id,tv_item_degree;
        public GarageSelectCarHolder(View itemView) {
            super(itemView);
            ivAvatar = (RoundImageView) itemView.findViewById(R.id.iv_garage_item_avatar);
            tv_car_id = (TextView) itemView.findViewById(R.id.tv_car_id);
            tv_item_degree = (TextView) itemView.findViewById(R.id.tv_item_degree);
        }

        public void bindData(CarInfo carInfo){
            // An empty image path skips the network load and shows the default icon directly, so a
            // recycled row does not keep the previous car's picture.
            if (!carInfo.getImageSrc().isEmpty()){
                // The tag records which URL this view was last asked to load.
                ivAvatar.setTag(carInfo.getImageSrc());
                x.image().bind(this.ivAvatar, carInfo.getImageSrc(), new Callback.CommonCallback<Drawable>() {
                    @Override
                    public void onSuccess(Drawable elements) {

                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // A failed load falls back to the same default icon as an empty path.
                        ivAvatar.setImageResource(R.mipmap.default_icon);
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }else {
                ivAvatar.setImageResource(R.mipmap.default_icon);
            }

            tv_car_id.setText("车牌号："+carInfo.getLicenseNumber());
            tv_item_degree.setText(carInfo.getChName());
        }
    }
}
