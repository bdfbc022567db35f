/*
 * Shows a fixed list of store service entries, each row an icon from a drawable resource id and a
 * name, both read straight from StoreMoreModel.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.StoreMoreModel;
import com.calrilor.adapter.BaseViewHolder;
import com.calrilor.adapter.RecyclerArrayAdapter;

public class StoreMoreAdapter extends RecyclerArrayAdapter<StoreMoreModel> {


	public StoreMoreAdapter(Context context) {
		super(context);

	}
	
	@Override
	public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
		return new StoreMoreHolder(parent);
	}
	
	class StoreMoreHolder extends BaseViewHolder<StoreMoreModel> {

		private ImageView ivServiceImg;
		private TextView tvServiceName;

		public StoreMoreHolder(ViewGroup parent) {
			super(parent, R.layout.item_store_more_recycler);
			ivServiceImg = (ImageView) $(R.id.iv_service_img);
			tvServiceName = (TextView) $(R.id.tv_service_name);
		}

		@Override
		public void setData(StoreMoreModel model) {
			super.setData(model);
			// getImg() is used as a drawable resource id, not as a URL, so the model must hold a
			// valid resource id.
			ivServiceImg.setImageResource(model.getImg());
			tvServiceName.setText(model.getName());
		}
	} 
}
