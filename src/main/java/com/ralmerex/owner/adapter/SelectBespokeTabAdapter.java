/*
 * Shows a row of service-name tabs and highlights exactly one of them. The highlighted position is
 * kept as a string in isPostin; setIsPostin stores it and redraws all rows, and each bind compares
 * it with the row's position to pick a selected or normal background and text color.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.OderSerchLeatlyListModel;

import java.util.List;

public class SelectBespokeTabAdapter extends BaseRecyclerAdapter<OderSerchLeatlyListModel,
        SelectBespokeTabAdapter.SelectBespokeTabHolder> {
    /**
     * Holds the selected position as decimal text, such as "2"; null or empty means no tab is
     * highlighted.
     */
    private String isPostin;
    private Context ctx;

    public SelectBespokeTabAdapter(Context ct, List<OderSerchLeatlyListModel> data) {
        super(ct, data);
        this.ctx = ct;
    }

    /**
     * Triggers a full redraw so the old tab is reset and the new one is highlighted in one pass.
     */
    public void setIsPostin(String isPostin) {
        this.isPostin = isPostin;
        this.notifyDataSetChanged();

    }

    public String getIsPostin() {
        return isPostin;
    }

    @Override
    public void onBindViewHolder(final SelectBespokeTabHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.bindData(data.get(position),position);
    }

    @Override
    public SelectBespokeTabHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_select_tab, parent, false);
        return new SelectBespokeTabHolder(view);
    }

    public class SelectBespokeTabHolder extends ViewHolder {
        private TextView rb_statistics_project;

        public SelectBespokeTabHolder(View itemView) {
            super(itemView);

            rb_statistics_project = (TextView) itemView.findViewById(R.id.rb_statistics_project);
        }

        /**
         * Both branches set the background and the text color, so a recycled holder never keeps
         * the highlight of its previous position.
         */
        public void bindData(OderSerchLeatlyListModel mMembers, int position) {

                // Highlight the tab at the selected position
                if (isPostin != null && !isPostin.isEmpty() && Integer.parseInt(isPostin) == position) {
                    rb_statistics_project.setBackgroundResource(R.drawable.baspoke_search_select_radius_true);
                    rb_statistics_project.setTextColor(mContext.getResources().getColor(R.color.white));

                } else {
                    rb_statistics_project.setBackgroundResource(R.drawable.baspoke_search_select_radius);
                    rb_statistics_project.setTextColor(mContext.getResources().getColor(R.color.appThemeTextColorBlack));
                }

            rb_statistics_project.setText(mMembers.getServiceName());
        }
    }
}
