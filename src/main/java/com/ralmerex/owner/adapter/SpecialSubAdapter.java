/*
 * Binds the sub-items of one special section. The section type is fixed when the adapter is made,
 * and it picks the row layout and text colours for every row in that adapter. OnCreateViewHolder
 * ignores viewType and chooses the layout from type alone, so all holders in one adapter share a
 * layout. setData shortens long texts and loads the image with xUtils. It then recolours one text
 * view according to type and, for some types, according to whether the row is the first.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.ShoppingModel;
import com.calrilor.adapter.BaseViewHolder;
import com.calrilor.adapter.RecyclerArrayAdapter;

import org.xutils.image.ImageOptions;
import org.xutils.x;

public class SpecialSubAdapter extends RecyclerArrayAdapter<ShoppingModel.SpecialListBean.SubListBean> {
    /*------------------------显示页面的类型标识------------------------*/
    private static final int ITEM_TYPE0 = 0;
    private static final int ITEM_TYPE1 = 1;
    private static final int ITEM_TYPE2 = 2;
    private static final int ITEM_TYPE3 = 3;
    private static final int ITEM_TYPE4 = 4;
    private static final int ITEM_TYPE5 = 5;
    private static final int ITEM_TYPE6 = 6;
    private static final int ITEM_TYPE7 = 7;

    private Context mContext;
    /**
     * The switches below handle 0 to 7; any other value gets the first layout and no colour
     * change.
     */
    private int type;

    public SpecialSubAdapter(Context context, int type) {
        super(context);
        this.type = type;
        this.mContext = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        SpecialSubViewHolder viewHolder = null;
        // Several types share layouts: 0, 2 and any unknown type use type1; 1 uses type2; 3 and 4
        // use type4; 5 and 7 use type5; 6 uses type7.
        switch (type) {
            case 0:
                viewHolder = new SpecialSubViewHolder(parent, R.layout.item_shopping_special_type1);
                break;
            case 1:
                viewHolder = new SpecialSubViewHolder(parent, R.layout.item_shopping_special_type2);
                break;
            case 2:
                viewHolder = new SpecialSubViewHolder(parent, R.layout.item_shopping_special_type1);
                break;
            case 3:
                viewHolder = new SpecialSubViewHolder(parent, R.layout.item_shopping_special_type4);
                break;
            case 4:
                viewHolder = new SpecialSubViewHolder(parent, R.layout.item_shopping_special_type4);
                break;
            case 5:
                viewHolder = new SpecialSubViewHolder(parent, R.layout.item_shopping_special_type5);
                break;
            case 6:
                viewHolder = new SpecialSubViewHolder(parent, R.layout.item_shopping_special_type7);
                break;
            case 7:
                viewHolder = new SpecialSubViewHolder(parent, R.layout.item_shopping_special_type5);
                break;
            default:
                viewHolder = new SpecialSubViewHolder(parent, R.layout.item_shopping_special_type1);
                break;
        }
        return viewHolder;
    }

    private class SpecialSubViewHolder extends BaseViewHolder<ShoppingModel.SpecialListBean.SubListBean> {
        private TextView tvSpecialTitle;
        private TextView tvSpecialDec1;
        private TextView tvSpecialDec2;
        private ImageView ivSpecialImg;

        /**
         * The same four view ids are looked up whichever layout was chosen.
         */
        public SpecialSubViewHolder(ViewGroup parent, int layoutId) {
            // 根据layoutId使用不同的布局
            super(parent, layoutId);
            tvSpecialTitle = $(R.id.tv_special_title);
            tvSpecialDec1 = $(R.id.tv_special_descrtion1);
            tvSpecialDec2 = $(R.id.tv_special_descrtion2);
            ivSpecialImg = $(R.id.iv_special_img);
        }

        @Override
        public void setData(ShoppingModel.SpecialListBean.SubListBean data) {
            super.setData(data);
            // Titles of 5 or more characters keep only their first 3 plus an ellipsis, so "ABCDE"
            // shows as "ABC...", while a 4-character title shows whole and null is set as is.
            if (data.getTitle() != null && data.getTitle().length() >= 5) {
                tvSpecialTitle.setText(data.getTitle().substring(0, 3) + "...");
            } else {
                tvSpecialTitle.setText(data.getTitle());
            }
            // The first description uses the same 5-character limit but keeps 4 characters, so
            // "ABCDE" becomes "ABCD...".
            if (data.getDescription1() != null && data.getDescription1().length() >= 5) {
                tvSpecialDec1.setText(data.getDescription1().substring(0, 4) + "...");
            } else {
                tvSpecialDec1.setText(data.getDescription1());
            }
            // The second description is cut only when longer than 5, so a 5-character text shows
            // whole and a 6-character one keeps 4 plus an ellipsis.
            if (data.getDescription2() != null && data.getDescription2().length() > 5) {
                tvSpecialDec2.setText(data.getDescription2().substring(0, 4) + "...");
            } else {
                tvSpecialDec2.setText(data.getDescription2());
            }
            ImageOptions imageOptions = new ImageOptions.Builder()
                    .setFailureDrawableId(R.mipmap.icon_goods_list_default)
                    .setLoadingDrawableId(R.mipmap.icon_goods_list_default)
                    .build();
            // A fixed suffix is appended to the logo address before loading; with a null logo, the
            // concatenation yields the text null followed by the suffix.
            x.image().bind(ivSpecialImg, (data.getLogo() + "-src"), imageOptions);
            // Types 0 and 5 leave the layout's colours alone, and the other types recolour a text
            // view on every bind.
            switch (type) {
                case 0:
                    break;
                case 1:
                    tvSpecialDec1.setTextColor(mContext.getResources().getColor(R.color.appThemeSub2TitleColor));
                    break;
                case 2:
                    // Only the row at layout position 0 takes the sub-title colour, and both
                    // branches set a colour, so a recycled holder never carries over the first
                    // row's colour.
                    if (getLayoutPosition() == 0) {
                        tvSpecialDec1.setTextColor(mContext.getResources().getColor(R.color.appThemeSub2TitleColor));
                    } else {
                        tvSpecialDec1.setTextColor(mContext.getResources().getColor(R.color.shopping_blue));
                    }
                    break;
                case 3:
                    tvSpecialDec1.setTextColor(mContext.getResources().getColor(R.color.shopping_blue));
                    break;
                case 4:
                    tvSpecialDec1.setTextColor(mContext.getResources().getColor(R.color.shopping_blue));
                    break;
                case 5:
                    break;
                case 6:
                    // For type 6 the title changes instead: yellow on the first row and black on
                    // the rest.
                    if (getLayoutPosition() == 0) {
                        tvSpecialTitle.setTextColor(mContext.getResources().getColor(R.color.shopping_yellow));
                    } else {
                        tvSpecialTitle.setTextColor(mContext.getResources().getColor(R.color.black));
                    }
                    break;
                case 7:
                    tvSpecialDec1.setTextColor(mContext.getResources().getColor(R.color.appThemeSub2TitleColor));
                    break;
                default:
                    break;
            }
        }
    }
}
