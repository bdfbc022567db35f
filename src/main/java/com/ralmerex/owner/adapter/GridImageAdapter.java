/*
 * Drives a picture-picking grid. The shown images come from the list given to setList, and while
 * that list holds fewer than selectMax images, one extra cell at the end is the add button.
 * getItemViewType marks the cell at index list.size() as that button, and onBindViewHolder binds
 * it or an image cell. All taps go back to the caller through onAddPicClickListener or
 * OnItemClickListener. The adapter never changes the list itself: the caller adds and removes
 * images in that list, and the grid reflects it on refresh.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralmerex.owner.R;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择图片的网格：显示已选的图片（每张带删除按钮），未到上限时最后一格为添加按钮
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    private static final int TYPE_CAMERA = 1;
    private static final int TYPE_PICTURE = 2;

    private Context context;
    private LayoutInflater inflater;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Defaults to nine images. setSelectMax changes it, and getItemCount reads it on each call.
     */
    private int selectMax = 9;
    private onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;

    /**
     * 添加和删除的回调：type 0 点击添加，type 1 删除 position 处的图片
     */
    public interface onAddPicClickListener {
        void onAddPicClick(int type, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * 网格显示的就是传入的这个列表
     */
    public void setList(List<LocalMedia> list) {
        // Only swaps the reference, so the caller must trigger a notify call for the grid to
        // redraw.
        this.list = list == null ? new ArrayList<LocalMedia>() : list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, 4 images give 5 cells, the fifth being the add button, while 9 images
        // give 9 cells and no add button.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position == list.size() ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            // Clears any image left from a reused picture cell, since both cell types share one
            // layout.
            holder.ivImage.setImageDrawable(null);
            holder.tvAdd.setVisibility(View.VISIBLE);
            holder.tvDel.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAddPicClickListener != null) {
                        // getAdapterPosition is read at tap time rather than using the bound
                        // position, so the reported index stays right after inserts or removals.
                        mOnAddPicClickListener.onAddPicClick(0, holder.getAdapterPosition());
                    }
                }
            });
            return;
        }
        holder.tvAdd.setVisibility(View.GONE);
        holder.tvDel.setVisibility(View.VISIBLE);
        holder.tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = holder.getAdapterPosition();
                // The index check skips taps on a cell that is being removed (NO_POSITION) or that
                // no longer maps to an image.
                if (index != RecyclerView.NO_POSITION && index < list.size() && mOnAddPicClickListener != null) {
                    mOnAddPicClickListener.onAddPicClick(1, index);
                    // 删除后添加格可能重新出现，整体刷新
                    notifyDataSetChanged();
                }
            }
        });
        LocalMedia media = list.get(position);
        String path = media.getPath();
        // A compressed copy is chosen over a cropped one, and either over getPath(), but each only
        // when its path is non-empty.
        if (media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())) {
            path = media.getCompressPath();
        } else if (media.isCut() && !TextUtils.isEmpty(media.getCutPath())) {
            path = media.getCutPath();
        }
        if (!TextUtils.isEmpty(path)) {
            Glide.with(context).load(new File(path)).centerCrop().into(holder.ivImage);
        } else {
            // With no path the cell is left empty rather than showing a recycled picture.
            holder.ivImage.setImageDrawable(null);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(holder.getAdapterPosition(), v);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        TextView tvAdd;
        TextView tvDel;

        ViewHolder(View itemView) {
            super(itemView);
            ivImage = (ImageView) itemView.findViewById(R.id.iv_grid_image);
            tvAdd = (TextView) itemView.findViewById(R.id.tv_grid_add);
            tvDel = (TextView) itemView.findViewById(R.id.tv_grid_del);
        }
    }
}
