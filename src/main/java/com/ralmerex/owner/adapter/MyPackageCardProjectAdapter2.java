/*
 * Shows a user's package cards as swipeable rows, each with a nested list of at most five package
 * items. Each row's root view reports open and touch events back to the adapter, and the adapter
 * keeps the one open row in the shared field mMenu. A touch on another row, or a tap on a row's
 * content, closes that open row first. Item taps, delete taps and sub-item taps are passed to the
 * hosting Context or start the detail screen. Rows whose status is not "normal" get gray styling
 * and a visible delete button.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.MyPackageEntity;
import com.ralmerex.owner.ui.packagecardproject.MyPackageCardDetailActivity;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.TimeUtils;
import com.ralmerex.owner.widget.SlidingButtonView;
import com.calrilor.EasyRecyclerView;
import com.calrilor.adapter.BaseViewHolder;
import com.calrilor.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyPackageCardProjectAdapter2 extends RecyclerArrayAdapter<MyPackageEntity> implements SlidingButtonView.IonSlidingButtonListener {

    /**
     * Used for screen metrics, colors, the detail Intent and the cast to the click listener in
     * each view holder.
     */
    private Context ctx;

    /**
     * Assigned in every view holder constructor by casting the adapter's Context, so that Context
     * must implement IonSlidingViewClickListener or creating a row throws ClassCastException.
     */
    private IonSlidingViewClickListener mIDeleteBtnClickListener;
    /**
     * The row whose sliding menu is open, or null when none is. All rows share this one slot,
     * which keeps at most one menu open.
     */
    private SlidingButtonView mMenu = null;

    public MyPackageCardProjectAdapter2(Context context) {
        super(context);
        ctx = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyPackageCardProjectViewHolder(parent);
    }

    @Override
    public void onMenuIsOpen(View view) {
        // Called by a row's SlidingButtonView once its menu has opened; it only records the row
        // and does not close any other.
        mMenu = (SlidingButtonView) view;
    }

    @Override
    public void onDownOrMove(SlidingButtonView slidingButtonView) {
        // Touching the same row that is open leaves it open; touching any other row closes the
        // recorded one.
        if (menuIsOpen()) {
            if (mMenu != slidingButtonView) {
                closeMenu();
            }
        }
    }

    /**
     * Requires mMenu to be non-null, or mMenu.closeMenu() throws NullPointerException; each caller
     * here checks menuIsOpen() first.
     */
    public void closeMenu() {
        mMenu.closeMenu();
        mMenu = null;
    }

    /**
     * Returns a boxed Boolean that is true whenever a row has reported itself open and has not
     * been closed since.
     */
    public Boolean menuIsOpen() {
        if (mMenu != null) {
            return true;
        }
        return false;
    }

    public interface IonSlidingViewClickListener {
        void onItemClick(View view, int position, MyPackageEntity model);

        void onDeleteBtnCilck(View view, int position, MyPackageEntity model);
    }

    /**
     * Removes from the adapter's backing list and notifies the same index; an out-of-range
     * position makes the list removal throw before any notification.
     */
    public void removeData(int position) {
        mObjects.remove(position);
        notifyItemRemoved(position);
    }

    class MyPackageCardProjectViewHolder extends BaseViewHolder<MyPackageEntity> {

        private LinearLayout ll_bg_b;
        private TextView tv_package_name;
        private EasyRecyclerView easy_recycleview_sub;
        private TextView tv_use_time;
        private TextView tv_use_store;
        private ImageView img_expired;
        private RelativeLayout relat_give_amount;
        private TextView tv_give_amount;
        public ViewGroup layout_content;
        private LinearLayout tv_delete;

        private MyPackageSubAdapter myPackageSubAdapter;

        public MyPackageCardProjectViewHolder(ViewGroup itemView) {
            super(itemView, R.layout.item_new_mypackage);
            ll_bg_b = $(R.id.ll_bg_b);
            tv_package_name = $(R.id.tv_package_name);
            easy_recycleview_sub = $(R.id.easy_recycleview_sub);
            tv_use_time = $(R.id.tv_use_time);
            tv_use_store = $(R.id.tv_use_store);
            img_expired = $(R.id.img_expired);
            relat_give_amount = $(R.id.relat_give_amount);
            tv_give_amount = $(R.id.tv_give_amount);
            layout_content = $(R.id.layout_content);
            tv_delete = $(R.id.tv_delete);

            // 删除
            mIDeleteBtnClickListener = ((IonSlidingViewClickListener) ctx);
            // The root of item_new_mypackage must be a SlidingButtonView. Registering the outer
            // adapter lets every row update the shared mMenu.
            SlidingButtonView mSlidingButtonView = ((SlidingButtonView) this.itemView);
            mSlidingButtonView.setSlidingButtonListener(MyPackageCardProjectAdapter2.this);

        }

        @Override
        public void setData(final MyPackageEntity model) {
            // These sizes are reapplied on every bind. The content is as wide as the phone screen
            // and gets 12dp of padding on each side, converted to pixels by dip2px.
            layout_content.getLayoutParams().width = PhoneUtils.getPhoneWidth(ctx);//设置当前控件布局的宽度
            layout_content.setPadding(PhoneUtils.dip2px(ctx, 12), 0, PhoneUtils.dip2px(ctx, 12), 0);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tv_delete.getLayoutParams();
            params.setMargins(PhoneUtils.dip2px(ctx, 2), 0, PhoneUtils.dip2px(ctx, 10), 0);
            tv_delete.setLayoutParams(params);

            // Only the exact value "normal" counts as active; any other status shows the delete
            // button, the expired image and gray colors. A null status throws on equals.
            final String status = model.getStatus();

            if (status.equals("normal")) {
                tv_delete.setVisibility(View.GONE);
            } else {
                tv_delete.setVisibility(View.VISIBLE);
            }

            // 列表点击
            layout_content.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // While any row's menu is open, a tap only closes that menu and does not
                    // report an item click.
                    if (menuIsOpen()) {
                        closeMenu();
                    } else {
                        // The position is read at click time rather than bind time, so it matches
                        // the current layout after rows have been removed.
                        int n = getLayoutPosition();
                        mIDeleteBtnClickListener.onItemClick(v, n, model);
                    }
                }
            });

            // 删除
            tv_delete.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The position, view and model are passed to the Context listener; the adapter
                    // itself does not remove the row here.
                    int n = getLayoutPosition();
                    mIDeleteBtnClickListener.onDeleteBtnCilck(v, n, model);
                }
            });

            long startTime = model.getStartTime();
            long endTime = model.getEndTime();
            // If either timestamp is 0, the card is shown as permanently valid instead of showing
            // a date range.
            if (startTime == 0 || endTime == 0) {
                tv_use_time.setText("有效期: " + "永久有效");
            } else {
                // Both timestamps go through the same TimeUtils formatter and are joined by "-".
                tv_use_time.setText("有效期: " + TimeUtils.formatTimeDifference4(startTime) + "-" + TimeUtils.formatTimeDifference4(endTime));
            }
            tv_use_store.setText("限" + model.getStoreName() + "使用");
            tv_package_name.setText(model.getPackageName());

            if (!status.equals("normal")) {
                img_expired.setVisibility(View.VISIBLE);
                ll_bg_b.setBackgroundResource(R.drawable.package_top_gray);//失效背景

                tv_use_time.setTextColor(ctx.getResources().getColor(R.color.my_package_used_title));
                tv_use_store.setTextColor(ctx.getResources().getColor(R.color.my_package_used_title));
            } else {
                img_expired.setVisibility(View.GONE);
                ll_bg_b.setBackgroundResource(R.drawable.package_top_blue);//正常背景

                tv_use_time.setTextColor(ctx.getResources().getColor(R.color.my_package_normal_title));
                tv_use_store.setTextColor(ctx.getResources().getColor(R.color.appThemeColor));
            }

            // A new layout manager and sub-adapter are created on each bind. The parent's status
            // is passed in so the sub-rows use the same blue or gray styling.
            easy_recycleview_sub.setLayoutManager(new LinearLayoutManager(ctx));
            myPackageSubAdapter = new MyPackageSubAdapter(ctx,status);
            easy_recycleview_sub.setAdapter(myPackageSubAdapter);
            List<MyPackageEntity.ItemListBean> itemLists = new ArrayList<>();
            // Copies only indices 0 to 4. For example, 8 items give 5 sub-rows, and the loop still
            // visits all 8. A null or empty list gives an empty sub-list.
            if (model.getItemList() != null && model.getItemList().size() != 0) {
                for (int i = 0; i < model.getItemList().size(); i++) {
                    if (i < 5) {
                        itemLists.add(model.getItemList().get(i));//最多展示5条
                    }
                }
            }

            myPackageSubAdapter.addAll(itemLists);
            myPackageSubAdapter.setOnItemClickListener(new OnItemClickListener<MyPackageEntity.ItemListBean>() {
                @Override
                public void onItemClick(View view, int i, MyPackageEntity.ItemListBean singleCards) {
                    //点击跳转到套餐详情
                    if (PhoneUtils.isNetworkConnected(ctx)) {
                        // Opens the detail only when the network is connected; otherwise the tap
                        // does nothing. Every sub-row passes the parent package's userPackageId,
                        // not anything from the tapped item.
                        Intent toProjectCardDetailIntent = new Intent(ctx, MyPackageCardDetailActivity.class);
                        toProjectCardDetailIntent.putExtra("userPackageId", model.getUserPackageId());
                        ctx.startActivity(toProjectCardDetailIntent);
                    }
                }
            });

        }

    }

    /**
     * Status is fixed when the adapter is constructed; each parent bind creates a new sub-adapter.
     */
    class MyPackageSubAdapter extends RecyclerArrayAdapter<MyPackageEntity.ItemListBean> {
        private String status;

        public MyPackageSubAdapter(Context context,String status) {
            super(context);
            this.status = status;
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyPackageSubViewHolder(parent);
        }

        class MyPackageSubViewHolder extends BaseViewHolder<MyPackageEntity.ItemListBean> {

            private LinearLayout llSubBg;
            private TextView tv_name;
            private TextView tv_sum_number;
            private TextView tv_used_number;

            public MyPackageSubViewHolder(ViewGroup itemView) {
                super(itemView, R.layout.item_my_package_sub);

                llSubBg = $(R.id.ll_sub_bg);
                tv_name = $(R.id.tv_name);
                tv_sum_number = $(R.id.tv_sum_number);
                tv_used_number = $(R.id.tv_used_number);
            }

            @Override
            public void setData(MyPackageEntity.ItemListBean itemListBean) {
                tv_name.setText(itemListBean.getItemName());

                // "normal" gives a blue background and every other status a gray one, matching the
                // parent card's background.
                if (status.equals("normal")) {
                    llSubBg.setBackgroundResource(R.drawable.package_sub_item_blue);//背景颜色
                } else {
                    llSubBg.setBackgroundResource(R.drawable.package_sub_item_gray);//背景颜色
                }

                if (!itemListBean.isUnlimitedCount()) {
                    tv_sum_number.setText("不限次");//总次数
                    tv_used_number.setText("不限次");//已用次数
                } else {
                    tv_sum_number.setText(itemListBean.getTotalCount() + "");//总次数
                    tv_used_number.setText(itemListBean.getCount()+"");//已用次数
                }
            }
        }
    }

}
