/*
 * Binds a store entry that has a video into the item_store_type_tvandvideo row, showing its title,
 * description, relative creation time and a cover image. getVideoUrl rebuilds listvideo on every
 * bind and keeps at most one thumbnail URL. setData then loads the cover from listvideo.get(0).
 */
package com.ralmerex.owner.ui.store.storeviewholder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.StoreActivityModel;
import com.ralmerex.owner.utils.TimeUtils;
import com.ralmerex.owner.utils.glide.GlideUtils;
import com.calrilor.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

//图文视频
public class StoreTvAndVideoViewHolder extends BaseViewHolder<StoreActivityModel.StoreList> {

	//视频列表
	private List<String> listvideo = null;

	private TextView tv_Title;
	private ImageView img_Play;
	private ImageView img_Bg;//视频封面
	private TextView tv_Time;
	private TextView tv_store_describe;
	private Context ctx;


	public StoreTvAndVideoViewHolder(ViewGroup parent, Context ctx) {
		super(parent, R.layout.item_store_type_tvandvideo);
		this.ctx = ctx;
		//init View
		tv_Title = $(R.id.tv_title);
		img_Play = $(R.id.img_play);
		img_Bg = $(R.id.img_bg);
		tv_Time = $(R.id.tv_time);
		tv_store_describe = $(R.id.tv_store_describe);

	}

	@Override
	public void setData(StoreActivityModel.StoreList storeList) {
		try {
			tv_Title.setText(storeList.getTitle());
			//视频描述
			tv_store_describe.setText(storeList.getContent());
			//视频上传时间
			String time = TimeUtils.formatTimeDifference2(Long.parseLong(storeList.getCreateTime()));
			tv_Time.setText(time);
			//视频封面
			getVideoUrl(storeList);
			// If no resource has resType "video", listvideo is empty and get(0) throws; the catch
			// swallows this and no cover is loaded. A bad createTime fails earlier, after the
			// title and description are already set.
			GlideUtils.loadImage(ctx, listvideo.get(0), img_Bg, new GlideUtils.ImageLoadListener<String, GlideDrawable>() {
				@Override
				public void onLoadingError(String s, Exception e) {

				}

				@Override
				public void onLoadingComplete(String s, ImageView imageView, GlideDrawable glideDrawable) {

				}
			}, R.mipmap.default_banner, R.mipmap.default_banner);
		} catch (Exception e) {

		}

	}

	private void getVideoUrl(StoreActivityModel.StoreList storeList) {
		// A new list on each bind stops a previous row's URL from being reused. A null resList
		// throws here, and that aborts the rest of setData.
		listvideo = new ArrayList<>();
		for(int i=0;i<storeList.getResList().size();i++){
			if(storeList.getResList().get(i).getResType().equals("video")) {
				listvideo.add(storeList.getResList().get(i).getThumbnailUrl());
			    // Returns on the first match, so listvideo never holds more than one URL.
			    if(listvideo.size()==1)return;
			}
		}
	}
}
