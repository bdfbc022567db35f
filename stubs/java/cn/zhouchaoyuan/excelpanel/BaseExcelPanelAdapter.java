// Stand-in for the excelpanel library's BaseExcelPanelAdapter: the data of a table with a top row (T), a left column (L) and cells (M).
package cn.zhouchaoyuan.excelpanel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseExcelPanelAdapter<T, L, M> {

    protected Context mContext;
    private List<T> topData = new ArrayList<>();
    private List<L> leftData = new ArrayList<>();
    private List<List<M>> majorData = new ArrayList<>();
    private ExcelPanel panel;

    public BaseExcelPanelAdapter(Context context) {
        mContext = context;
    }

    void attach(ExcelPanel panel) {
        this.panel = panel;
    }

    /** The stand-in panel has no load-more header. */
    public void disableHeader() {
    }

    /** The stand-in panel has no load-more footer. */
    public void disableFooter() {
    }

    /**
     * Replaces the three lists and rebuilds every view of the attached panel, where the library
     * notifies its RecyclerView adapters instead; a null list becomes empty here.
     */
    public void setAllData(List<L> leftData, List<T> topData, List<List<M>> majorData) {
        this.leftData = leftData == null ? new ArrayList<L>() : leftData;
        this.topData = topData == null ? new ArrayList<T>() : topData;
        this.majorData = majorData == null ? new ArrayList<List<M>>() : majorData;
        if (panel != null) {
            panel.rebuild();
        }
    }

    int getTopCount() {
        return topData.size();
    }

    int getLeftCount() {
        return leftData.size();
    }

    public T getTopItem(int horizontalPosition) {
        return horizontalPosition >= 0 && horizontalPosition < topData.size() ? topData.get(horizontalPosition) : null;
    }

    public L getLeftItem(int verticalPosition) {
        return verticalPosition >= 0 && verticalPosition < leftData.size() ? leftData.get(verticalPosition) : null;
    }

    public M getMajorItem(int verticalPosition, int horizontalPosition) {
        if (verticalPosition < 0 || verticalPosition >= majorData.size()) {
            return null;
        }
        List<M> row = majorData.get(verticalPosition);
        return row != null && horizontalPosition >= 0 && horizontalPosition < row.size() ? row.get(horizontalPosition) : null;
    }

    public abstract RecyclerView.ViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindCellViewHolder(RecyclerView.ViewHolder holder, int verticalPosition, int horizontalPosition);

    public abstract RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindTopViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract RecyclerView.ViewHolder onCreateLeftViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindLeftViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract View onCreateTopLeftView();
}
