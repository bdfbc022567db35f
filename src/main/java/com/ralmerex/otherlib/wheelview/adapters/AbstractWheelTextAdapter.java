/*
 * Builds the rows of a text wheel as centred, single-line, transparent TextViews. getItem returns
 * null for an index outside the subclass's count. Otherwise it reuses convertView when it is a
 * TextView, or else builds a new one, and fills it with getItemText, showing null text as an empty
 * string. Text size is read only when a new view is built, so setTextSize affects only rows
 * created after the call. Observers are only added to and removed from a list.
 */
package com.ralmerex.otherlib.wheelview.adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel adapter whose rows are centred single-line texts of the given size (sp); subclasses give
 * the text of each row.
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

    private static final int DEFAULT_TEXT_SIZE = 24;
    private static final int DEFAULT_TEXT_COLOR = 0xFF585858;

    protected Context context;
    /**
     * Size in sp, applied by newTextView only.
     */
    private int textSize = DEFAULT_TEXT_SIZE;
    private final List<DataSetObserver> observers = new ArrayList<>();

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    /**
     * Text of the row at index.
     */
    protected abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // A null row is skipped by WheelView's drawing, so nothing is shown for it.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        // A reused TextView keeps the size, colour and padding it was built with.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : newTextView();
        CharSequence text = getItemText(index);
        textView.setText(text == null ? "" : text);
        return textView;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        // With no placeholder view, rows beyond the ends of a non-cyclic wheel are left blank.
        return null;
    }

    private TextView newTextView() {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setSingleLine(true);
        view.setTextColor(DEFAULT_TEXT_COLOR);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        // Converts 8 dp to px for the top and bottom padding, so the row height WheelView measures
        // is the text height plus twice this.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
        view.setPadding(0, padding, 0, padding);
        view.setBackgroundColor(Color.TRANSPARENT);
        return view;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // No duplicate check; registering the same observer twice stores it twice.
        observers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observers.remove(observer);
    }
}
