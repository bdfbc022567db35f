/*
 * Draws a row of numbered points as a progress track, where index marks the current point.
 * onBindViewHolder compares each position with index and picks one of three looks (reached,
 * current or not yet reached), each setting the title, the point type and the connecting lines.
 * setIndex only stores the value, so the caller must refresh the adapter to redraw.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.widget.KingPoint;

import java.util.List;

public class DetectionResultPointAdapter extends BaseRecyclerAdapter<Long, DetectionResultPointAdapter.PointHolder> {
    /**
     * Position of the current point. It starts at 0, so the first point is current until setIndex
     * is called; an index at or past the list size marks every point reached.
     */
    private int index = 0;

    public DetectionResultPointAdapter(Context context, List data) {
        super(context, data);
    }

    public DetectionResultPointAdapter(Context context, List data, boolean isLoading, boolean isHasMore) {
        super(context, data, isLoading, isHasMore);
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public void onBindViewHolder(PointHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Both titles get the same number; the three cases below only choose which one is visible.
        holder.tvTitleHigh.setText("" + String.valueOf(data.get(position)));
        holder.tvTitleLow.setText("" + String.valueOf(data.get(position)));

        // Example with index 2 and four points: 0 and 1 are reached with both lines, 2 is current
        // with only its left line, and 3 is not reached with no lines.
        if (position < index) { // 已达到
            holder.tvTitleHigh.setVisibility(View.VISIBLE);
            holder.tvTitleLow.setVisibility(View.GONE);
            holder.kingPoint.setPointType(0);
            holder.leftLine.setVisibility(View.VISIBLE);
            holder.rightLine.setVisibility(View.VISIBLE);
        } else if (position == index) { //此时到达
            holder.tvTitleHigh.setVisibility(View.GONE);
            holder.tvTitleLow.setVisibility(View.VISIBLE);
            holder.kingPoint.setPointType(1);
            holder.leftLine.setVisibility(View.VISIBLE);
            holder.rightLine.setVisibility(View.GONE);
        } else { //未达到
            holder.tvTitleHigh.setVisibility(View.VISIBLE);
            holder.tvTitleLow.setVisibility(View.GONE);
            holder.kingPoint.setPointType(2);
            holder.leftLine.setVisibility(View.GONE);
            holder.rightLine.setVisibility(View.GONE);
        }

    }

    @Override
    public PointHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PointHolder(View.inflate(mContext,
                R.layout.item_detection_result_recycler, null));
    }

    public class PointHolder extends ViewHolder {
        private TextView tvTitleHigh;
        private TextView tvTitleLow;
        private KingPoint kingPoint;
        private View leftLine;
        private View rightLine;

        public PointHolder(View itemView) {
            super(itemView);
            tvTitleHigh = (TextView) itemView.findViewById(R.id.tv_item_title_high);
            tvTitleLow = (TextView) itemView.findViewById(R.id.tv_item_title_low);
            kingPoint = (KingPoint) itemView.findViewById(R.id.kingpoint_item);
            leftLine = itemView.findViewById(R.id.view_item_left_line);
            rightLine = itemView.findViewById(R.id.view_item_right_line);
        }
    }
}
