/*
 * Lists the items of a service package, each with logo, name, optional spec, price and a count
 * cell. The isMyPackage flag, fixed at construction, changes the count text and decides whether
 * the consumed stamp can show. With the flag on, counts show as count/totalCount and the stamp
 * appears when status is "consumed"; with it off, counts show as "x" plus count. onBindViewHolder
 * passes the element at that position in the base class's data list to bindData, which sets every
 * view on each bind so recycled rows keep nothing from earlier rows.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.MyServicePackageItemList;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.glide.GlideUtils;
import com.ralmerex.owner.widget.RoundImageView;

import java.util.List;

/**
 * 服务包详情的适配器
 */
public class StorePackageDetailAdapter extends BaseRecyclerAdapter<MyServicePackageItemList, StorePackageDetailAdapter.StorePackageDetailHolder> {

    /**
     * The default false is always replaced by the constructor argument.
     */
    private boolean isMyPackage = false;
    private Context context;

    public StorePackageDetailAdapter(Context context, List<MyServicePackageItemList> data, boolean isMyPackage) {
        super(context, data);
        this.isMyPackage = isMyPackage;
        this.context = context;
    }

    @Override
    public StorePackageDetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        return new StorePackageDetailHolder(layoutInflater.inflate(R.layout.item_package_detail, parent,
                false
        ));
    }

    @Override
    public void onBindViewHolder(final StorePackageDetailHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        //绑定数据
        holder.bindData(data.get(position));

    }

    public class StorePackageDetailHolder extends BaseRecyclerAdapter.ViewHolder {

        private RoundImageView img_package_detail_icon;
        private TextView tv_package_detail_good_name;
        private TextView tv_package_detail_good_spec;
        private TextView tv_package_detail_good_money;
        private TextView tv_package_detail_good_num;
        private ImageView img_package_used;

        public StorePackageDetailHolder(View itemView) {
            super(itemView);
            img_package_detail_icon = (RoundImageView) itemView.findViewById(R.id
                    .img_package_detail_icon);
            tv_package_detail_good_name = (TextView) itemView.findViewById(R.id
                    .tv_package_detail_good_name);
            tv_package_detail_good_spec = (TextView) itemView.findViewById(R.id
                    .tv_package_detail_good_spec);
            tv_package_detail_good_money = (TextView) itemView.findViewById(R.id
                    .tv_package_detail_good_money);
            tv_package_detail_good_num = (TextView) itemView.findViewById(R.id
                    .tv_package_detail_good_num);
            img_package_used = (ImageView) itemView.findViewById(R.id.img_package_used);
        }

        /**
         * 绑定数据
         *
         * @param model
         */
        public void bindData(MyServicePackageItemList model) {

            // In this mode getStatus() must not be null, since equals is called on it.
            if (isMyPackage) {
                if (model.getStatus().equals("consumed")) {
                    //已核销
                    img_package_used.setVisibility(View.VISIBLE);
                } else {
                    img_package_used.setVisibility(View.GONE);
                }
                // When isUnlimitedCount() returns false the fixed 不限次 text is shown; when it
                // returns true the counts are shown, e.g. count 2 and totalCount 5 gives "2/5".
                if (!model.isUnlimitedCount()) {
                    tv_package_detail_good_num.setText("不限次");
                } else {
                    tv_package_detail_good_num.setText(model.getCount() + "/" + model.getTotalCount
                            ());
                }
            } else {
                //不是激活套餐详情
                if (!model.isUnlimitedCount()) {
                    tv_package_detail_good_num.setText("不限次");
                } else {
                    // A count of 3 shows as "x3".
                    tv_package_detail_good_num.setText("x" + model.getCount());
                }
            }

            tv_package_detail_good_name.setText(model.getItemName());
            MyLog.e("yang", "model.getSpecName()==" + model.getSpecName());
            // The spec line is hidden for a null or empty spec and for any spec containing the
            // 规格:无规格 marker; otherwise the spec text is shown as it is.
            if (TextUtils.isEmpty(model.getSpecName())) {
                tv_package_detail_good_spec.setVisibility(View.GONE);
            } else {

                if (model.getSpecName().contains("规格:无规格")) {
                    tv_package_detail_good_spec.setVisibility(View.GONE);
                } else {
                    tv_package_detail_good_spec.setVisibility(View.VISIBLE);
                    tv_package_detail_good_spec.setText(model.getSpecName());
                }
            }

            // Price always shows two decimals, e.g. 25 shows as "￥25.00".
            tv_package_detail_good_money.setText("￥" + String.format("%.2f", model.getPrice()));

            // The package default icon is given for both fallback slots; the listener callbacks
            // are empty.
            GlideUtils.loadImage(context, model.getLogo(), img_package_detail_icon, new GlideUtils.ImageLoadListener<String, GlideDrawable>() {

                @Override
                public void onLoadingComplete(String imageUri, ImageView view, GlideDrawable loadedImage) {

                }

                @Override
                public void onLoadingError(String imageUri, Exception e) {

                }
            }, R.mipmap.icon_default_package_detail, R.mipmap.icon_default_package_detail);
        }

    }
}
