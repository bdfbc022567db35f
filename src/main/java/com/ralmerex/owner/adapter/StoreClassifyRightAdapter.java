/*
 * Fills a three-column grid of category entries: entries whose isGroup() is true show as
 * full-width headings and the rest as single-cell categories. getViewType maps each entry to one
 * of two type constants, and OnCreateViewHolder turns that type into the matching holder. The
 * lookup returned by obtainTipSpanSizeLookUp gives group rows and any header or footer views all 3
 * spans and other rows 1.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.HotShopClassifyModel;
import com.calrilor.adapter.BaseViewHolder;
import com.calrilor.adapter.RecyclerArrayAdapter;

public class StoreClassifyRightAdapter extends RecyclerArrayAdapter<HotShopClassifyModel.SubsBean> {

    /**
     * These two values are the only types getViewType returns, and OnCreateViewHolder checks for
     * exactly these.
     */
    private static final int GROUP_TYPE = 0;
    private static final int CLASSIFY_TYPE = 1;

    public StoreClassifyRightAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == GROUP_TYPE) {
            return new HotShopClassifyHeaderHolder(parent);
        } else if (viewType == CLASSIFY_TYPE) {
            return new HotShopClassifyHolder(parent);
        }
        return null;
    }

    @Override
    public void OnBindViewHolder(BaseViewHolder holder, int position) {
        super.OnBindViewHolder(holder, position);
    }

    @Override
    public int getViewType(int position) {
        // Here position indexes the data list directly.
        if (getItem(position).isGroup()) {
            return GROUP_TYPE;
        }
        return CLASSIFY_TYPE;
    }

    public TipSpanSizeLookUp obtainTipSpanSizeLookUp() {
        return new TipSpanSizeLookUp();
    }

    public class TipSpanSizeLookUp extends GridSpanSizeLookup {

        public TipSpanSizeLookUp() {
            // 3 is the span total; the 3 and 1 returned below must stay in step with it.
            super(3);
        }

        @Override
        public int getSpanSize(int position) {
            // Despite the names, isHeader is true at or after the header views and isFooter is
            // true before the footer views, so both true means a data row. With 1 header and 4
            // items, position 0 gives 3, positions 1 to 4 read items 0 to 3, and position 5 gives
            // 3.
            boolean isHeader = position >= getHeaderCount();
            boolean isFooter = position < getCount() + getHeaderCount();
            if (isHeader && isFooter) {
                if (getItem(position - getHeaderCount()).isGroup()) {
                    return 3;
                }
                return 1;
            }
            // Header and footer views fill the whole row.
            return 3;
        }
    }

    class HotShopClassifyHolder extends BaseViewHolder<HotShopClassifyModel.SubsBean> {

        private TextView tvClassify;

        public HotShopClassifyHolder(ViewGroup parent) {
            super(parent, R.layout.item_store_classify);
            tvClassify = (TextView) $(R.id.tv_classify_item);
        }

        @Override
        public void setData(HotShopClassifyModel.SubsBean bean) {
            super.setData(bean);
            tvClassify.setText(bean.getCategoryName());
        }
    }

    class HotShopClassifyHeaderHolder extends BaseViewHolder<HotShopClassifyModel.SubsBean> {

        private TextView tvClassifyHeader;

        public HotShopClassifyHeaderHolder(ViewGroup parent) {
            super(parent, R.layout.item_classify_head);
            tvClassifyHeader = (TextView) $(R.id.tv_classify_head_item);

        }

        @Override
        public void setData(HotShopClassifyModel.SubsBean bean) {
            super.setData(bean);
            tvClassifyHeader.setText(bean.getCategoryName());
        }
    }

}
