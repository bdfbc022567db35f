/*
 * Shows wheel filter entries, each with a name, a checkbox that mirrors the model's chosen flag,
 * and the name tinted with the theme color when chosen or black when not. This adapter sets no
 * listener on the checkbox, so it only reflects the model.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.WheelAttrModel;
import com.calrilor.adapter.BaseViewHolder;
import com.calrilor.adapter.RecyclerArrayAdapter;

public class WheelFilterChildAdapter  extends RecyclerArrayAdapter<WheelAttrModel> {

    /**
     * Needed by ContextCompat.getColor to resolve both text colors.
     */
    private Context  context;

    public WheelFilterChildAdapter(Context  context) {
        super(context );
        this.context = context;
    }


    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder =  new ClassifyHolder(parent);
        return baseViewHolder;
    }

    class ClassifyHolder extends BaseViewHolder<WheelAttrModel>{

        private TextView tvClassifyName;
        private CheckBox cbClassify;

        public ClassifyHolder(ViewGroup parent) {
            super(parent, R.layout.item_wheel_filter_child_layout);
            cbClassify=$(R.id.cb_classify);
            tvClassifyName=$(R.id.tv_classify_name);
        }

        @Override
        public void setData(WheelAttrModel bean) {
            // The base class binds first, then name, check state and color follow the bean.
            super.setData(bean);
            tvClassifyName.setText(bean.getName());
            cbClassify.setChecked(bean.isChoosed());
            // Both branches set a color on each bind, so a recycled row never keeps the theme
            // color from an earlier chosen item.
            tvClassifyName.setTextColor(bean.isChoosed()? ContextCompat.getColor(context,R.color.appThemeColor): ContextCompat.getColor(context,R.color.black));
        }
    }
}
