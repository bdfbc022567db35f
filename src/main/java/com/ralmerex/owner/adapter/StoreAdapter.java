/*
 * Picks one of three holder classes for each store activity item by looking at the types of its
 * resources. Image resources win over video, and anything else gets the default holder.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.ralmerex.owner.entity.StoreActivityModel;
import com.ralmerex.owner.ui.store.storeviewholder.StoreTvAndImgViewHolder;
import com.ralmerex.owner.ui.store.storeviewholder.StoreTvAndVideoViewHolder;
import com.ralmerex.owner.ui.store.storeviewholder.StoreTvDefaultViewHolder;
import com.calrilor.adapter.BaseViewHolder;
import com.calrilor.adapter.RecyclerArrayAdapter;

/**
 * 已经采取不同type的resType的实体数据进行区分，使用不同的布局和类型
 */
public class StoreAdapter extends RecyclerArrayAdapter<StoreActivityModel.StoreList> {

    private Context ctx;
    public static final String TYPE_TV_IMG_STRING = "pic";
    public static final String TYPE_TV_VIDEO_STRING = "video";
    public static final int TYPE_INVALID = 0;
    public static final int TYPE_TV_IMG = 1;
    public static final int TYPE_TV_VIDEO = 2;

    public StoreAdapter(Context context) {
        super(context);
        this.ctx = context;
    }

    @Override
    public int getViewType(int position) {
        return checkDataType(getItem(position));
    }

    /**
     * Each resType is joined with a trailing comma and the result is searched for substrings, with
     * pic tested first: resources typed video and pic give "video,pic," and so TYPE_TV_IMG, an
     * empty list gives "" and TYPE_INVALID, and any type that merely contains pic also matches.
     */
    private int checkDataType(StoreActivityModel.StoreList storeList) {
        StringBuffer type = new StringBuffer();
        for (int i = 0; i < storeList.getResList().size(); i++) {
            type.append(storeList.getResList().get(i).getResType() + ",");
        }
        if (type.toString().contains(TYPE_TV_IMG_STRING)) {
            return TYPE_TV_IMG;
        } else if (type.toString().contains(TYPE_TV_VIDEO_STRING)) {
            return TYPE_TV_VIDEO;
        } else {
            return TYPE_INVALID;
        }
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // TYPE_INVALID and any other value fall through to the default holder.
        switch (viewType) {
            case TYPE_TV_IMG:
                return new StoreTvAndImgViewHolder(parent, ctx);
            case TYPE_TV_VIDEO:
                return new StoreTvAndVideoViewHolder(parent, ctx);
            default:
                return new StoreTvDefaultViewHolder(parent, ctx);
        }
    }

}
