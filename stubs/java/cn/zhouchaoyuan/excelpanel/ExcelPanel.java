// Stand-in for the excelpanel library's ExcelPanel: a table whose top row and left column stay in place while the cells scroll both ways.
// Every cell is built at once (no recycling), which suits the small tables the app shows.
package cn.zhouchaoyuan.excelpanel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class ExcelPanel extends LinearLayout {

    private final FrameLayout topLeft;
    private final LinearLayout topRow;
    private final LinearLayout leftColumn;
    private final LinearLayout body;
    private BaseExcelPanelAdapter<?, ?, ?> adapter;

    /**
     * Only the base LinearLayout attributes are applied; the library's panel also reads cell
     * widths and heights from its own custom attributes, which this stub ignores.
     */
    public ExcelPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);

        LinearLayout leftPane = new LinearLayout(context);
        leftPane.setOrientation(VERTICAL);
        topLeft = new FrameLayout(context);
        leftPane.addView(topLeft, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        SyncScrollView leftScroll = new SyncScrollView(context);
        leftScroll.setVerticalScrollBarEnabled(false);
        leftColumn = vertical(context);
        leftScroll.addView(leftColumn);
        leftPane.addView(leftScroll, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 0, 1f));
        addView(leftPane, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout rightPane = vertical(context);
        SyncHorizontalScrollView topScroll = new SyncHorizontalScrollView(context);
        topScroll.setHorizontalScrollBarEnabled(false);
        topRow = new LinearLayout(context);
        topRow.setOrientation(HORIZONTAL);
        topScroll.addView(topRow);
        rightPane.addView(topScroll, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        SyncScrollView bodyScroll = new SyncScrollView(context);
        SyncHorizontalScrollView bodyHorizontal = new SyncHorizontalScrollView(context);
        body = vertical(context);
        bodyHorizontal.addView(body);
        bodyScroll.addView(bodyHorizontal);
        rightPane.addView(bodyScroll, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        addView(rightPane, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));

        leftScroll.partner = bodyScroll;
        bodyScroll.partner = leftScroll;
        topScroll.partner = bodyHorizontal;
        bodyHorizontal.partner = topScroll;
    }

    private static LinearLayout vertical(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(VERTICAL);
        return layout;
    }

    public void setAdapter(BaseExcelPanelAdapter<?, ?, ?> adapter) {
        this.adapter = adapter;
        adapter.attach(this);
        rebuild();
    }

    void rebuild() {
        topLeft.removeAllViews();
        topRow.removeAllViews();
        leftColumn.removeAllViews();
        body.removeAllViews();
        if (adapter == null) {
            return;
        }
        View corner = adapter.onCreateTopLeftView();
        if (corner != null) {
            topLeft.addView(corner);
        }
        for (int h = 0; h < adapter.getTopCount(); h++) {
            // The view type passed is always 0 here, while the library asks the adapter for top,
            // left and cell view types, which this stub does not offer.
            RecyclerView.ViewHolder holder = adapter.onCreateTopViewHolder(topRow, 0);
            adapter.onBindTopViewHolder(holder, h);
            topRow.addView(holder.itemView);
        }
        for (int v = 0; v < adapter.getLeftCount(); v++) {
            RecyclerView.ViewHolder left = adapter.onCreateLeftViewHolder(leftColumn, 0);
            adapter.onBindLeftViewHolder(left, v);
            leftColumn.addView(left.itemView);
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(HORIZONTAL);
            for (int h = 0; h < adapter.getTopCount(); h++) {
                RecyclerView.ViewHolder cell = adapter.onCreateCellViewHolder(row, 0);
                adapter.onBindCellViewHolder(cell, v, h);
                row.addView(cell.itemView);
            }
            body.addView(row);
        }
        post(new Runnable() {
            @Override
            public void run() {
                align();
            }
        });
    }

    /** Gives the frozen row and column the sizes of the cells beside them, and the corner theirs. */
    private void align() {
        int top = Math.max(topLeft.getHeight(), topRow.getHeight());
        topLeft.setMinimumHeight(top);
        topRow.setMinimumHeight(top);
        for (int v = 0; v < leftColumn.getChildCount() && v < body.getChildCount(); v++) {
            View left = leftColumn.getChildAt(v);
            View row = body.getChildAt(v);
            int height = Math.max(left.getHeight(), row.getHeight());
            left.setMinimumHeight(height);
            row.setMinimumHeight(height);
        }
        if (body.getChildCount() > 0) {
            ViewGroup firstRow = (ViewGroup) body.getChildAt(0);
            for (int h = 0; h < topRow.getChildCount() && h < firstRow.getChildCount(); h++) {
                View head = topRow.getChildAt(h);
                View cell = firstRow.getChildAt(h);
                int width = Math.max(head.getWidth(), cell.getWidth());
                head.setMinimumWidth(width);
                for (int v = 0; v < body.getChildCount(); v++) {
                    ((ViewGroup) body.getChildAt(v)).getChildAt(h).setMinimumWidth(width);
                }
            }
        }
        requestLayout();
    }

    private static class SyncScrollView extends ScrollView {
        View partner;

        SyncScrollView(Context context) {
            super(context);
        }

        @Override
        protected void onScrollChanged(int l, int t, int oldl, int oldt) {
            super.onScrollChanged(l, t, oldl, oldt);
            if (partner != null && partner.getScrollY() != t) {
                partner.scrollTo(partner.getScrollX(), t);
            }
        }
    }

    private static class SyncHorizontalScrollView extends HorizontalScrollView {
        View partner;

        SyncHorizontalScrollView(Context context) {
            super(context);
        }

        @Override
        protected void onScrollChanged(int l, int t, int oldl, int oldt) {
            super.onScrollChanged(l, t, oldl, oldt);
            if (partner != null && partner.getScrollX() != l) {
                partner.scrollTo(l, partner.getScrollY());
            }
        }
    }
}
