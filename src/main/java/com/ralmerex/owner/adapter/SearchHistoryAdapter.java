/*
 * Lists saved search history entries, one item_search_history_recycler row per entry showing its
 * keyword. The caller supplies the entries in the constructor, and onBindViewHolder hands each
 * entry to its holder after the base class bind.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.db.SearchTable;

import java.util.List;

/**
 * 功能 搜索历史adapter
 */

public class SearchHistoryAdapter extends BaseRecyclerAdapter<SearchTable, SearchHistoryAdapter.SearchHistoryViewHolder> {


    public SearchHistoryAdapter(Context context, List<SearchTable> data) {
        super(context, data);
    }


    @Override
    public SearchHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View searchHistoryViewHolder = layoutInflater.inflate(R.layout.item_search_history_recycler, parent, false);
        return new SearchHistoryViewHolder(searchHistoryViewHolder);
    }

    @Override
    public void onBindViewHolder(SearchHistoryViewHolder holder, int position) {
        // The base bind runs first; then the holder gets the entry at the same position.
        super.onBindViewHolder(holder, position);
        holder.bindData(data.get(position));
    }

    public class SearchHistoryViewHolder extends ViewHolder {

        public TextView tvKeyword;

        public SearchHistoryViewHolder(View itemView) {
            super(itemView);
            tvKeyword = (TextView) itemView.findViewById(R.id.tv_search_history_item_keyword);
        }

        public void bindData(SearchTable data) {

            // The keyword is shown exactly as stored in the entry.
            tvKeyword.setText(data.getKeyWord());
        }
    }


}
