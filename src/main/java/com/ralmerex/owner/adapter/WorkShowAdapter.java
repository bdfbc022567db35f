/*
 * Shows a mixed list with group rows and goods detail rows; each entity's showDataType picks the
 * layout, and showData holds the matching bean. Row taps are not handled here. They go to the
 * optional WorkGroupOperationListener with the bound position and entity: group checkbox to
 * onChecked, group name to onToggleExpanded, detail arrow to onSpec. The adapter also supplies
 * header ids and header views, keyed by each entity's models id. Binding a detail row raises a
 * goods count below one to one on the entity itself.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.GoodsEntity;
import com.ralmerex.owner.entity.WorkShowEntity;
import com.ralmerex.owner.utils.glide.GlideUtils;

import java.text.DecimalFormat;
import java.util.List;

public class WorkShowAdapter extends BaseRecyclerAdapter<WorkShowEntity, WorkShowAdapter.WorkShowViewHolder> implements RecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    private WorkGroupOperationListener workGroupOperationListener;

    public void setWorkGroupOperationListener(WorkGroupOperationListener workGroupOperationListener) {
        this.workGroupOperationListener = workGroupOperationListener;
    }

    /**
     * The view type is the entity's showDataType, so entities of type 0 must carry a group bean
     * and all others a goods bean, or the casts in onBindViewHolder fail.
     */
    @Override
    public int getItemViewType(int position) {
        return data.get(position).getShowDataType();
    }

    public WorkShowAdapter(Context context, List<WorkShowEntity> data) {
        super(context, data);
    }

    public WorkShowAdapter(Context context, List<WorkShowEntity> data, boolean isOpenLoadMore, boolean isOpenAutoLoadMore) {
        super(context, data, isOpenLoadMore, isOpenAutoLoadMore);
    }

    @Override
    public WorkShowViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // view type 0 is a group row, anything else a goods detail row
        if (viewType == 0)
            return new WorkShowViewHolder(layoutInflater.inflate(R.layout.item_work_group_recycler, viewGroup, false), viewType);
        else
            return new WorkShowViewHolder(layoutInflater.inflate(R.layout.item_work_detail_recycler, viewGroup, false), viewType);
    }

    /**
     * Listeners capture the position from this bind, so callbacks report that index and the entity
     * at that index when tapped.
     */
    @Override
    public void onBindViewHolder(final WorkShowViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);

        if (getItemViewType(position) == 0) {
            // A group row's showData is cast to SonModelsBean, and the checkbox mirrors its picked
            // flag on every bind.
            WorkShowEntity.SonModelsBean groupEntity = (WorkShowEntity.SonModelsBean) data.get(position).getShowData();
            holder.cbGroupPicked.setChecked(groupEntity.isPicked());
            // The whole entity is stored as the checkbox tag, so a listener can recover it from
            // the view alone.
            holder.cbGroupPicked.setTag(data.get(position));
            holder.cbGroupPicked.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (workGroupOperationListener != null) {
                        workGroupOperationListener.onChecked(position, data.get(position), v);
                    }
                }
            });

            holder.tvGroupName.setText(groupEntity.getModelsName());
            holder.tvGroupName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (workGroupOperationListener != null) {
                        workGroupOperationListener.onToggleExpanded(position, data.get(position), v);
                    }
                }
            });
        } else {
            // A detail row's showData must be a GoodsEntity; a different type throws
            // ClassCastException here.
            GoodsEntity goodsEntity = (GoodsEntity) data.get(position).getShowData();

            // An empty or null logo shows the default icon at once; otherwise the image loads
            // through GlideUtils, with the default icon passed as both trailing image arguments.
            if (TextUtils.isEmpty(goodsEntity.getGoodsLogo()))
                holder.ivDetailLogo.setImageResource(R.mipmap.default_icon);
            else {
                GlideUtils.loadImage(mContext, goodsEntity.getGoodsLogo(), holder.ivDetailLogo, new GlideUtils.ImageLoadListener<String, GlideDrawable>() {
                    @Override
                    public void onLoadingComplete(String url, ImageView imageView, GlideDrawable resource) {
                        return;
                    }

                    @Override
                    public void onLoadingError(String url, Exception e) {

                    }
                }, R.mipmap.default_icon, R.mipmap.default_icon);
            }

            holder.tvDetailName.setText(goodsEntity.getGoodsName());

            // Drops trailing zeros and keeps at most two decimals: 12.0 shows as "12", 12.5 as
            // "12.5" and 3.456 as "3.46".
            DecimalFormat df = new DecimalFormat("0.##");
            holder.tvDetailPrice.setText("￥" + df.format(goodsEntity.getGoodsSpecValuesPrice()));

            // A count of zero or less is written back into the entity as 1, so the value shown as
            // "X 1" is also the one the data holds afterwards.
            if(goodsEntity.getCount() < 1){
                goodsEntity.setCount(1);
            }
            holder.tvDetailCounter.setText("X " + goodsEntity.getCount());

            holder.ivDetailArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (workGroupOperationListener != null) {
                        workGroupOperationListener.onSpec(position, data.get(position), v);
                    }
                }
            });
        }
    }

    /**
     * Header ids come from each entity's models id, so rows with equal ids give the same header
     * id.
     */
    @Override
    public long getHeaderId(int position) {

        return data.get(position).getModelsId();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup itemView) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the inflated
        // header view.
        return new RecyclerView.ViewHolder(layoutInflater.inflate(R.layout.item_work_header_recycler, itemView, false)) {};
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewholder, int position) {
        TextView tvName = (TextView) viewholder.itemView.findViewById(R.id.tv_item_work_header_name);
        // String.valueOf turns a null models name into the text "null" rather than throwing.
        tvName.setText(String.valueOf(data.get(position).getModelsName()));
    }

    /**
     * Looks up only the views for its own view type, so the fields for the other type stay null.
     */
    public class WorkShowViewHolder extends ViewHolder {

        private int viewType;
        private CheckBox cbGroupPicked;
        private TextView tvGroupName;

        private ImageView ivDetailLogo;
        private TextView tvDetailName;
        private TextView tvDetailPrice;
        private TextView tvDetailCounter;
        private ImageView ivDetailArrow;

        public WorkShowViewHolder(View itemView, int viewType) {
            super(itemView);
            this.viewType = viewType;
            if (viewType == 0) {
                cbGroupPicked = (CheckBox) itemView.findViewById(R.id.cb_item_work_group_picked);
                tvGroupName = (TextView) itemView.findViewById(R.id.tv_item_work_group_name);
            } else {
                ivDetailLogo = (ImageView) itemView.findViewById(R.id.iv_item_work_logo);
                tvDetailName = (TextView) itemView.findViewById(R.id.tv_item_work_name);
                tvDetailPrice = (TextView) itemView.findViewById(R.id.tv_item_work_price);
                tvDetailCounter = (TextView) itemView.findViewById(R.id.tv_item_work_counter);
                ivDetailArrow = (ImageView) itemView.findViewById(R.id.iv_item_work_arrow);
            }
        }
    }

    /**
     * The adapter holds this as a raw type and always passes the WorkShowEntity at the tapped
     * position as the data argument.
     */
    public interface WorkGroupOperationListener<T> {

        void onToggleExpanded(int position, T data, View view);

        void onChecked(int position, T data, View view);

        void onSpec(int position, T data, View view);
    }

}
