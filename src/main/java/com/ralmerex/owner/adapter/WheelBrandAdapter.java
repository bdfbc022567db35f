/*
 * Shows wheel attributes as a list of checkboxes. Each toggle writes the checked state back into
 * the matching WheelAttrModel, so the selection survives view recycling and can be read back from
 * getAllData.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.WheelAttrModel;
import com.calrilor.adapter.BaseViewHolder;
import com.calrilor.adapter.RecyclerArrayAdapter;

public class WheelBrandAdapter extends RecyclerArrayAdapter<WheelAttrModel> {

    private Context  context;

    public WheelBrandAdapter(Context  context) {
        super(context );
        this.context = context;
    }


    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses ClassifyHolder; viewType is ignored.
        BaseViewHolder baseViewHolder =  new ClassifyHolder(parent);
        return baseViewHolder;
    }

    class ClassifyHolder extends BaseViewHolder<WheelAttrModel>{

        private CheckBox cbClassify;
        private LinearLayout llItemRoot;

        public ClassifyHolder(ViewGroup parent) {
            super(parent, R.layout.item_classify_wheel_filter);
            cbClassify=$(R.id.cb_classify_item);
            llItemRoot=$(R.id.ll_item_root);
        }

        @Override
        public void setData(WheelAttrModel bean) {
            // The base class binds first, then the checkbox text and state come from the bean.
            super.setData(bean);
            cbClassify.setText(bean.getName());
            // The checkbox is set from the model on each bind, before this bind's listener is
            // attached.
            cbClassify.setChecked(bean.isChoosed());
            cbClassify.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The item is found by the holder's adapter position at tap time, not by a
                    // position captured at bind, so the model that is updated follows the row even
                    // after items shift.
                    WheelAttrModel model=getAllData().get(getAdapterPosition());
                    model.setChoosed(isChecked);
                }
            });
        }
    }
}
