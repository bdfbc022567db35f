/*
 * Lists bookable store services in a RecyclerView and lets the user toggle any number of them on
 * or off. Selection lives in a LinkedHashMap keyed by store service id: setSelectedList seeds it,
 * each row click adds or removes its entry and redraws the whole list, and getSelectedList reads
 * it back in insertion order. Each row shows the service name, description, price, an optional
 * member price, a deposit that is hidden when zero, and a logo loaded with a default image.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.SelectBespokeListModel;
import com.ralmerex.owner.utils.DecimalUtil;
import com.ralmerex.owner.utils.StringUtils;
import com.ralmerex.owner.utils.glide.GlideUtils;
import com.calrilor.adapter.BaseViewHolder;
import com.calrilor.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SelectBespokeAdapter extends RecyclerArrayAdapter<SelectBespokeListModel> {

    OnDataListener onDataListener;
    /**
     * Selected services keyed by getStoreServiceId(); a duplicate id keeps only one entry, and the
     * LinkedHashMap keeps the order of first selection.
     */
    LinkedHashMap<String , SelectBespokeListModel> map = new LinkedHashMap<>();
    /**
     * A reused output list, so each getSelectedList call overwrites what an earlier call returned.
     */
    private List<SelectBespokeListModel> selectedList = new ArrayList<>();
    private Context context;

    public SelectBespokeAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public void setOnDataListener(OnDataListener onDataListener) {
        this.onDataListener = onDataListener;
    }

    /**
     * Replaces the current selection rather than adding to it; a later model with the same service
     * id overwrites an earlier one. It does not redraw rows, so call it before rows bind or
     * refresh the adapter afterwards.
     */
    public void setSelectedList(List<SelectBespokeListModel> list){
        map.clear();
        for (SelectBespokeListModel selectBespokeListModel : list) {
            map.put(selectBespokeListModel.getStoreServiceId(),selectBespokeListModel);
        }
    }

    public interface OnDataListener {
        void onData(SelectBespokeListModel model);
    }

    /**
     * Rebuilds the shared list from the map values in insertion order; with nothing selected it
     * returns an empty list.
     */
    public List<SelectBespokeListModel> getSelectedList() {
        selectedList.clear();
        for (Map.Entry<String, SelectBespokeListModel> stringSelectBespokeListModelEntry : map.entrySet()) {
            selectedList.add(stringSelectBespokeListModelEntry.getValue());
        }
        return selectedList;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderViewHolder(parent);
    }

    class OrderViewHolder extends BaseViewHolder<SelectBespokeListModel> {

        @BindView(R.id.tv_select_car)
        TextView tvSelectCar;
        @BindView(R.id.rb_statistics_project)
        ToggleButton rbStatisticsProject;
        @BindView(R.id.img_logo)
        ImageView imgLogo;
        @BindView(R.id.tv_details)
        TextView tvDetails;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_deposit)
        TextView tvDeposit;
        @BindView(R.id.tv_mem_price)
        TextView tvMemPrice;
        @BindView(R.id.linear_select_project)
        LinearLayout linearSelectProject;

        public OrderViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_select_service);

            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(final SelectBespokeListModel data) {
            super.setData(data);
            tvSelectCar.setText(data.getServiceName());
            // The toggle state comes from the map on every bind, so recycled rows never carry over
            // another row's checked state.
            rbStatisticsProject.setChecked(map.containsKey(data.getStoreServiceId()));
            tvDetails.setText(data.getDescription());

                tvMoney.setText("¥" + DecimalUtil.formatNum(data.getServicePrice()));
            // This deposit text is set again below when the deposit is shown.
            tvDeposit.setText("¥" + DecimalUtil.formatNum(data.getReservationPrice()));

            // TextUtils.isEmpty treats null and "" alike, so a row without a member price has that
            // line removed from the layout.
            if (TextUtils.isEmpty(data.getStoreMemberPrice()))
            {
                tvMemPrice.setVisibility(View.GONE);

            }
            else
            {
                tvMemPrice.setVisibility(View.VISIBLE);
                tvMemPrice.setText("￥"+DecimalUtil.formatNum(data.getStoreMemberPrice()));
            }

            // The reservation price, given "0" as a default through StringUtils.getString, is
            // parsed as a double; for example "0.00" parses to 0 and hides the deposit, while "50"
            // shows it. Text that does not parse as a number throws NumberFormatException.
            if (Double.parseDouble(StringUtils.getString(data.getReservationPrice(), "0")) == 0) {
                tvDeposit.setVisibility(View.GONE);
            } else {
                tvDeposit.setVisibility(View.VISIBLE);
                tvDeposit.setText("¥" + DecimalUtil.formatNum(data.getReservationPrice()));

            }

            // Both empty callbacks are no-ops; the same default image is passed for both
            // placeholder and error.
            GlideUtils.loadImage(context,data.getLogo(),imgLogo,

                    new GlideUtils.ImageLoadListener<String, GlideDrawable>() {
                        @Override
                        public void onLoadingComplete(String imageUri, ImageView view, GlideDrawable loadedImage) {

                        }

                        @Override
                        public void onLoadingError(String imageUri, Exception e
                        ) {

                        }

                    },R.mipmap.default_bespoke_service,R.mipmap.default_bespoke_service);



            // Toggle selection of this service
            linearSelectProject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                        // A click removes the service if its id is already in the map and adds it
                        // otherwise, so two clicks restore the original state. The full
                        // notifyDataSetChanged makes every visible toggle re-read the map.
                        if (map.containsKey(data.getStoreServiceId())) {
                            map.remove(data.getStoreServiceId());
                        } else {
                            map.put(data.getStoreServiceId(), data);
                        }
                        notifyDataSetChanged();

                }
            });
        }
    }

}
