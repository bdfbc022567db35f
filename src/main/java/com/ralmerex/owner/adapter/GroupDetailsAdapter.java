/*
 * Lists group members, one username per row, and finds each username's avatar and nickname through
 * MessageHelper's user info lookup. The adapter keeps the group owner's username and a show type,
 * both set by the first constructor. Each bind goes from onBindViewHolder to the holder's
 * bindData, which in details mode fills the avatar, the nickname and the owner mark from the
 * getters here. isOwner compares the stored owner with the user currently logged in to EMClient,
 * and it is false while no owner is known.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.widget.RoundImageView;
import com.easemob.cases.MessageHelper;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.x;

public class GroupDetailsAdapter extends BaseRecyclerAdapter<String, GroupDetailsAdapter.GroupDetailsViewHolder> {
    /**
     * Username of the group owner; it stays null when the second constructor is used, so isOwner
     * returns false and no row gets the owner mark.
     */
    private String groupOwner;

    public static final int SHOW_TYPE_DETAILS = 0;
    public static final int SHOW_TYPE_ALL = 1;
    /**
     * Chosen once per adapter, so every holder reads the same value in its constructor and in
     * bindData.
     */
    private int showType = 0;  //显示类型

    public interface GroupOperationListener {
        void addMember();

        void removeMember(String username);

    }

    /**
     * 显示类型为群聊信息
     *
     * @param context
     * @param list
     */
    public GroupDetailsAdapter(Context context, List<String> list, int showType, String groupOwner) {
        // Use this constructor for the group details screen; it passes no divider or click flags
        // to the base adapter.
        super(context, list);
        this.showType = showType;
        this.groupOwner = groupOwner;
    }

    /**
     * Leaves showType at SHOW_TYPE_DETAILS and groupOwner at null.
     */
    public GroupDetailsAdapter(Context context, List<String> list, boolean showDivider, boolean showItemClick) {
        super(context, list, showDivider, showItemClick);
    }


    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    /**
     * Reads the base adapter's data list directly, so a position outside the list throws
     * IndexOutOfBoundsException.
     */
    public String getItem(int position) {
        return data.get(position);
    }

    /**
     * 判断当前用户是否是群主
     *
     * @return
     */
    public boolean isOwner() {
        //群没拿到
        if (groupOwner == null)
            return false;
        // Comparing in this order means a null current user gives false rather than an exception.
        return groupOwner.equals(EMClient.getInstance().getCurrentUser());
    }


    /**
     * 获取对应的头像地址
     * @param position
     * @return
     */
    public String getAvatar(int position){
        // Each call repeats the user info lookup for the username at this position, and returns
        // null when no user info exists.
        EaseUser easeUser = MessageHelper.getInstance().getUserInfo(getItem(position));
        if (easeUser == null){
            return null;
        }
        return easeUser.getAvatar();
    }

    /**
     * 获取昵称
     * @param position
     * @return
     */
    public String getNick(int position){
        EaseUser easeUser = MessageHelper.getInstance().getUserInfo(getItem(position));
        if (easeUser == null){
            return null;
        }
        return easeUser.getNick();
    }

    @Override
    public void onBindViewHolder(GroupDetailsViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.bindData(position);
    }

    @Override
    public GroupDetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both branches inflate the same row layout; showType only changes what the holder looks
        // up and binds.
        if (showType == SHOW_TYPE_DETAILS) {
            return new GroupDetailsViewHolder(layoutInflater.inflate(R.layout.item_group_details_recycler, parent, false));
        } else {
            return new GroupDetailsViewHolder(layoutInflater.inflate(R.layout.item_group_details_recycler, parent, false));
        }
    }

    /**
     * 群聊详情Item
     */
    public class GroupDetailsViewHolder extends BaseRecyclerAdapter.ViewHolder {
        private RoundImageView ivAvatar;
        private TextView tvNick;
        private ImageView ivOwner;

        public GroupDetailsViewHolder(View itemView) {
            super(itemView);
            // In any other show type the three view fields stay null, and bindData does not touch
            // them.
            if (showType == SHOW_TYPE_DETAILS) {
                ivAvatar = (RoundImageView) itemView.findViewById(R.id.iv_item_avatar);
                tvNick = (TextView) itemView.findViewById(R.id.tv_item_nick);
                ivOwner = (ImageView) itemView.findViewById(R.id.iv_item_owner);
            }
        }

        /**
         * 绑定数据
         *
         * @param position
         */
        public void bindData(int position) {
            if (showType == SHOW_TYPE_DETAILS) {
                // The position tag is replaced by the url on the next step whenever an avatar url
                // exists.
                ivAvatar.setTag(position);
                //设置默认头像
                String url = getAvatar(position);
                if (!TextUtils.isEmpty(url)) {
                    ivAvatar.setTag(url);
                    // The callback covers the failed loads: success and finish add nothing, while
                    // error and cancel both put back the default portrait.
                    x.image().bind(ivAvatar, url, new Callback.CommonCallback<Drawable>() {
                        @Override
                        public void onSuccess(Drawable result) {

                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            //加载异常显示默认图片
                            ivAvatar.setImageResource(R.mipmap.icon_connect_portrait);
                        }

                        @Override
                        public void onCancelled(CancelledException cex) {
                            //取消显示默认图
                            ivAvatar.setImageResource(R.mipmap.icon_connect_portrait);
                        }

                        @Override
                        public void onFinished() {

                        }
                    });
                } else {
                    // A user with no info or an empty avatar url gets the default portrait right
                    // away, with no load started.
                    ivAvatar.setImageResource(R.mipmap.icon_connect_portrait);
                }
                // getNick runs twice here, so the lookup happens twice; when the nickname is null
                // or empty the raw username is shown instead.
                if (!TextUtils.isEmpty(getNick(position))) {
                    tvNick.setText(getNick(position));
                }else {
                    tvNick.setText(getItem(position));
                }

                //设置群主标记
                if (getItem(position).equals(groupOwner)) {
                    // INVISIBLE keeps the mark's space in the layout, so rows with and without the
                    // mark line up.
                    ivOwner.setVisibility(View.VISIBLE);
                } else {
                    ivOwner.setVisibility(View.INVISIBLE);
                }

            }

        }
    }

}
