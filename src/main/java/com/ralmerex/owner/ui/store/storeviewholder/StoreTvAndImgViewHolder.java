/*
 * Binds one store feed entry into the item_store row, showing its title, a relative creation time,
 * its text content and one thumbnail picture. setData fills the text views in order and then calls
 * loadPic. loadPic scans the entry's resource list for the first picture resource and passes that
 * resource's thumbnail URL to GlideUtils.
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

public class StoreTvAndImgViewHolder extends BaseViewHolder<StoreActivityModel.StoreList> {

    private TextView tv_store_title;
    private TextView tv_store_time;
    private ImageView img_store_picture;
    private TextView tv_store_describe;
    private Context ctx;

    public StoreTvAndImgViewHolder(ViewGroup parent, Context ctx) {
        super(parent, R.layout.item_store);
        this.ctx = ctx;
        //init View
        tv_store_title = $(R.id.tv_store_title);
        tv_store_time = $(R.id.tv_store_time);
        img_store_picture = $(R.id.img_store_picture);
        tv_store_describe = $(R.id.tv_store_describe);

    }

    @Override
    public void setData(StoreActivityModel.StoreList storeList) {
        try {
            tv_store_title.setText(storeList.getTitle());
            // createTime must be a numeric string. If parsing fails, control jumps to the empty
            // catch and the description and picture are never set by this call, so a recycled row
            // can keep an earlier entry's values.
            String time = TimeUtils.formatTimeDifference2(Long.parseLong(storeList.getCreateTime()));
            tv_store_time.setText(time);
            tv_store_describe.setText(storeList.getContent());
            loadPic(storeList);
        } catch (Exception e) {

        }
    }

    private void loadPic(StoreActivityModel.StoreList storeList) {
        try {
            // If resList is null, no load starts and the image view keeps whatever it already
            // shows.
            if (storeList.getResList() != null) {
                for (int i = 0; i < storeList.getResList().size(); i++) {
                    // Only the first entry whose resType equals "pic" is used. A null resType
                    // throws, and the outer catch swallows the exception.
                    if (storeList.getResList().get(i).getResType().equals("pic")) {
                        // default_banner is passed for both trailing drawable arguments, and both
                        // listener callbacks are empty.
                        GlideUtils.loadImage(ctx, storeList.getResList().get(i).getThumbnailUrl(), img_store_picture, new GlideUtils.ImageLoadListener<String, GlideDrawable>() {
                            @Override
                            public void onLoadingError(String s, Exception e) {

                            }

                            @Override
                            public void onLoadingComplete(String s, ImageView imageView, GlideDrawable glideDrawable) {

                            }

                        }, R.mipmap.default_banner, R.mipmap.default_banner);
                        // The method stops after the first picture, so any later pictures in the
                        // list are ignored.
                        return;
                    }
                }
            }

        } catch (Exception e) {

        }

    }
}
