/*
 * Shows past goods search keywords, one text row per SearchTable entry held in the base adapter's
 * list. onBindViewHolder looks up the entry by position, and the holder displays its keyword.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.db.SearchTable;

import java.util.List;

public class GoodsSearchHistoryAdapter extends BaseRecyclerAdapter<SearchTable, GoodsSearchHistoryAdapter.GoodsSearchHistoryViewHolder> {
	public GoodsSearchHistoryAdapter(Context context, List<SearchTable> data) {
		super(context, data);
	}

	@Override
	public GoodsSearchHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The row layout is inflated without attaching so that the RecyclerView can attach it
		// itself.
		return new GoodsSearchHistoryViewHolder(layoutInflater.inflate(R.layout.item_goods_search_history, parent, false));
	}

	@Override
	public void onBindViewHolder(GoodsSearchHistoryViewHolder holder, int position) {
		// The base class's binding runs first, then the keyword is set.
		super.onBindViewHolder(holder, position);
		holder.bindData(data.get(position));
	}

	public class GoodsSearchHistoryViewHolder extends ViewHolder {
		private TextView tvGoodsSearchHistory;
		public GoodsSearchHistoryViewHolder(View itemView) {
			super(itemView);
			tvGoodsSearchHistory = (TextView) itemView.findViewById(R.id.tv_goods_search_history);
		}

		public void bindData(SearchTable item){
			tvGoodsSearchHistory.setText(item.getKeyWord());
		}
	}
}
