/*
 * Feeds a RecyclerView brand picker whose rows show a brand logo and name. An optional header view
 * sits at adapter position 0, and sticky section headers are keyed by each brand's first letter.
 * While a header view is set, every adapter position past 0 is one more than its data index, so
 * getItemCount, onBindViewHolder, getHeaderId and onBindHeaderViewHolder all correct for it.
 * getHeaderId and onBindHeaderViewHolder must agree, because rows that share a header id share one
 * section title. getPositionForSection and getArraySortLetters serve a letter index, returning
 * data indexes and first letters in data order.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.CarBrandModel;
import com.ralmerex.owner.widget.RoundImageView;

import java.util.LinkedList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.x;

public class PickBrandAdapter extends BaseRecyclerAdapter<CarBrandModel, PickBrandAdapter.PickBrandHolder> implements RecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    /**
     * View-type values returned by getItemViewType; TYPE_HEADER only occurs at position 0 and only
     * while mHeaderView is set.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_NORMAL = 1;
    /**
     * Optional view shown above all brand rows; while non-null it takes adapter position 0 and
     * moves every brand row down by one.
     */
    private View mHeaderView;


    public PickBrandAdapter(Context context, List<CarBrandModel> data) {
        super(context, data);
    }

    @Override
    public PickBrandHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_pick_brand_recycler,parent,false);
        // The header holder wraps the mHeaderView instance itself, and PickBrandHolder's
        // constructor recognises it by identity and skips its view lookups.
        if (mHeaderView != null && viewType == TYPE_HEADER)
            return new PickBrandHolder(mHeaderView);

        return new PickBrandHolder(view);
    }

    @Override
    public void onBindViewHolder(PickBrandHolder holder, int position) {

        // Header rows have nothing to bind; brand rows pass the data index to the base bind and
        // then fill the holder from that brand.
        if (getItemViewType(position) == TYPE_NORMAL){
            if (mHeaderView != null){
                // With a header present, adapter position 3 maps to data index 2.
                int tempPosition = position - 1;
                super.onBindViewHolder(holder,tempPosition);
                holder.bindData(data.get(tempPosition));
            }else{
                super.onBindViewHolder(holder,position);
                holder.bindData(data.get(position));
            }
        }else if (getItemViewType(position) == TYPE_HEADER)
            return;

    }

    @Override
    public long getHeaderId(int position) {

        if (getItemViewType(position) == TYPE_HEADER){
            // The header row gets the char code of the title's first character as its id, giving
            // it its own sticky section.
            char firstChar = "热门品牌".charAt(0);
            return firstChar;
        }
        // The - 1 maps the adapter position to a data index when a header occupies position
        // 0.
        int dataIndex = mHeaderView != null ? position - 1 : position;
        // Rows whose first letter starts with the same character return the same id, so the
        // sticky-header decoration puts them under one header.
        char firstChar = data.get(dataIndex).getFirstLetter().charAt(0);
        return firstChar;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // Each sticky header is a plain holder over the header layout; its text is filled later in
        // onBindHeaderViewHolder.
        View view = layoutInflater.inflate(R.layout.recycler_contacts_header,parent,false);

        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView header = (TextView) holder.itemView.findViewById(R.id.tv_recycler_header);
        // The text mirrors getHeaderId: the fixed title for the header row, otherwise the first
        // character of the brand's first letter.
        if (getItemViewType(position) == TYPE_HEADER)
            header.setText("热门品牌");
        else
            header.setText(String.valueOf(data.get(mHeaderView != null ? position - 1 : position).getFirstLetter().charAt(0)));
    }

    /**
     * Linear scan comparing the upper-cased first character with section; returns the index in
     * data of the first match, or -1 when none matches, such as 'Z' when no brand starts with Z.
     */
    public int getPositionForSection(char section){

        for (int i = 0;i < data.size();i++){
            char fisrtChar = data.get(i).getFirstLetter().toUpperCase().charAt(0);
            if (fisrtChar == section){
                return i;
            }
        }

        return -1;
    }

    /**
     * Letters are upper-cased and added only when they differ from the last one added, so only
     * consecutive repeats collapse: first letters a, A, B, A give [A, B, A]. Empty data returns
     * null rather than an empty array.
     */
    public String[] getArraySortLetters(){
        if (data.size() == 0)
            return null;
        LinkedList<String> letterList = new LinkedList<>();

        for (int i = 0;i < data.size();i ++){
            if (i == 0 || !letterList.getLast().equals(data.get(i).getFirstLetter().toUpperCase()))
                letterList.add(data.get(i).getFirstLetter().toUpperCase());
        }

        return letterList.toArray(new String[letterList.size()]);
    }

    @Override
    public int getItemCount() {
        // The header takes one extra slot ahead of the brands.
        if (mHeaderView != null)
            return data.size() + 1;
        return data.size();
    }

    public void setHeaderView(View header){
        mHeaderView = header;
        // Tells the RecyclerView a row appeared at the top so existing rows shift down instead of
        // rebinding in place.
        notifyItemInserted(0);
    }

    @Override
    public int getItemViewType(int position) {
        // Without a header every position is a brand row.
        if (mHeaderView == null)
            return TYPE_NORMAL;
        if (position == 0)
            return TYPE_HEADER;
        return TYPE_NORMAL;
    }

    /**
     * Holder for brand rows; for the header view its fields stay null, which is why
     * onBindViewHolder never calls bindData for the header position.
     */
    public class PickBrandHolder extends BaseRecyclerAdapter.ViewHolder {

        private RoundImageView ivAvatar;
        private TextView tvTitle;

        public PickBrandHolder(View itemView) {
            super(itemView);
            if (itemView == mHeaderView)
                return;
            ivAvatar = (RoundImageView) itemView.findViewById(R.id.iv_pick_brand_item_avatar);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_pick_brand_item_title);
        }

        public void bindData(CarBrandModel data){
            // A null or empty image source shows the default icon straight away without starting a
            // load.
            if (data.getImageSrc() == null || data.getImageSrc().isEmpty())
                ivAvatar.setImageResource(R.mipmap.default_icon);
            else{
                ivAvatar.setTag(data.getImageSrc());
                // xUtils loads the image into the view asynchronously; only error and cancellation
                // change the view, falling back to the default icon, while success keeps the
                // drawable xUtils set.
                x.image().bind(ivAvatar, data.getImageSrc(), new Callback.CommonCallback<Drawable>() {
                    @Override
                    public void onSuccess(Drawable result) {
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        ivAvatar.setImageResource(R.mipmap.default_icon);
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        ivAvatar.setImageResource(R.mipmap.default_icon);
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
            // The name is set on both branches, independent of how the logo is loaded.
            tvTitle.setText(data.getChName());
        }
    }
}
