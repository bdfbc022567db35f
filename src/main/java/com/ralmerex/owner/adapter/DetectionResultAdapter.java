/*
 * Backs an ExpandableListView with detection results. Each group is a checked part and its
 * children are the check points listed under it, both shown by name only. The group count comes
 * straight from the list and each child count comes from that group's sonModelsList. getGroupView
 * and getChildView reuse convertView and fill one text view.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.DetectionResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 检测结果：分组为检测部位(modelsList)，子项为该部位的检测项点(sonModelsList)
 */
public class DetectionResultAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    /**
     * Empty by default, so a null list gives zero groups; a list that is passed in is kept by
     * reference.
     */
    private List<DetectionResult.ModelsListBean> data = new ArrayList<>();

    public DetectionResultAdapter(Context context, List<DetectionResult.ModelsListBean> data) {
        this.mContext = context;
        if (data != null) {
            this.data = data;
        }
    }

    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<DetectionResult.ModelsListBean.SonModelsListBean> sons = data.get(groupPosition).getSonModelsList();
        // A group whose sonModelsList is null counts as having no children, so it expands to
        // nothing.
        return sons == null ? 0 : sons.size();
    }

    @Override
    public DetectionResult.ModelsListBean getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public DetectionResult.ModelsListBean.SonModelsListBean getChild(int groupPosition, int childPosition) {
        return data.get(groupPosition).getSonModelsList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are positions and hasStableIds returns false, so the list does not rely on them to
        // track rows across data changes.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_detection_result_group, parent, false);
        }
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_item_group_name);
        tvName.setText(getGroup(groupPosition).getModelsName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_detection_result_child, parent, false);
        }
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_item_child_name);
        tvName.setText(getChild(groupPosition, childPosition).getModelsName());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Check points are display only. Returning false makes the list treat children as not
        // selectable, and it does not deliver child clicks.
        return false;
    }
}
