/*
 * Drives a category list where the row at selectPosition is drawn with the selected layout and
 * every other row with the normal one. getViewType compares each position with selectPosition, and
 * OnCreateViewHolder maps the two type codes to two holders that differ only in layout.
 * updateSelectPosition moves the highlight and rebinds everything; setSelectPosition only stores
 * the value.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.ParityClassifyModel;
import com.calrilor.adapter.BaseViewHolder;
import com.calrilor.adapter.RecyclerArrayAdapter;

public class CategoryLeftAdapter extends RecyclerArrayAdapter<ParityClassifyModel> {
    private final static int SELECT_TYPE = 0;//选中
    private final static int NORMAL_TYPE= 1;//未选中
    /**
     * Row drawn as selected; it starts from the constructor argument.
     */
    private int selectPosition = 0;

    public int getSelectPosition() {
        return selectPosition;
    }

    /**
     * Changes no rows on screen; the caller must refresh the adapter for the new highlight to
     * show.
     */
    public void setSelectPosition(int position) {
        selectPosition = position;
    }

    public CategoryLeftAdapter(Context context, int initSelectPosition) {
        super(context);
        selectPosition = initSelectPosition;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == SELECT_TYPE) {
            return new HotShopClassifyLeftSelectedHolder(parent);
        } else if (viewType == NORMAL_TYPE) {
            return new HotShopClassifyLeftHolder(parent);
        }
        // Not reached through getViewType, which returns only the two codes above.
        return null;
    }

    @Override
    public int getViewType(int position) {
        if (selectPosition == position) {
            return SELECT_TYPE;
        }
        return NORMAL_TYPE;
    }

    @Override
    public void OnBindViewHolder(BaseViewHolder holder, int position) {
        super.OnBindViewHolder(holder, position);
    }

    public void updateSelectPosition(int position) {
        selectPosition = position;
        // A full refresh is needed because both the old and the new selected rows change view
        // type. Example: moving from 0 to 3 turns row 0 normal and row 3 selected.
        notifyDataSetChanged();
    }

    /**选中Holder*/
    class HotShopClassifyLeftSelectedHolder extends BaseViewHolder<ParityClassifyModel> {
        private TextView tvClassify;

        public HotShopClassifyLeftSelectedHolder(ViewGroup parent) {
            super(parent, R.layout.item_classify_left_selected);
            tvClassify = $(R.id.tv_classify_item);
        }

        @Override
        public void setData(ParityClassifyModel data) {
            super.setData(data);
            tvClassify.setText(data.getCategoryName());
        }
    }

    /**非选中Holder*/
    class HotShopClassifyLeftHolder extends BaseViewHolder<ParityClassifyModel> {
        private TextView tvClassify;

        public HotShopClassifyLeftHolder(ViewGroup parent) {
            super(parent, R.layout.item_classify_left);
            tvClassify = $(R.id.tv_classify_item);
        }

        @Override
        public void setData(ParityClassifyModel data) {
            super.setData(data);
            tvClassify.setText(data.getCategoryName());
        }

    }
}
