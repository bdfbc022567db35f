/*
 * Lists a user's collected articles, each with title, relative time, view count, cover image and a
 * delete button inside a slide layout. Delete taps go to an optional DeletedListener with the row
 * position and the adapter's own data list. removeData drops one item and tells the RecyclerView,
 * so that later rows rebind with their new positions.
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
import com.ralmerex.owner.entity.UserCollectInfoModel;
import com.ralmerex.owner.utils.TimeUtils;
import com.ralmerex.owner.utils.glide.GlideUtils;

import java.util.List;

public class UserCollectInfoAdapter extends BaseRecyclerAdapter<UserCollectInfoModel.ListBean, UserCollectInfoAdapter.UserColectInfoHolder> {

    /**
     * When null, taps on the delete button do nothing.
     */
    private DeletedListener deleteListener;


    public void setDeleteListener(DeletedListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public interface DeletedListener {
        /**
         * mData is the adapter's data field itself, so changes the receiver makes to it affect
         * what the adapter shows.
         */
        void onClick(View view, int position, List<UserCollectInfoModel.ListBean> mData);
    }

    private Context context;

    /**
     * The load-more and refresh flags go straight to BaseRecyclerAdapter, which decides their
     * effect.
     */
    public UserCollectInfoAdapter(Context context, List<UserCollectInfoModel.ListBean> list, boolean loadMoreEnabled, boolean refreshEnabled) {
        super(context, list, loadMoreEnabled, refreshEnabled);
        this.context = context;
    }

    @Override
    public UserColectInfoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = layoutInflater.inflate(R.layout.item_user_collect_info, parent, false);
        return new UserColectInfoHolder(itemView);
    }

    @Override
    public void onBindViewHolder(UserColectInfoHolder holder, final int position) {
        // The base class binds first, then the row content is filled from the item at this
        // position.
        super.onBindViewHolder(holder, position);
        holder.bindData(data.get(position));

        // A new click listener is set on each bind, capturing this bind's position; rows must be
        // rebound after positions shift, which removeData's range notification triggers.
        holder.tvItemDeleteBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (deleteListener != null) {
                    deleteListener.onClick(v, position, UserCollectInfoAdapter.this.data);
                }


            }
        });


    }


    public class UserColectInfoHolder extends ViewHolder {

        private ImageView imgFindCarInformation;
        private TextView tvFindCarInfromationTitle, tvFindCarInfromationTime, tvFindCarInfromationRead;
        private LinearLayout slideButtonLayout;
        private TextView tvItemDeleteBtn;

        public UserColectInfoHolder(View itemView) {
            super(itemView);
            imgFindCarInformation = (ImageView) itemView.findViewById(R.id.img_find_car_information);
            tvFindCarInfromationTitle = (TextView) itemView.findViewById(R.id.tv_find_car_infromation_title);
            tvFindCarInfromationTime = (TextView) itemView.findViewById(R.id.tv_find_car_infromation_time);
            tvFindCarInfromationRead = (TextView) itemView.findViewById(R.id.tv_find_car_infromation_read);
            slideButtonLayout = (LinearLayout) itemView.findViewById(R.id.slide_button_layout);
            tvItemDeleteBtn = (TextView) itemView.findViewById(R.id.tv_item_delete_btn);

        }

        public void bindData(final UserCollectInfoModel.ListBean entity) {
            // Made visible on every bind, so the delete button is present on each row.
            slideButtonLayout.setVisibility(View.VISIBLE);

            tvFindCarInfromationTitle.setText(entity.getTitle());
            // Creation time is turned into display text in two steps, formatTimeDifference and
            // then getTimeRange.
            tvFindCarInfromationTime.setText(TimeUtils.getTimeRange(TimeUtils.formatTimeDifference(entity.getCreateTime())));
            // A view count of 25 shows as "25阅读".
            tvFindCarInfromationRead.setText(entity.getViewCount() + "阅读");

            GlideUtils.loadImage(context, entity.getCoverUrl(), imgFindCarInformation, new GlideUtils.ImageLoadListener<String, GlideDrawable>() {
                @Override
                public void onLoadingComplete(String uri, ImageView view, GlideDrawable resource) {
                }

                @Override
                public void onLoadingError(String uri, Exception e) {
                }
            }, R.mipmap.default_banner, R.mipmap.default_banner);

        }
    }

    /**
     * position must lie in 0..size-1, or List.remove throws IndexOutOfBoundsException before
     * anything is notified.
     */
    public void removeData(int position) {
        this.data.remove(position);
        notifyItemRemoved(position);
        // Rebinds the rows after the removed one; with 5 items and position 1 removed, 4 remain,
        // so positions 1 to 3 rebind and their click listeners get the new positions.
        notifyItemRangeChanged(position, this.data.size() - position);
    }
}
