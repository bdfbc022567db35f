/*
 * Backs an ExpandableListView where each group is a booked service and its children are that
 * service's cards, each with a checkbox for picking one. Group order comes from the mapKey list,
 * and each key looks up its card list in dataMap, so every key in mapKey has to be present in
 * dataMap. Picked state lives on the PickCardEntity objects: click handlers set the flags and call
 * notifyDataSetChanged, and getChildView reads them back to tick the checkboxes. Row views are
 * reused through the holder kept in each view's tag.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.PickCardEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PickCardAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    /**
     * Both defaults are replaced by the caller's map and key list in the constructor; the adapter
     * holds the same references, so picked flags set here are visible to the caller through the
     * same entity objects.
     */
    private Map<String,List<PickCardEntity>> dataMap = new HashMap<>();
    private List<String> mapKey = new ArrayList<>();
    private int cashColor = Color.parseColor("#FEA454");
    private int disenbledColor = Color.parseColor("#EBEBEB");

    public PickCardAdapter(Context context, Map<String,List<PickCardEntity>> dataMap, List<String> mapKey){
        this.mContext = context;
        this.dataMap = dataMap;
        this.mapKey = mapKey;
    }

    @Override
    public int getGroupCount() {
        return mapKey.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A key missing from dataMap makes get return null, and the size call then throws a
        // NullPointerException.
        return dataMap.get(mapKey.get(groupPosition)).size();
    }

    @Override
    public List<PickCardEntity> getGroup(int groupPosition) {
        return dataMap.get(mapKey.get(groupPosition));
    }

    @Override
    public PickCardEntity getChild(int groupPosition, int childPosition) {
        return dataMap.get(mapKey.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, and hasStableIds reports false, so the list does not rely on
        // them across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder viewHolder;
        // A new row view and holder are built only when there is no recycled view to reuse; the
        // holder is stored in the view's tag for later binds.
        if (convertView == null){
            viewHolder = new GroupViewHolder();

            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_pick_coupon_header,parent,false);

            viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.tv_item_coupon_title);

            convertView.setTag(viewHolder);
        }else{
            viewHolder = (GroupViewHolder) convertView.getTag();
        }
        // The title is the service-label prefix followed by the group's key.
        viewHolder.tvTitle.setText("预约的服务："+mapKey.get(groupPosition));
        viewHolder.tvTitle.setTag(groupPosition);

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder viewHolder;
        final PickCardEntity mCardEntity;
        if (convertView == null){
            viewHolder = new ChildViewHolder();

            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_pick_card,parent,false);
            viewHolder.rlContentWrapper = (RelativeLayout) convertView.findViewById(R.id.rl_item_content_wrapper);
            viewHolder.tvCardType = (TextView) convertView.findViewById(R.id.tv_item_card_type);
            viewHolder.tvServiceName = (TextView) convertView.findViewById(R.id.tv_item_service_name);
            viewHolder.cbPicked = (CheckBox) convertView.findViewById(R.id.cb_item_picked);
            viewHolder.tvPrice = (TextView) convertView.findViewById(R.id.tv_item_price);
            viewHolder.tvLeftTimes = (TextView) convertView.findViewById(R.id.tv_item_left_times);
            viewHolder.tvEndTime = (TextView) convertView.findViewById(R.id.tv_item_end_time);

            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ChildViewHolder) convertView.getTag();
        }
        // Final copy of the holder so the row click listener below can reach this view's checkbox.
        final ChildViewHolder childViewHolder = viewHolder;
        mCardEntity = getChild(groupPosition,childPosition);
        // Card type 2, 0 and 1 each choose a label and a matching top background; for example type
        // 1 gets the cycle-card label and background.
        switch (mCardEntity.getCardType()){
            case 2:
                viewHolder.tvCardType.setText("服务券");
                viewHolder.rlContentWrapper.setBackgroundResource(R.drawable.background_view_rounded_coupon_top);
                break;
            case 0:
                viewHolder.tvCardType.setText("次卡");
                viewHolder.rlContentWrapper.setBackgroundResource(R.drawable.background_view_rounded_time_top);
                break;
            case 1:
                viewHolder.tvCardType.setText("周期卡");
                viewHolder.rlContentWrapper.setBackgroundResource(R.drawable.background_view_rounded_cycle_top);
                break;
        }

        viewHolder.tvServiceName.setText(mCardEntity.getCardName());
        // The tag encodes the row as "group,child", for example "1,3".
        viewHolder.cbPicked.setTag(groupPosition + "," + childPosition);
        // The tick is read from the entity on every bind, since a recycled checkbox still holds
        // the previous row's state.
        viewHolder.cbPicked.setChecked(getChild(groupPosition,childPosition).isPicked());
        // %.0f rounds the price to a whole number, so 128.4 is shown as 128.
        viewHolder.tvPrice.setText(String.format("价值￥%.0f",mCardEntity.getPrice()));
        viewHolder.tvLeftTimes.setText(String.format("剩余%d次",mCardEntity.getLeftCount()));
        // Only one card per group can be picked at a time
        viewHolder.cbPicked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The CheckBox toggles before onClick runs, so isChecked is the new state;
                // checking clears every card in the group and then marks this one, while
                // unchecking clears only this card.
                if (((CheckBox) v).isChecked()){
                    List<PickCardEntity> picked = dataMap.get(mapKey.get(groupPosition));
                    for (int i = 0;i < picked.size();i++){
                        picked.get(i).setPicked(false);
                    }
                    picked.get(childPosition).setPicked(true);
                }else{
                    mCardEntity.setPicked(false);
                }

                // Rebinding all visible rows lets the other checkboxes in the group drop their
                // tick.
                notifyDataSetChanged();
            }
        });
        // A click anywhere on the row is forwarded to the checkbox, which toggles it and runs the
        // listener above; this is how rows respond, since isChildSelectable returns false.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                childViewHolder.cbPicked.performClick();
            }
        });
        viewHolder.tvEndTime.setText("到期时间："+formatTime(mCardEntity.getEndTime()));
        return convertView;
    }

    /**
     * 0 means no end date and is shown as the permanent-validity label; any other value is taken
     * as milliseconds since the epoch and formatted as year, month and day in the device's default
     * time zone.
     */
    public String formatTime(long endTime){
        String endTimeStr = "";
        if (endTime == 0)
            endTimeStr = "永久有效";
        else{
            SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
            endTimeStr = format.format(endTime);
        }

        return  endTimeStr;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable, so row clicks are handled only by the row and checkbox
        // listeners set in getChildView.
        return false;
    }

    /**
     * Cached header view stored in the group view's tag.
     */
    class GroupViewHolder{
        TextView tvTitle;
    }

    /**
     * Cached child views stored in the child view's tag, so findViewById runs only when a view is
     * first inflated.
     */
    class ChildViewHolder{
        RelativeLayout rlContentWrapper;
        TextView tvCardType;
        TextView tvServiceName;
        CheckBox cbPicked;
        TextView tvPrice;
        TextView tvLeftTimes;
        TextView tvEndTime;
    }
}
