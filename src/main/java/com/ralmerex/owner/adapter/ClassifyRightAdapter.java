/*
 * Shows a two-column grid of category nodes where group titles span the full width and ordinary
 * categories fill one column each. getViewType picks the header or category holder from each
 * item's isGroup flag. The lookup returned by obtainTipSpanSizeLookUp gives the matching span
 * sizes, so the two must agree on which items are groups. The lookup also widens the adapter's own
 * header and footer rows to the full width.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.ParityClassifyModel.NodesBeanX;
import com.calrilor.adapter.BaseViewHolder;
import com.calrilor.adapter.RecyclerArrayAdapter;

public class ClassifyRightAdapter extends RecyclerArrayAdapter<NodesBeanX> {
    private final static int GROUP_TYPE = 0;//组名
    private final static int CLASSIFY_TYPE = 1;//分类

    public ClassifyRightAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == GROUP_TYPE) {
            return new HotShopClassifyHeaderHolder(parent);
        } else if (viewType == CLASSIFY_TYPE) {
            return new HotShopClassifyHolder(parent);
        }
        // Not reached, since getViewType returns only the two codes above.
        return null;
    }

    @Override
    public void OnBindViewHolder(BaseViewHolder holder, int position) {
        super.OnBindViewHolder(holder, position);
    }

    @Override
    public int getViewType(int position) {
        if (getItem(position).isGroup()) {
            return GROUP_TYPE;
        }
        return CLASSIFY_TYPE;
    }

    /**
     * Returns a new lookup on each call. It is meant for a grid with two spans, which is the width
     * the full-width rows return.
     */
    public TipSpanSizeLookUp obtainTipSpanSizeLookUp() {
        return new TipSpanSizeLookUp();
    }

    /**组名及头尾占满整行，分类占一格*/
    public class TipSpanSizeLookUp extends GridSpanSizeLookup {

        public TipSpanSizeLookUp() {
            super(2);
        }

        @Override
        public int getSpanSize(int position) {
            // Positions here include the adapter's header rows, so item rows are shifted by
            // getHeaderCount. Example: with one header and items [group, cat, cat], position 0 is
            // the header (2), 1 is the group (2), 2 and 3 share a row (1 each), and 4 onwards is
            // footer (2).
            if (position < getHeaderCount() || position >= (getCount()
                    + getHeaderCount())) {
                return 2;
            }
            if (getItem(position - getHeaderCount()).isGroup()) {
                return 2;
            }
            return 1;
        }
    }

    /**组名Holder*/
    class HotShopClassifyHeaderHolder extends BaseViewHolder<NodesBeanX> {
        private TextView tvClassifyHeader;

        public HotShopClassifyHeaderHolder(ViewGroup parent) {
            super(parent, R.layout.item_right_classify_header);
            tvClassifyHeader = $(R.id.tv_classify_head_item);
        }

        @Override
        public void setData(NodesBeanX data) {
            super.setData(data);
            tvClassifyHeader.setText(data.getCategoryName());
        }
    }

    /**分类Holder*/
    class HotShopClassifyHolder extends BaseViewHolder<NodesBeanX> {
        private TextView tvClassify;

        public HotShopClassifyHolder(ViewGroup parent) {
            super(parent, R.layout.item_right_classify);
            tvClassify = $(R.id.tv_classify_item);
        }

        @Override
        public void setData(NodesBeanX data) {
            super.setData(data);
            tvClassify.setText(data.getCategoryName());
        }
    }
}
