/*
 * Drives a two-level expandable list through BaseMultiItemQuickAdapter. Header rows are
 * StorePackageEntity.DataBean instances that expand or collapse when tapped. Child rows are
 * EnpandableStorePackageEntity instances that show a package's validity, prices, gift amount,
 * quantity stepper and full item list. Quantity changes are written only onto the child entity.
 * The buy and row clicks hand the entity or its id to two optional listener interfaces, so those
 * listeners read the chosen count from the entity.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.EnpandableStorePackageEntity;
import com.ralmerex.owner.entity.StorePackageEntity;
import com.ralmerex.owner.ui.packagecardproject.PackageCardDetailActivity;
import com.ralmerex.owner.utils.DecimalUtil;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.TimeUtils;
import com.ralmerex.owner.widget.shopbutton.AnimShopButton;
import com.ralmerex.owner.widget.shopbutton.IOnAddDelListener;
import com.calrilor.EasyRecyclerView;
import com.calrilor.adapter.RecyclerArrayAdapter;

import java.util.List;

public class PackageExpandableAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * View-type values that items must return from getItemType. Each one is mapped to its own
     * layout in the constructor.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    private static final String TAG = "PackageExpandableAdapter";

    protected OnItemClickListener onItemClickListener;

    protected OnBuyItemClickListener onBuyItemClickListener;

    private int themeColor = Color.parseColor("#09c0c7");
    private int blackColor = Color.parseColor("#373737");

    public PackageExpandableAdapter(List<MultiItemEntity> data) {
        super(data);
        // Layouts must be registered per type before binding, or the base adapter cannot inflate
        // rows of that type.
        addItemType(TYPE_LEVEL_0, R.layout.item_sub_store_package_top);
        addItemType(TYPE_LEVEL_1, R.layout.item_sub_store_package);
    }

    @Override
    protected void convert(final BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                // Level-0 items are assumed to be DataBean instances; any other class at this type
                // throws ClassCastException.
                final StorePackageEntity.DataBean dataBean = (StorePackageEntity.DataBean) item;
                holder.setText(R.id.tv_package_name, dataBean.getPackageName());
                MyLog.e("dev", dataBean.getPackageName());
                // The arrow icon reflects the header's current expanded state and is re-evaluated
                // on every bind.
                holder.setImageResource(R.id.img_store_package,
                        dataBean.isExpanded() ? R.mipmap.expand_top_two : R.mipmap.expand_bottom_two);
                holder.getView(R.id.rel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the click happens, not when the row is bound,
                        // because expand and collapse insert or remove child rows and shift the
                        // positions of later headers.
                        int pos = holder.getAdapterPosition();
                        if (dataBean.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });

                break;
            case TYPE_LEVEL_1:
                // Level-1 items are assumed to be EnpandableStorePackageEntity instances.
                final EnpandableStorePackageEntity entity = (EnpandableStorePackageEntity) item;
                final EasyRecyclerView easy_recycleview_sub = holder.getView(R.id.easy_recycleview_sub);
                final TextView giveAmountView = holder.getView(R.id.tv_give_amount);
                final TextView useTimeView = holder.getView(R.id.tv_use_time);
                final TextView oldPriceView = holder.getView(R.id.tv_old_price);
                final TextView newPriceView = holder.getView(R.id.tv_new_price);
                final TextView buyView = holder.getView(R.id.tv_buy);
                final AnimShopButton btn_anmi_shop = holder.getView(R.id.btn_anmi_shop);
                final LinearLayout ll_give_amount = holder.getView(R.id.ll_give_amount);

                // The per-user maximum is set before the count so the stepper enforces it on
                // additions.
                btn_anmi_shop.setMaxCount(entity.getSingleUsrMaxCount());

                if (entity.getCurrentCount() != 1) {
                    btn_anmi_shop.setCount(entity.getCurrentCount());
                } else {
                    btn_anmi_shop.setCount(1);
                }
                btn_anmi_shop.setOnAddDelListener(new IOnAddDelListener() {
                    @Override
                    public void onAddSuccess(int currentNum) {
                        MyLog.e("dev", "onAddSuccess===" + currentNum);
                        // Only the entity changes. No listener is told, so the buy listener reads
                        // currentCount from the entity it receives.
                        entity.setCurrentCount(currentNum);
                    }

                    @Override
                    public void onAddFailed(int count, FailType type) {
                        if (type == FailType.COUNT_MAX) {
                            // mContext is the base adapter's context field. Only a COUNT_MAX
                            // failure produces a toast.
                            PhoneUtils.ShowToastMessage(mContext, "不能超出最大购买数量");
                        }
                    }

                    @Override
                    public void onDelSuccess(int currentNum) {
                        MyLog.e("dev", "onDelSuccess===" + currentNum);
                        entity.setCurrentCount(currentNum);
                    }

                    // Decrement failures are ignored.
                    @Override
                    public void onDelFaild(int count, FailType type) {
                    }
                });

                int validityType = entity.getValidityType();
                int fixTimeType = entity.getFixTimeType();
                long startTime = entity.getStartTime();
                long endTime = entity.getEndTime();
                // validityType 0 means permanent. Type 1 means months when fixTimeType is 0 or
                // years when it is 1. Type 2 means a start-to-end date range. Any other values
                // leave the text as it was last set on the recycled view.
                if (validityType == 0) {
                    useTimeView.setText("有效期: 永久有效");
                } else if (validityType == 1) {
                    if (fixTimeType == 0) {
                        useTimeView.setText("有效期: " + entity.getFixTimeValue() + "个月有效");
                    } else if (fixTimeType == 1) {
                        useTimeView.setText("有效期: " + entity.getFixTimeValue() + "年有效");
                    }
                } else if (validityType == 2) {
                    useTimeView.setText("有效期: " + TimeUtils.formatTimeDifference4(startTime) + "-" + TimeUtils.formatTimeDifference4(endTime) + "有效");
                }

                oldPriceView.setText("原价￥" + String.format("%.2f", entity.getOriginalPrice()));
                // Prices are formatted with two decimals using the default locale. The new price
                // comes from getmPrice.
                newPriceView.setText(String.format("%.2f", entity.getmPrice()));

                // setFlags overwrites all paint flags with just strike-through and anti-aliasing.
                oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                // The gift row is shown only for a positive amount. A zero or negative amount
                // hides it with GONE, so it takes no space.
                if (entity.getGiveAmount() > 0) {
                    ll_give_amount.setVisibility(View.VISIBLE);
                    giveAmountView.setText("¥" + DecimalUtil.formatNum("" + entity.getGiveAmount()));
                } else {
                    ll_give_amount.setVisibility(View.GONE);
                }

                easy_recycleview_sub.setLayoutManager(new LinearLayoutManager(mContext));
                // A new item adapter is created on each bind. Unlike the header, the full item
                // list is shown with no length cap.
                MyPackageSubAdapter myPackageSubAdapter = new MyPackageSubAdapter(mContext);
                easy_recycleview_sub.setAdapter(myPackageSubAdapter);

                myPackageSubAdapter.addAll(entity.getItemList());

                myPackageSubAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener<StorePackageEntity.DataBean.ItemListBean>() {
                    @Override
                    public void onItemClick(View view, int position, StorePackageEntity.DataBean.ItemListBean itemListBean) {
                        // Opens the detail screen using the tapped item's own servicePackageId,
                        // with no network check.
                        Intent intent = new Intent(mContext, PackageCardDetailActivity.class);
                        intent.putExtra("servicePackageId", itemListBean.getServicePackageId());
                        mContext.startActivity(intent);
                    }
                });

                // A tap anywhere on the row forwards the package id, but only if a listener has
                // been set.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(entity.getServicePackageId(), v);
                        }
                    }
                });

                // The buy button passes the whole entity, including the currentCount set by the
                // stepper.
                buyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onBuyItemClickListener != null) {
                            onBuyItemClickListener.onBuyItemClick(entity, v);
                        }
                    }
                });


                break;
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnBuyItemClickListener(OnBuyItemClickListener onBuyItemClickListener) {
        this.onBuyItemClickListener = onBuyItemClickListener;
    }

    public interface OnItemClickListener {
        public void onItemClick(int packageId, View view);
    }

    public interface OnBuyItemClickListener {
        public void onBuyItemClick(EnpandableStorePackageEntity entity, View view);
    }

    /**
     * Uses the fully qualified com.calrilor BaseViewHolder because the imported BaseViewHolder
     * name is taken by the quick-adapter library's class.
     */
    class MyPackageSubAdapter extends RecyclerArrayAdapter<StorePackageEntity.DataBean.ItemListBean> {

        public MyPackageSubAdapter(Context context) {
            super(context);
        }

        @Override
        public com.calrilor.adapter.BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyPackageSubViewHolder(parent);
        }

        class MyPackageSubViewHolder extends com.calrilor.adapter.BaseViewHolder<StorePackageEntity.DataBean.ItemListBean> {
            private TextView tv_name = $(R.id.tv_name);
            private TextView tv_sum_number = $(R.id.tv_sum_number);
            private TextView tv_used_number = $(R.id.tv_used_number);

            public MyPackageSubViewHolder(ViewGroup parent) {
                super(parent, R.layout.item_my_package_sub);


            }

            @Override
            public void setData(StorePackageEntity.DataBean.ItemListBean model) {
                tv_name.setText(model.getItemName());

                tv_sum_number.setGravity(Gravity.RIGHT);
                // The cast requires tv_sum_number to sit inside a LinearLayout. The right margin
                // is 30dp converted to pixels.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv_sum_number.getLayoutParams();
                params.setMargins(0, 0, PhoneUtils.dip2px(tv_sum_number.getContext(), 30), 0);
                tv_sum_number.setLayoutParams(params);
                // When isUnlimitedCount() is false, the fixed label is shown; when it is true, "x"
                // plus the count is shown.
                if (!model.isUnlimitedCount()) {
                    tv_sum_number.setText("不限次");
                } else {
                    tv_sum_number.setText("x" + model.getCount());
                }
                // Counts here use blackColor rather than a theme color, and the used-count view is
                // hidden.
                tv_sum_number.setTextColor(blackColor);
                tv_used_number.setVisibility(View.GONE);
            }
        }
    }
}
