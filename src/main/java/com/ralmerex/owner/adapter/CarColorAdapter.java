/*
 * Shows a list of color names as radio buttons; the row whose name equals the held selection is
 * checked. Tapping a row records its color and rebinds all rows so that the earlier radio
 * unchecks, and getSelectedColor reads the result.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.ralmerex.owner.R;

import java.util.List;

public class CarColorAdapter extends BaseRecyclerAdapter<String,CarColorAdapter.CarColorViewHolder>{

    /**
     * Replaced by the constructor argument; a null or unlisted color leaves every row unchecked.
     */
    private String selectedColor="";

    public CarColorAdapter(Context context, List<String> data,String selectedColor) {
        super(context, data);
        this.data=data;
        this.selectedColor=selectedColor;
    }

    @Override
    public void onBindViewHolder(CarColorViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.bindData(data.get(position));
    }

    @Override
    public CarColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CarColorViewHolder(layoutInflater.inflate(R.layout.item_car_color_recycler,parent,false));
    }

    public String getSelectedColor() {
        return selectedColor;
    }

    public class CarColorViewHolder extends ViewHolder{

        private RadioButton rbColor;
        public CarColorViewHolder(View itemView) {
            super(itemView);

            rbColor=(RadioButton)itemView.findViewById(R.id.rb_item_car_color);
        }

        public void bindData(final String mColor){
            rbColor.setChecked(mColor.equals(selectedColor));
            rbColor.setTag(mColor);
            rbColor.setText(mColor);

            rbColor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Skips the rebind when selectedColor already refers to this same string.
                    // Otherwise the notify is what unchecks the previously chosen radio.
                    if(selectedColor!=mColor){
                        selectedColor=mColor;
                        notifyDataSetChanged();
                    }
                }
            });

        }

    }
}
