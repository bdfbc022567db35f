/*
 * Binds case-show entries into rows with a title, a relative time, the first picture thumbnail and
 * a like button, and posts a like to the server when the button is tapped. The adapter only
 * creates holders. Each holder's setData fills the views, calls getPicUrl to pick the picture, and
 * sets a click listener that calls like. like sends the user's session and the entry id. On a
 * "true" flag it marks the model liked and redraws the button in place, so a later rebind shows
 * the same state.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.ralmerex.owner.R;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.CaseShowModel;
import com.ralmerex.owner.net.utils.JsonUtil;
import com.ralmerex.owner.utils.TimeUtils;
import com.ralmerex.owner.utils.glide.GlideUtils;
import com.calrilor.adapter.BaseViewHolder;
import com.calrilor.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**案例展示适配器**/
public class CaseShowAdapter extends RecyclerArrayAdapter<CaseShowModel.MyList> {
    /**
     * Context handed to every holder, which uses it for image loading and colour lookups.
     */
    private Context ctx;
    public CaseShowAdapter(Context context) {
        super(context);
        ctx=context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same holder type, so the view type is ignored.
        return new CaseShowViewHolder(parent,ctx);
    }

    class CaseShowViewHolder extends BaseViewHolder<CaseShowModel.MyList>{

        private TextView tv_case_show_title;
        private TextView tv_time;
        private ImageView img_case_show;
        private ImageView img_likes;
        private LinearLayout line_like;
        private TextView tv_like;
        private Context ctx;
        /**
         * Thumbnail URLs picked by getPicUrl for the current bind; it is replaced on each call and
         * holds at most one entry.
         */
        private List<String> listimg=null;

        public CaseShowViewHolder(ViewGroup parent, Context ctx) {
            super(parent, R.layout.item_case_show);
            this.ctx=ctx;
            tv_case_show_title=$(R.id.tv_case_show_title);
            tv_time=$(R.id.tv_time);
            img_case_show=$(R.id.img_case_show);
            img_likes=$(R.id.img_likes);
            line_like=$(R.id.line_like);
            tv_like=$(R.id.tv_like);
        }

        @Override
        public void setData(final CaseShowModel.MyList model) {
            tv_case_show_title.setText(model.getTitle());
            String time=model.getCreateTime();
            // The create time arrives as a numeric string; it is parsed as a long and turned into
            // a relative-time label by TimeUtils.
            time= TimeUtils.formatTimeDifference2(Long.parseLong(time));
            tv_time.setText(time);
            // Any exception from the picture lookup or the load is swallowed. A bad resource list
            // resets the image to the default icon, and the like state below is still bound.
            try{
                getPicUrl(model);
                // The size test checks only the raw resource list. If it holds items but none of
                // type pic, listimg is empty and get(0) throws, which lands in the catch below.
                // Example: a single resource of another type gives size 1, no thumbnail and the
                // default icon.
                if(model.getResList().size()>=1){
                    GlideUtils.loadImage(ctx, listimg.get(0), img_case_show, new GlideUtils.ImageLoadListener<String, GlideDrawable>() {
                        @Override
                        public void onLoadingComplete(String s, ImageView imageView, GlideDrawable glideDrawable) {

                        }

                        @Override
                        public void onLoadingError(String url, Exception e) {

                        }
                    }, R.mipmap.default_icon, R.mipmap.default_icon);
                }
            }catch(Exception e){
                img_case_show.setImageResource(R.mipmap.default_icon);
            }

            // Both branches set icon, text and colour, because a recycled holder would otherwise
            // keep the previous row's like look.
            if(model.isPraise()){
                img_likes.setImageResource(R.mipmap.icon_like_high);
                tv_like.setText("已赞");
                tv_like.setTextColor(ctx.getResources().getColor(R.color.appThemeColor));
            }else{
                img_likes.setImageResource(R.mipmap.icon_like_normal);
                tv_like.setText("点赞");
                tv_like.setTextColor(ctx.getResources().getColor(R.color.appThemeFontGray));
            }
            // A new listener on each bind captures this row's model. The check reads isPraise at
            // tap time, so once like succeeds and sets the flag, further taps send nothing.
            line_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                     if(!model.isPraise()){
                         like(model);
                     }
                }
            });
        }
        /**取第一张图片的缩略图地址**/
        private void getPicUrl(CaseShowModel.MyList model){
            listimg=new ArrayList<>();
            for(int i=0;i<model.getResList().size();i++){
                if(model.getResList().get(i).getInfoResType().equals("pic")){
                    listimg.add(model.getResList().get(i).getThumbnailUrl());
                    // Stops at the first pic resource, so listimg ends with zero or one URL;
                    // resources of other types are skipped.
                    if(listimg.size()==1){
                       return;
                    }
                }
            }
        }
        /**点赞**/
        private void like(final CaseShowModel.MyList model){
            String url="https://api.shop.example/own/praiseCaseShows";
            RequestParams params=new RequestParams(url);
            // The session comes from the stored login info for this context; it and the entry id
            // are sent as POST body fields.
            params.addBodyParameter("session",UserHelper.getInstance().getSessionInfoModel(getContext()).getSession());
            params.addBodyParameter("infoId",model.getInfoId()+"");

            // The reply arrives asynchronously, and the callback changes the model and this
            // holder's views directly, without a rebind.
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                      // Only a flag of exactly "true" marks the item liked and switches the button
                      // to the liked look. Any other reply, an error or a cancel leaves it unchanged.
                      String flag=JsonUtil.getJsonValuesString(result,"flag");
                      if(flag.equals("true")){
                          model.setPraise(true);
                          img_likes.setImageResource(R.mipmap.icon_like_high);
                          tv_like.setText("已赞");
                          tv_like.setTextColor(ctx.getResources().getColor(R.color.appThemeColor));
                      }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {

                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });
        }
    }
}
