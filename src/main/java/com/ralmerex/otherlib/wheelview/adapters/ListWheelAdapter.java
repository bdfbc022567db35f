package com.ralmerex.otherlib.wheelview.adapters;

import android.content.Context;

import java.util.List;

/**
 * Wheel adapter over a list of places; each row shows the place's name.
 */
public class ListWheelAdapter extends AbstractWheelTextAdapter {

    private final List<MyCityModel> items;

    public ListWheelAdapter(Context context, List<MyCityModel> items) {
        super(context);
        this.items = items;
    }

    @Override
    protected CharSequence getItemText(int index) {
        return items.get(index).getCity_name();
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }
}
