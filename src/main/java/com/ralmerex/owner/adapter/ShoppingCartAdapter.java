/*
 * Binds shopping-cart goods rows and tracks which rows are ticked, in two modes chosen by
 * isPopShow: edit mode records ticks in deleteData, and the other mode records them in
 * settlementData. Both lists belong to the caller and are changed in place, so the caller sees
 * each tick at once, and GoodsSelectListener is handed both lists after each checkbox change. The
 * host switches mode with switchPopShow and forces every row with checkAll. It must then call
 * switchCheckAll so that rows show their own list state again. Each of these calls rebinds the
 * rows through bindData.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.GoodsEntity;
import com.ralmerex.owner.utils.glide.GlideUtils;

import java.util.List;

public class ShoppingCartAdapter extends BaseRecyclerAdapter<GoodsEntity, ShoppingCartAdapter.ShoppingCartViewHolder> {
    private Context context;
    private PopShowListener popShowListener;
    private GoodsSelectListener goodsSelectListener;
    private CheckAllListener checkAllListener;
    private boolean isPopShow;//编辑模式标志
    /**
     * These lists are the caller's own objects, which bindData's checkbox listener adds to and
     * removes from directly; edit mode uses only deleteData, and the other mode uses only
     * settlementData.
     */
    private List<GoodsEntity> deleteData;
    private List<GoodsEntity> settlementData;

    /**
     * isCheckAll is the target state for a forced tick-all, and isCheckAllClick says whether that
     * force is in effect; while it is true, each bind overrides the checkbox state restored from
     * the lists.
     */
    private boolean isCheckAll;
    private boolean isCheckAllClick;

    public ShoppingCartAdapter(Context context, List<GoodsEntity> data, List<GoodsEntity> deleteData,
                               List<GoodsEntity> settlementData, boolean isPopShow, boolean isCheckAll, boolean isCheckAllClick) {
        super(context, data);
        this.context = context;
        this.deleteData = deleteData;
        this.settlementData = settlementData;
        this.isPopShow = isPopShow;
        this.isCheckAll = isCheckAll;
        this.isCheckAllClick = isCheckAllClick;
    }

    @Override
    public ShoppingCartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_shoppoing_cart_recycler, parent, false);
        return new ShoppingCartViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ShoppingCartViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.bindData(data.get(position));
    }

    public class ShoppingCartViewHolder extends ViewHolder {
        private CheckBox cbGoods;
        private ImageView ivGoodsImg;
        private TextView tvGoodsName;
        private TextView tvGoodsSpec;
        private TextView tvCountGoods;  //商品个数
        private ImageView ivArrowGoods;
        private TextView tvPriceGoods;
        private TextView tvMemberPrice;

        public ShoppingCartViewHolder(View view) {
            super(view);
            cbGoods = (CheckBox) view.findViewById(R.id.cb_goods);
            ivGoodsImg = (ImageView) view.findViewById(R.id.iv_goods_img);
            tvGoodsName = (TextView) view.findViewById(R.id.tv_goods_name);
            tvPriceGoods = (TextView) view.findViewById(R.id.tv_price_goods);
            tvGoodsSpec = (TextView) view.findViewById(R.id.tv_goods_spec);
            tvCountGoods = (TextView) view.findViewById(R.id.tv_count_goods);
            ivArrowGoods = (ImageView) view.findViewById(R.id.iv_arrow_goods);
            tvMemberPrice = (TextView) view.findViewById(R.id.tv_member_price);
        }

        public void bindData(final GoodsEntity model) {
            //绑定数据
            GlideUtils.loadImage(context, model.getLogo(), ivGoodsImg,
                    new GlideUtils.ImageLoadListener<String, GlideDrawable>() {
                        @Override
                        public void onLoadingComplete(String imageUri, ImageView imageView, GlideDrawable resource) {

                        }

                        @Override
                        public void onLoadingError(String imageUri, Exception e) {

                        }
                    },
                    R.mipmap.icon_goods_list_default, R.mipmap.icon_goods_list_default);

            // Names longer than 15 characters are cut to their first 14 plus an ellipsis, so a
            // 20-character name shows 14 characters and "...", while a name of exactly 15 shows
            // whole.
            if (!TextUtils.isEmpty(model.getGoodsName()) && model.getGoodsName().length() > 15) {
                tvGoodsName.setText(model.getGoodsName().substring(0, 14) + "...");
            } else {
                tvGoodsName.setText(model.getGoodsName());
            }
            // Shown with two decimals, so a price of 12.5 reads 12.50.
            tvPriceGoods.setText(String.format("%.2f", Double.valueOf(model.getGoodsSpecValuesPrice())));
            tvCountGoods.setText("x" + model.getCount());

            if (model.isHaveMemberPriceFlag()) {//判断是否参加会员价
                tvMemberPrice.setVisibility(View.VISIBLE);
            } else {
                tvMemberPrice.setVisibility(View.GONE);
            }
            // The text is set whether or not the view was made visible above.
            tvMemberPrice.setText("￥" + String.format("%.2f", Double.valueOf(model.getStoreMemberPrice())));

            // An empty spec, or the one fixed placeholder spec string, leaves the spec line blank.
            if (TextUtils.isEmpty(model.getGoodsSpec()) || "规格:无规格".equals(model.getGoodsSpec())) {
                tvGoodsSpec.setText("");
            } else {
                tvGoodsSpec.setText(model.getGoodsSpec());
            }

            // The arrow is visible only in edit mode (set below), and its click hands this row's
            // model and the clicked view to the PopShowListener.
            ivArrowGoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popShowListener != null) {
                        popShowListener.popShow(model, v);
                    }
                }
            });
            cbGoods.setTag(model);
            // The listener is replaced on every bind before the checked state is restored further
            // down, so those setChecked calls run this listener with this row's model; the
            // contains checks keep a restore from adding the same item twice.
            cbGoods.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The lists change only when the tag set just above still matches the model
                    // this listener captured.
                    if (((GoodsEntity) buttonView.getTag()).equals(model)) {
                        if (isPopShow) {//编辑模式
                            if (isChecked) {
                                if (!deleteData.contains(model)) {
                                    deleteData.add(model);
                                }
                            } else {
                                if (deleteData.contains(model)) {
                                    deleteData.remove(model);
                                    // Unticking one row while all are ticked tells the
                                    // CheckAllListener, which receives the current mode, so the
                                    // host can clear its tick-all control.
                                    if (isCheckAll) {//全部选中时，如果有商品被反选，则去掉全部按钮
                                        if (checkAllListener != null) {
                                            checkAllListener.checkAllChange(isPopShow);
                                        }
                                    }
                                }
                            }
                        } else {//结算模式
                            if (isChecked) {
                                if (!settlementData.contains(model)) {
                                    settlementData.add(model);
                                }
                            } else {
                                if (settlementData.contains(model)) {
                                    settlementData.remove(model);
                                    if (isCheckAll) {//全部选中时，如果有商品被反选，则去掉全部按钮
                                        if (checkAllListener != null) {
                                            checkAllListener.checkAllChange(isPopShow);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Runs after every checkbox change, including changes caused by binding.
                    if (goodsSelectListener != null) {
                        goodsSelectListener.goodsSelect(settlementData, deleteData);
                    }
                }
            });

            // Edit mode shows the arrow and hides the count, and the checkbox then mirrors whether
            // the model is in that mode's list.
            if (isPopShow) {
                ivArrowGoods.setVisibility(View.VISIBLE);
                tvCountGoods.setVisibility(View.GONE);
                if (deleteData.contains(model)) {
                    cbGoods.setChecked(true);
                } else {
                    cbGoods.setChecked(false);
                }
            } else {
                ivArrowGoods.setVisibility(View.GONE);
                tvCountGoods.setVisibility(View.VISIBLE);
                if (settlementData.contains(model)) {
                    cbGoods.setChecked(true);
                } else {
                    cbGoods.setChecked(false);
                }
            }
            // While a tick-all is in force, this overrides the state just restored, and the
            // resulting change runs the listener above: checkAll(true) puts each bound row into
            // the current mode's list, and checkAll(false) takes each one out.
            if (isCheckAllClick) {//全部按钮被点击
                if (isCheckAll) {
                    cbGoods.setChecked(true);
                } else {
                    cbGoods.setChecked(false);
                }
            }
        }
    }

    /**
     * Rebinds every row so that the arrow, the count and the checkbox follow the newly chosen
     * mode's list.
     */
    public void switchPopShow(boolean isPopShow) {
        this.isPopShow = isPopShow;
        notifyDataSetChanged();
    }

    /**
     * The force stays in effect after this rebind until switchCheckAll clears the flag.
     */
    public void checkAll(boolean isChecked) {
        this.isCheckAllClick = true;
        this.isCheckAll = isChecked;
        notifyDataSetChanged();
    }

    /**
     * Clears the force without touching isCheckAll, so rows go back to showing membership in their
     * list.
     */
    public void switchCheckAll() {
        this.isCheckAllClick = false;
        notifyDataSetChanged();
    }

    /**
     * 点击事件接口
     */
    public interface PopShowListener {
        public void popShow(GoodsEntity goods, View view);
    }

    /**
     * 选择物品接口
     */
    public interface GoodsSelectListener {
        /**
         * The second argument receives deleteData.
         */
        public void goodsSelect(List<GoodsEntity> settlementData, List<GoodsEntity> data);
    }

    /**
     * 全选接口
     */
    public interface CheckAllListener {
        /**
         * Receives the mode that was active when a row was unticked during tick-all.
         */
        public void checkAllChange(boolean isEdit);
    }

    /**
     * 点击事件
     */
    public void setOnPopShowListener(PopShowListener popShowListener) {
        this.popShowListener = popShowListener;
    }

    /**
     * 物品选择监听
     */
    public void setOnGoodsSelectListener(GoodsSelectListener goodsSelectListener) {
        this.goodsSelectListener = goodsSelectListener;
    }

    /**
     * 全选
     */
    public void setOnCheckAllListener(CheckAllListener checkAllListener) {
        this.checkAllListener = checkAllListener;
    }
}
