/*
 * Lets the user pick how many uses to redeem from each item of purchased packages, with a sticky
 * header per package showing its name and validity period. Each row has an AnimShopButton whose
 * maximum is the item's remaining count, capped at 999; its add and delete callbacks write the
 * item into packageMap keyed by "userOrderId-userPackageItemId", and a count of zero removes it.
 * setSelectedList seeds that map, bindData reads it back to restore counts on recycled rows, and
 * getSelectedList returns its values in insertion order.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.PackageSelectModel;
import com.ralmerex.owner.utils.StringUtils;
import com.ralmerex.owner.utils.TimeUtils;
import com.ralmerex.owner.widget.shopbutton.AnimShopButton;
import com.ralmerex.owner.widget.shopbutton.IOnAddDelListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SelectCardAdapter extends BaseRecyclerAdapter<PackageSelectModel,
        SelectCardAdapter.SelectCardHolder> implements RecyclerHeadersAdapter<RecyclerView
        .ViewHolder> {


    // Selected items keyed by "userOrderId-userPackageItemId"
    LinkedHashMap<String, PackageSelectModel> packageMap = new LinkedHashMap<>();

    /**
     * Reused by getSelectedList, so each call overwrites the list returned by an earlier call.
     */
    private List<PackageSelectModel> selectedList = new ArrayList<>();

    /**
     * Upper limit for any item's counter; it is also the value onAddFailed checks to choose which
     * message to show.
     */
    private int MAXCOUNT = 999;

    /**
     * A single Toast is reused so repeated limit messages replace each other instead of stacking
     * up.
     */
    Toast toast;

    public SelectCardAdapter(Context ct, List<PackageSelectModel> data) {
        super(ct, data);
    }

    /**
     * Replaces the whole selection; each model must have a non-null getPackageItemListBean() to
     * build its key. Rows read the map on their next bind, so this should be called before binding
     * or followed by a refresh.
     */
    public void setSelectedList(List<PackageSelectModel> list) {
        packageMap.clear();
        for (PackageSelectModel packageSelectModel : list) {
            packageMap.put(packageSelectModel.getUserOrderId()+"-"+packageSelectModel.getPackageItemListBean().getUserPackageItemId
                    (), packageSelectModel);
        }

    }

    /**
     * Values come out in the order keys were first inserted; re-putting an existing key does not
     * move it.
     */
    public List<PackageSelectModel> getSelectedList() {
        selectedList.clear();
        for (Map.Entry<String, PackageSelectModel> stringPackageSelectModelEntry : packageMap
                .entrySet()) {
            selectedList.add(stringPackageSelectModelEntry.getValue());
        }
        return selectedList;
    }

    @Override
    public SelectCardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_select_card, parent, false);
        return new SelectCardHolder(view);
    }

    @Override
    public void onBindViewHolder(final SelectCardHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.bindData(data.get(position), position);

    }


    @Override
    public long getHeaderId(int position) {
        // Header ids come from getDes(), so rows with equal getDes() values have the same header
        // id.
        return data.get(position).getDes();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = layoutInflater.inflate(R.layout.recycler_package_header, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewholder, int position) {
        TextView tv_recycler_header = (TextView) viewholder.itemView.findViewById(R.id
                .tv_recycler_header);

        TextView tv_recycler_header_time = (TextView) viewholder.itemView.findViewById(R.id
                .tv_recycler_header_time);
        // An end time of exactly "0" means the package never expires; any other value is formatted
        // as a start–end range using the yyyy.MM.dd pattern.
        if ("0".equals(data.get(position).getEndTime())) {
            tv_recycler_header_time.setText("有效期：永久有效");
        } else {
            tv_recycler_header_time.setText("有效期：" + TimeUtils.timeStamp2Date
                            (data.get(position).getStartTime(), "yyyy.MM.dd") + "-" +
                            TimeUtils.timeStamp2Date(data.get(position).getEndTime(), "yyyy" +
                                    ".MM.dd"));
        }
        tv_recycler_header.setText(data.get(position).getPackageName());

    }

    public class SelectCardHolder extends ViewHolder {
        private TextView tv_card_name;
        private TextView tv_card_max_num;
        private TextView tv_project_type;
        private AnimShopButton btn_anmi_shop;

        public SelectCardHolder(View itemView) {
            super(itemView);

            tv_card_name = (TextView) itemView.findViewById(R.id.tv_card_name);
            tv_card_max_num = (TextView) itemView.findViewById(R.id.tv_card_max_num);
            tv_project_type = (TextView) itemView.findViewById(R.id.tv_project_type);
            btn_anmi_shop = (AnimShopButton) itemView.findViewById(R.id.btn_anmi_shop);
        }

        public void bindData(final PackageSelectModel mMembers, final int position) {

            // The counter is hidden only when the count, defaulted to "0" through
            // StringUtils.getString, is "0" and isUnlimitedCount() returns true, so such an item
            // cannot be selected.
            if ("0".equals(StringUtils.getString(mMembers.getPackageItemListBean().getCount(),
                    "0")) && mMembers.getPackageItemListBean().isUnlimitedCount()) {
                btn_anmi_shop.setVisibility(View.GONE);
            } else {
                btn_anmi_shop.setVisibility(View.VISIBLE);
            }

            tv_card_name.setText(mMembers.getPackageItemListBean().getItemName());
            // When isUnlimitedCount() returns false the row shows the fixed label and is capped at
            // MAXCOUNT; otherwise the cap is the remaining count, limited to 999. Example: count
            // "5" gives a maximum of 5, while "1200" gives 999.
            if (!mMembers.getPackageItemListBean().isUnlimitedCount()) {
                tv_card_max_num.setText("(不限次)");
                btn_anmi_shop.setMaxCount(MAXCOUNT);
            } else {

                if (Integer.parseInt(StringUtils.getString(mMembers.getPackageItemListBean()
                        .getCount(), "0")) >= MAXCOUNT)
                {
                    btn_anmi_shop.setMaxCount(MAXCOUNT);

                }
                else
                {
                    btn_anmi_shop.setMaxCount (Integer.parseInt(StringUtils.getString(mMembers
                            .getPackageItemListBean()
                            .getCount(), "0")));
                }

                tv_card_max_num.setText("(剩余" + StringUtils.getString(mMembers
                        .getPackageItemListBean().getCount(), "0") + ")");
            }


            // If this item is in the map, the stored current count is copied onto this row's
            // model, since a map entry seeded by setSelectedList may be a different object. This
            // lets the button show the earlier selection after the row is recycled.
            if (packageMap.containsKey(mMembers.getUserOrderId() + "-" + mMembers.getPackageItemListBean().getUserPackageItemId())) {
                mMembers.getPackageItemListBean().setCurrentCount(packageMap.get(mMembers.getUserOrderId() + "-" +
                        mMembers.getPackageItemListBean().getUserPackageItemId()).getPackageItemListBean().getCurrentCount());
                btn_anmi_shop.setCount(mMembers.getPackageItemListBean().getCurrentCount());
            } else {
                // Unselected rows reset the counter to 0 so a recycled button doesn't show another
                // item's count.
                btn_anmi_shop.setCount(0);
            }
            // Only items of type "goods" show their spec name; for any other type the line is
            // removed from the layout.
            if ("goods".equals(mMembers.getPackageItemListBean().getItemType())) {
                if (tv_project_type.getVisibility() == View.GONE) {
                    tv_project_type.setVisibility(View.VISIBLE);
                }
                tv_project_type.setText(mMembers.getPackageItemListBean().getSpecName());

            } else {

                if (tv_project_type.getVisibility() == View.VISIBLE) {
                    tv_project_type.setVisibility(View.GONE);
                }
            }

            // A new listener is set on each bind, so a recycled button reports changes for the
            // model now bound to it.
            btn_anmi_shop.setOnAddDelListener(new IOnAddDelListener() {
                @Override
                public void onAddSuccess(int count) {

                    // Every successful add stores the new count on the model and puts it under the
                    // item's key, so the map holds the latest count.
                    mMembers.getPackageItemListBean().setCurrentCount(count);
                    packageMap.put(mMembers.getUserOrderId() + "-" + mMembers.getPackageItemListBean().getUserPackageItemId(), mMembers);

                }

                @Override
                public void onAddFailed(int count, FailType failType) {
                    // Reaching 999 shows the cap message; hitting a smaller remaining-count limit
                    // shows the remaining-uses message, and other failures show nothing.
                    if (count == MAXCOUNT) {
                        showToastShort("最多不能超出" + MAXCOUNT + "次");

                    } else if (failType == FailType.COUNT_MAX) {
                        showToastShort("最多不能超出剩余次数");
                    }
                }

                @Override
                public void onDelSuccess(int count) {

                    mMembers.getPackageItemListBean().setCurrentCount(count);
                    // When the count drops to 0 the entry is removed, so getSelectedList returns
                    // only items with a count above zero.
                    if (count == 0) {
                        packageMap.remove(mMembers.getUserOrderId()+"-"+mMembers.getPackageItemListBean().getUserPackageItemId());
                    } else {
                        packageMap.put(mMembers.getUserOrderId()+"-"+mMembers.getPackageItemListBean().getUserPackageItemId(), mMembers);
                    }

                }

                @Override
                public void onDelFaild(int count, FailType failType) {
                }
            });

        }
    }


    /**
     * Creates the Toast on the first call and after that only updates its text and duration before
     * showing it again.
     */
    public void showToastShort(String paramString)
    {
        if (toast == null)
        {
            toast = Toast.makeText(mContext, paramString, Toast.LENGTH_SHORT);
        }
        else
        {
            toast.setText(paramString);
            toast.setDuration(Toast.LENGTH_SHORT);
        }

            toast.show();

    }
}
