/*
 * Shows a list of order reviews. Each row holds the reviewer's name and avatar, the review time
 * and spec, the review text, the star rating, the reviewed goods with its price, and a five-column
 * grid of attached picture thumbnails. The outer adapter creates a holder per row, and the
 * holder's setData fills the views and builds a fresh inner grid adapter for the pictures. Tapping
 * a thumbnail opens ImagePagerUtilActivity with the full-size URLs collected for that row and the
 * tapped index.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.GetCommentModel;
import com.ralmerex.owner.utils.ImagePagerUtilActivity;
import com.ralmerex.owner.utils.TimeUtils;
import com.ralmerex.owner.utils.glide.GlideUtils;
import com.ralmerex.owner.widget.RoundImageView;
import com.calrilor.EasyRecyclerView;
import com.calrilor.adapter.BaseViewHolder;
import com.calrilor.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;

public class GetCommenOrderAdapter extends RecyclerArrayAdapter<GetCommentModel> {
    private Context context;

    public GetCommenOrderAdapter(Context ctx) {
        super(ctx);
        this.context = ctx;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommenViewHolder(parent);
    }


    /**
     * This is an inner, non-static holder, so it reaches the adapter's context for Glide loads and
     * for the pager launch.
     */
    class CommenViewHolder extends BaseViewHolder<GetCommentModel> {
        private RoundImageView roundImgview;
        private TextView tvUserName;
        private TextView tvSpecGroupKey;
        private TextView tvNote;
        private ImageView imgProduct;
        private TextView tvProductDescription;
        private TextView tvProductPrice;
        private RatingBar ratingbarEvaluate;
        private EasyRecyclerView rvImg;
        private SeeEvaluateImgAdapter adapter;
        /**
         * Holds the full-size picture URLs of the row currently bound; it is rebuilt on every
         * setData and read later by the thumbnail click listener.
         */
        private ArrayList<String> picListRec = new ArrayList<>();

        public CommenViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_get_commen_order);
            roundImgview = $(R.id.roundimgview);
            tvUserName = $(R.id.tv_user_name);
            tvSpecGroupKey = $(R.id.tv_specgroupkey);
            tvNote = $(R.id.tv_note);
            imgProduct = $(R.id.img_product);
            tvProductDescription = $(R.id.tv_product_description);
            tvProductPrice = $(R.id.tv_product_price);
            ratingbarEvaluate = $(R.id.ratingbar_evaluate);
            rvImg = $(R.id.rv_img);
        }

        @Override
        public void setData(final GetCommentModel data) {
            super.setData(data);
            tvUserName.setText(data.getNickName());
            // The review time and the spec value share one line, separated by two spaces.
            String s = TimeUtils.formatTimeDifference3(data.getCommentTime());
            tvSpecGroupKey.setText(s + "  " + data.getSpecValue());
            tvNote.setText(data.getContent());
            tvProductDescription.setText(data.getGoodsName());
            // Two decimals are always shown, so a price of 12.5 becomes ￥12.50.
            tvProductPrice.setText("￥" + String.format("%.2f", data.getPrice()));
            ratingbarEvaluate.setRating(data.getStar());
            // A new grid adapter and layout manager are set on every bind, so thumbnails from an
            // earlier item bound to this holder are not carried over.
            rvImg.setAdapter(adapter = new SeeEvaluateImgAdapter(context));
            GridLayoutManager layoutManager = new GridLayoutManager(context, 5);
            rvImg.setLayoutManager(layoutManager);
            // getPics() must not be null here and below; its order fixes both the thumbnail order
            // and the pager index.
            adapter.addAll(data.getPics());
            // the holder is reused, so drop the previous item's picture urls
            picListRec.clear();
            if (data.getPics().size() > 0) {
                for (int i = 0; i < data.getPics().size(); i++) {
                    String resUrl = data.getPics().get(i).getResUrl();
                    picListRec.add(resUrl);
                }
            }
            // The click position comes from the grid adapter. Because picListRec was filled from
            // getPics() in the same order, position 2 opens the third full-size URL.
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, Object data) {
                    // The tapped thumbnail's measured size is passed to the pager along with the
                    // URL list.
                    ImagePagerUtilActivity.ImageSize imageSize = new ImagePagerUtilActivity.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                    ImagePagerUtilActivity.startImagePagerActivity(context, picListRec, position, imageSize);
                }
            });

            //显示用户图像
            GlideUtils.loadImage(context, data.getUserLogo(), roundImgview, new GlideUtils.ImageLoadListener<String, GlideDrawable>() {
                @Override
                public void onLoadingComplete(String uri, ImageView view, GlideDrawable resource) {

                }

                @Override
                public void onLoadingError(String uri, Exception e) {

                }
            }, R.mipmap.default_icon,R.mipmap.default_icon);
            //显示商品图像
            GlideUtils.loadImage(context, data.getGoodsLogo(), imgProduct, new GlideUtils.ImageLoadListener<String, GlideDrawable>() {
                @Override
                public void onLoadingComplete(String uri, ImageView view, GlideDrawable resource) {

                }

                @Override
                public void onLoadingError(String uri, Exception e) {

                }
            }, R.mipmap.default_icon,R.mipmap.default_icon);
        }
    }

  /**
   * Grid adapter for one review's pictures. As an inner class of GetCommenOrderAdapter it is
   * created on each CommenViewHolder bind, and it loads thumbnails rather than the full-size URLs
   * the pager uses.
   */
  class SeeEvaluateImgAdapter extends RecyclerArrayAdapter<GetCommentModel.PicsBean> {
    private Context context;

    public SeeEvaluateImgAdapter(Context ctx) {
        super(ctx);
        this.context = ctx;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new SubImgViewHolder(parent,context);
    }

    class SubImgViewHolder extends BaseViewHolder<GetCommentModel.PicsBean> {
        private ImageView imgSub;

        public SubImgViewHolder(ViewGroup parent, Context ctx) {
            super(parent, R.layout.item_see_evaluate_img);
                    imgSub = $(R.id.img_sub);
        }

        @Override
        public void setData(GetCommentModel.PicsBean data) {
            super.setData(data);
            // Each cell loads getThumbnailUrl() through GlideUtils using the enclosing adapter's
            // context. Both listener callbacks are empty, so a load result triggers nothing
            // further here.
            GlideUtils.loadImage(context, data.getThumbnailUrl(), imgSub, new GlideUtils.ImageLoadListener<String, GlideDrawable>() {
                @Override
                public void onLoadingComplete(String uri, ImageView view, GlideDrawable resource) {

                }

                @Override
                public void onLoadingError(String uri, Exception e) {

                }
            }, R.mipmap.default_icon,R.mipmap.default_icon);
        }
    }
}
}
