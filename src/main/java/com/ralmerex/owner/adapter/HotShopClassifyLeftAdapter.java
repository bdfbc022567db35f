/*
 * Lists HotShopClassifyModel categories in one column where at most one row is drawn with the
 * selected layout. getViewType compares each position with selectPosition, and OnCreateViewHolder
 * maps that type to one of two holders. Both holders only set the category name and differ only in
 * the layout they inflate. Callers move the highlight through updateSelectPosition, which redraws
 * the whole list.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.HotShopClassifyModel;
import com.calrilor.adapter.BaseViewHolder;
import com.calrilor.adapter.RecyclerArrayAdapter;

/**
 * 热门分类左侧列表适配器
 */

public class HotShopClassifyLeftAdapter extends RecyclerArrayAdapter<HotShopClassifyModel> {

    /**
     * Position drawn with the selected layout. A value outside the item range leaves every row in
     * the normal layout.
     */
    private int selectPosition;

    private static final int SELECT_TYPE = 0;
    private static final int NORMAL_TYPE = 1;


    /**
     * The caller chooses which row starts highlighted, for example 0 for the first category.
     */
    public HotShopClassifyLeftAdapter(Context context, int selectPosition) {
        super(context);
        this.selectPosition = selectPosition;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // getViewType yields only SELECT_TYPE or NORMAL_TYPE, and each of them maps to its own
        // holder and layout here.
        if (viewType == SELECT_TYPE) {
            return new HotShopClassifyLeftSelectedHolder(parent);
        } else if (viewType == NORMAL_TYPE) {
            return new HotShopClassifyLeftHolder(parent);
        }
        return null;
    }

    @Override
    public int getViewType(int position) {
        // Example: with selectPosition 2, position 2 gets SELECT_TYPE and positions 0, 1, 3 and
        // later get NORMAL_TYPE.
        if (selectPosition == position) {
            return SELECT_TYPE; //选中状态
        } else {
            return NORMAL_TYPE; // 没有选中的状态
        }
    }

    @Override
    public void OnBindViewHolder(BaseViewHolder holder, int position) {
        super.OnBindViewHolder(holder, position);
    }



    public void updateSelectPosition(int position) {
        // The view type changes, not just the text, so the old and new selected rows must be
        // rebuilt with the other holder. Example: moving from 0 to 3 turns row 0 back to normal
        // and row 3 to selected.
        selectPosition = position;
        // A full data-set change makes every visible row ask getViewType again, so both affected
        // rows are rebuilt.
        notifyDataSetChanged();
    }

    // 左边选择的类型
    class HotShopClassifyLeftSelectedHolder extends BaseViewHolder<HotShopClassifyModel>{

        private TextView tvClassify;
        public HotShopClassifyLeftSelectedHolder(ViewGroup parent) {
            super(parent, R.layout.item_classify_left_selected);
            tvClassify = $(R.id.tv_classify_item);
        }

        @Override
        public void setData(HotShopClassifyModel entity) {
            super.setData(entity);
            tvClassify.setText(entity.getCategoryName());
        }
    }

    // 左边未选择的类型
    class HotShopClassifyLeftHolder extends BaseViewHolder<HotShopClassifyModel>{

        private TextView tvClassify;
        public HotShopClassifyLeftHolder(ViewGroup parent) {
            super(parent, R.layout.item_classify_left);
            tvClassify = $(R.id.tv_classify_item);
        }

        @Override
        public void setData(HotShopClassifyModel entity) {
            super.setData(entity);
            tvClassify.setText(entity.getCategoryName());
        }
    }
}
