/*
 * Renders a three-level expandable inspection report: category rows, inspection rows beneath them,
 * and item rows with their chosen values, reference notes and images. The constructor maps each
 * view type constant to its layout, and convert binds a row according to its view type, casting
 * the item to that level's model class. Category and inspection rows toggle their children through
 * the base adapter's expand and collapse on click. Item rows are built entirely from their model,
 * including child views added at bind time.
 */
package com.ralmerex.owner.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.TestingDetailsModel;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.StringUtils;
import com.ralmerex.owner.widget.ExpandImageView;

import java.util.List;

public class ExpandableItemAdapter extends
        BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private static final String TAG = "ExpandableItemAdapter";


    /**
     * These values also appear as the literal case labels in convert, so changing one means
     * changing its matching case.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_PERSON = 2;

    public ExpandableItemAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_expandable_lv0);
        addItemType(TYPE_LEVEL_1, R.layout.item_expandable_lv1);
        addItemType(TYPE_PERSON, R.layout.item_expandable_lv2);

    }

    @Override
    protected void convert(final BaseViewHolder holder, MultiItemEntity item) {
        // Each case casts to its level's model, so an item's reported type must match its class or
        // the cast throws ClassCastException.
        switch (holder.getItemViewType()) {
            case 0:
                final TestingDetailsModel.CategoryModel lv0 = (TestingDetailsModel.CategoryModel) item;
                holder.setText(R.id.title, lv0.getCarInspectionCategoryName())
                        .setImageResource(R.id.iv, lv0.isExpanded() ? R.mipmap
                                .expand_top_two
                                : R.mipmap.expand_top_two);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time rather than captured at bind, because
                        // expanding or collapsing other groups shifts rows after this one was
                        // bound.
                        int pos = holder.getAdapterPosition();
                        if (lv0.isExpanded()) {
                            // The one-argument forms use the base adapter's default animation.
                            // Level 1 below passes false to expand and collapse without animation.
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                break;
            case 1:
                final TestingDetailsModel.InspectionModel lv1 = (TestingDetailsModel.InspectionModel) item;
                holder.setText(R.id.title, lv1.getCarInspectionName())
                        .setImageResource(R.id.iv, lv1.isExpanded() ? R.mipmap
                                .expand_top_two
                                : R.mipmap.expand_bottom_two);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getAdapterPosition();
                        if (lv1.isExpanded()) {
                            collapse(pos, false);
                        } else {
                            expand(pos, false);
                        }
                    }
                });
                break;
            case 2:
                final TestingDetailsModel.ItemModel lv2 = (TestingDetailsModel.ItemModel) item;
                TextView textView = holder.getView(R.id.tv_title);
                // An abnormal status shows the marker image in place of the spacer view and
                // switches the title to the order_time color. Any other status, including null,
                // takes the else path.
                if ("abnormal".equals(lv2.getStatus())) {
                    holder.getView(R.id.img_left).setVisibility(View.VISIBLE);
                    holder.getView(R.id.view_left).setVisibility(View.GONE);
                    textView.setTextColor(mContext.getResources().getColor(R.color.order_time));
                } else {
                    holder.getView(R.id.img_left).setVisibility(View.GONE);
                    holder.getView(R.id.view_left).setVisibility(View.VISIBLE);
                    textView.setTextColor(mContext.getResources().getColor(R.color.appThemeTextColorBlack));
                }
                //备注 TV_REMARKS
                TextView mRefrenceTv = (TextView) holder.itemView.findViewById(R.id.tv_remarks);
                LinearLayout mAddLinear = (LinearLayout) holder.itemView.findViewById(R.id.linear_add_content);
                // Cleared first because recycled item views still hold the text rows and image
                // strip added for the row they showed before.
                mAddLinear.removeAllViews();
                if (StringUtils.isEmpty(lv2.getReferenceStandard())) {
                    mRefrenceTv.setVisibility(View.GONE);
                } else {
                    mRefrenceTv.setVisibility(View.VISIBLE);
                    mRefrenceTv.setText(lv2.getReferenceStandard());
                }
                // For single and multiple choice, every value whose val is the string "true" is
                // appended with a trailing space. For example, values A true, B false, C true give
                // "A C ", shown as the item name followed by "：A C ". Text items instead add one
                // row per value reading label, full-width colon, value. Any other choose type adds
                // nothing.
                String TempValue = "";
                for (TestingDetailsModel.ItemValueModel itemValue : lv2.getItemValueList
                ()) {
                    switch (lv2.getChooseType()) {
                        case "single":
                            if ("true".equals(itemValue.getVal())) {
                                TempValue = TempValue + itemValue.getCarInspectionItemValue() +" ";
                            }
                            break;
                        case "multiple":
                            //多选
                            if ("true".equals(itemValue.getVal())) {
                                TempValue = TempValue + itemValue.getCarInspectionItemValue() + " ";
                            }
                            break;
                        case "text":
                            TextView tvName = new TextView(mContext);
                            tvName.setTextAppearance(mContext, R.style.CommonTextViewThreeTitle);
                            tvName.setPadding(0, PhoneUtils.dip2px(mContext, 3f), 0, PhoneUtils.dip2px(mContext, 3f));
                            tvName.setText(itemValue.getCarInspectionItemValue() + "：" + itemValue.getVal());
                            mAddLinear.addView(tvName);
                            break;
                    }
                }
                // With no collected value the title is just the item name, with no colon.
                holder.setText(R.id.tv_title, lv2.getCarInspectionItemName() + (StringUtils.isEmpty(TempValue) ? "" : "：" + TempValue));

                //图片
                if (lv2.getOwnerInspectionResList() != null && lv2.getOwnerInspectionResList().size() > 0) {

                    mAddLinear.addView(new ExpandImageView(mContext, lv2.getOwnerInspectionResList()));
                }
                break;
        }
    }
}
