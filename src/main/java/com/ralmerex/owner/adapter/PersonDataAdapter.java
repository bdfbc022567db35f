/*
 * Binds profile menu entries: each row shows the entry's name and picks its icon by an exact match
 * of that name against a fixed set of labels.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.PersonDataModel;
import com.calrilor.adapter.BaseViewHolder;
import com.calrilor.adapter.RecyclerArrayAdapter;

public class PersonDataAdapter extends RecyclerArrayAdapter<PersonDataModel> {


    public PersonDataAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new PersonViewHolder(parent);
    }

    class PersonViewHolder extends BaseViewHolder<PersonDataModel> {
        private TextView tvPersonBottom = $(R.id.tv_person_bottom);
        private ImageView imgPersonBottom = $(R.id.img_person_bottom);

        public PersonViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_person_bottom);


        }

        @Override
        public void setData(PersonDataModel model) {
            super.setData(model);
            tvPersonBottom.setText(model.getName());
            // getName() must not be null, or equals throws NullPointerException. The checks are
            // independent ifs, and since the labels differ, at most one matches. A name that
            // matches none leaves the image as the layout or the recycled row last set it.
            if (model.getName().equals("工单记录")) {
                imgPersonBottom.setImageResource(R.mipmap.icon_consumption_record);

            }
            if (model.getName().equals("联系客服")) {
                imgPersonBottom.setImageResource(R.mipmap.icon_contact_customer_service);

            }
            if (model.getName().equals("收货地址")) {
                imgPersonBottom.setImageResource(R.mipmap.icon_goods_receiver_adress);

            }
            if (model.getName().equals("意见反馈")) {
                imgPersonBottom.setImageResource(R.mipmap.icon_feed_back);

            }
            if (model.getName().equals("关于我们")) {
                imgPersonBottom.setImageResource(R.mipmap.icon_about_us);

            }

            if (model.getName().equals("车检单")) {
                imgPersonBottom.setImageResource(R.mipmap.icon_car_check);

            }
        }
    }
}
