/*
 * Renders a selectable list of service packages, each row with a checkbox, a quantity stepper, a
 * validity line, prices, an optional gift amount and a nested list of up to five of its items. The
 * checked packages are kept in a LinkedHashMap keyed by servicePackageId, and that map is the only
 * record of the selection: each bind reads it to restore the checkbox, and each click or quantity
 * change writes to it. Quantity changes are stored on the model object itself. Every checkbox or
 * quantity change then calls the optional SelectListener. Callers read the result through
 * getSelectedList and can seed it with setSelectedList or empty it with delMap.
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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.PackageCardProjectModel;
import com.ralmerex.owner.ui.packagecardproject.PackageCardDetailActivity;
import com.ralmerex.owner.utils.DecimalUtil;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.TimeUtils;
import com.ralmerex.owner.widget.shopbutton.AnimShopButton;
import com.ralmerex.owner.widget.shopbutton.IOnAddDelListener;
import com.calrilor.EasyRecyclerView;
import com.calrilor.adapter.BaseViewHolder;
import com.calrilor.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PackageCardProjectAdapter2 extends RecyclerArrayAdapter<PackageCardProjectModel> {
    private int themeColor = Color.parseColor("#09c0c7");
    private Context ctx;
    /**
     * Selection keyed by servicePackageId, so two models with the same id count as one entry.
     * Insertion order is kept, and re-putting an existing key keeps its original position.
     */
    private LinkedHashMap<Integer, PackageCardProjectModel> map = new LinkedHashMap<>();
    /**
     * Reused output list. Each getSelectedList call and delMap clears and refills it, so a
     * reference returned earlier changes under the caller.
     */
    private List<PackageCardProjectModel> selectedList = new ArrayList<>();
    private ArrayList<Integer> selectData = new ArrayList<>();

    public PackageCardProjectAdapter2(Context context) {
        super(context);
        this.ctx = context;
    }

    /**
     * Rebuilds the list from the map in insertion order. For example, checking A and then B, then
     * unchecking A, yields [B]. Changing A's quantity while it is checked leaves A ahead of B.
     */
    public List<PackageCardProjectModel> getSelectedList() {
        selectedList.clear();
        for (Map.Entry<Integer, PackageCardProjectModel> entry : map.entrySet()) {
            selectedList.add(entry.getValue());
        }
        return selectedList;
    }

    /**
     * Clears both the map and the cached list but does not call the listener or rebind rows.
     * Checkboxes only show the empty selection after the next bind.
     */
    public void delMap() {
        selectedList.clear();
        map.clear();
    }

    /**
     * Replaces the whole selection. A later element with a duplicate id overwrites an earlier one,
     * and a null list throws NullPointerException in the for-each. The listener is not notified.
     */
    public void setSelectedList(List<PackageCardProjectModel> selectedList) {
        map.clear();
        for (PackageCardProjectModel p : selectedList) {
            map.put(p.getServicePackageId(), p);
        }

    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new PackageCardProjectViewHolder(parent, ctx);
    }

    /**
     * Inner, non-static holder, so it reads and writes the adapter's map and selectListener
     * directly.
     */
    class PackageCardProjectViewHolder extends BaseViewHolder<PackageCardProjectModel> {
        private TextView tv_package_name = $(R.id.tv_package_name);
        private TextView tv_use_time = $(R.id.tv_use_time);
        private TextView tv_old_price = $(R.id.tv_old_price);
        private TextView tv_new_price = $(R.id.tv_new_price);

        private CheckBox cb_store_package = $(R.id.cb_store_package);
        private EasyRecyclerView easy_recycleview_sub = $(R.id.easy_recycleview_sub);
        private AnimShopButton btn_anmi_shop = $(R.id.btn_anmi_shop);
        private LinearLayout ll_give_amount = $(R.id.ll_give_amount);
        private TextView tv_give_amount = $(R.id.tv_give_amount);

        private MyPackageSubAdapter myPackageSubAdapter;
        private Context ctx;

        public PackageCardProjectViewHolder(ViewGroup parent, Context ctx) {
            super(parent, R.layout.item_store_package);
            this.ctx = ctx;

        }

        @Override
        public void setData(final PackageCardProjectModel model) {
            // Checked state comes from the map on every bind because holders are recycled. Without
            // this, a reused view would show the previous row's check state.
            cb_store_package.setChecked(map.containsKey(model.getServicePackageId()));
            cb_store_package.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles on map membership rather than the checkbox's own state, and notifies
                    // the listener in both branches.
                    if (map.containsKey(model.getServicePackageId())) {
                        map.remove(model.getServicePackageId());
                        if (selectListener != null) {
                            selectListener.onSelectChange();
                        }
                    } else {
                        map.put(model.getServicePackageId(), model);
                        if (selectListener != null) {
                            selectListener.onSelectChange();
                        }
                    }

                }
            });

            if (model.getGiveAmount() > 0) {
                ll_give_amount.setVisibility(View.VISIBLE);
                tv_give_amount.setText("¥" + DecimalUtil.formatNum("" + model.getGiveAmount()));
            } else {
                ll_give_amount.setVisibility(View.GONE);
            }
            MyLog.e("dev", "model.getCurrentCount()==" + model.getCurrentCount());

            // The per-user maximum must be set before the count so that the stepper caps
            // additions, which produces a COUNT_MAX failure.
            btn_anmi_shop.setMaxCount(model.getSingleUsrMaxCount());

            if (model.getCurrentCount() != 1) {
                btn_anmi_shop.setCount(model.getCurrentCount());
            } else {
                btn_anmi_shop.setCount(1);
            }
            btn_anmi_shop.setOnAddDelListener(new IOnAddDelListener() {
                @Override
                public void onAddSuccess(int currentNum) {
                    MyLog.e("dev", "onAddSuccess===" + currentNum);
                    model.setCurrentCount(currentNum);
                    // Re-puts the entry only when the row is checked, so stepping the quantity
                    // never selects an unchecked package. The listener still fires either way.
                    if (cb_store_package.isChecked()) {
                        map.put(model.getServicePackageId(), model);
                    }
                    if (selectListener != null) {
                        selectListener.onSelectChange();
                    }
                }

                @Override
                public void onAddFailed(int count, FailType type) {
                    // Only a COUNT_MAX failure raises a toast, telling the user the maximum
                    // purchase quantity cannot be exceeded. Other failure types are ignored.
                    if (type == FailType.COUNT_MAX) {
                        PhoneUtils.ShowToastMessage(ctx, "不能超出最大购买数量");
                    }
                }

                @Override
                public void onDelSuccess(int currentNum) {
                    MyLog.e("dev", "onDelSuccess===" + currentNum);
                    model.setCurrentCount(currentNum);
                    if (cb_store_package.isChecked()) {
                        map.put(model.getServicePackageId(), model);
                    }
                    if (selectListener != null) {
                        selectListener.onSelectChange();
                    }
                }

                // Decrement failures are ignored.
                @Override
                public void onDelFaild(int count, FailType type) {
                }
            });
            easy_recycleview_sub.setLayoutManager(new LinearLayoutManager(ctx));
            // A fresh item adapter is built on each bind, so no item list carries over from a
            // recycled row.
            easy_recycleview_sub.setAdapter(myPackageSubAdapter = new MyPackageSubAdapter(ctx));
            // Show at most the first five items of the package
            List<PackageCardProjectModel.ItemListBean> sub = new ArrayList<>();
            // A null or empty item list leaves sub empty. With seven items, indices 0 to 4 are
            // added and 5 and 6 are skipped.
            if (model.getItemList() != null && model.getItemList().size() != 0) {
                for (int i = 0; i < model.getItemList().size(); i++) {
                    if (i < 5) {
                        sub.add(model.getItemList().get(i));
                    }
                }
            }

            myPackageSubAdapter.addAll(sub);
            myPackageSubAdapter.setOnItemClickListener(new OnItemClickListener<PackageCardProjectModel.ItemListBean>() {
                @Override
                public void onItemClick(View view, int position, PackageCardProjectModel.ItemListBean o) {
                    // The detail screen opens only when the network is connected; otherwise the
                    // tap does nothing. The extra is the outer package's id, not anything from the
                    // tapped item.
                    if (PhoneUtils.isNetworkConnected(ctx)) {
                        Intent intent = new Intent(ctx, PackageCardDetailActivity.class);
                        intent.putExtra("servicePackageId", model.getServicePackageId());
                        ctx.startActivity(intent);
                    }

                }
            });
            int validityType = model.getValidityType();
            int fixTimeType = model.getFixTimeType();
            long startTime = model.getStartTime();
            long endTime = model.getEndTime();
            // validityType 0 means permanent. Type 1 means a fixed span whose unit is months for
            // fixTimeType 0 or years for 1. Type 2 means a start-to-end date range. Any other
            // combination leaves tv_use_time with whatever text it last had.
            if (validityType == 0) {
                tv_use_time.setText("有效期: 永久有效");
            } else if (validityType == 1) {
                if (fixTimeType == 0) {
                    tv_use_time.setText("有效期: " + model.getFixTimeValue() + "个月有效");
                } else if (fixTimeType == 1) {
                    tv_use_time.setText("有效期: " + model.getFixTimeValue() + "年有效");
                }
            } else if (validityType == 2) {
                tv_use_time.setText("有效期: " + TimeUtils.formatTimeDifference4(startTime) + "-" + TimeUtils.formatTimeDifference4(endTime) + "有效");
            }
            tv_package_name.setText(model.getPackageName());
            // Both prices are formatted with two decimals using the default locale, so the decimal
            // separator follows the device settings.
            tv_old_price.setText("原价￥" + String.format("%.2f", model.getOriginalPrice()));
            tv_new_price.setText(String.format("%.2f", model.getPrice()));
            // setFlags replaces all paint flags, leaving only strike-through and anti-aliasing on
            // the old price.
            tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        }
    }

    /**
     * Inner class, so its rows use the outer adapter's themeColor for the count text.
     */
    class MyPackageSubAdapter extends RecyclerArrayAdapter<PackageCardProjectModel.ItemListBean> {

        public MyPackageSubAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyPackageSubViewHolder(parent);
        }

        class MyPackageSubViewHolder extends BaseViewHolder<PackageCardProjectModel.ItemListBean> {
            private TextView tv_name = $(R.id.tv_name);
            private TextView tv_sum_number = $(R.id.tv_sum_number);
            private TextView tv_used_number = $(R.id.tv_used_number);

            public MyPackageSubViewHolder(ViewGroup parent) {
                super(parent, R.layout.item_my_package_sub);


            }

            @Override
            public void setData(PackageCardProjectModel.ItemListBean model) {
                tv_name.setText(model.getItemName());

                tv_sum_number.setGravity(Gravity.RIGHT);
                // The cast assumes tv_sum_number's parent is a LinearLayout; any other parent
                // throws ClassCastException. The right margin is 30dp converted to pixels.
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
                tv_sum_number.setTextColor(themeColor);
                tv_used_number.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Optional; every call site checks it for null before use.
     */
    private SelectListener selectListener;

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Called after every checkbox toggle and every successful quantity change, so callers can
     * re-read getSelectedList.
     */
    public interface SelectListener {
        void onSelectChange();
    }
}
