/*
 * Binds receiver address entries into rows showing contact name, phone, detailed address and a
 * default radio button, with edit and delete icons. Each bind reattaches click listeners that
 * capture that row's entry. The three listener fields are read at click time, so the setters may
 * be called before or after rows appear. The constructor flag hasArgument2 decides whether the
 * delete icon is shown on every row.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.UserLocationModel;
import com.calrilor.adapter.BaseViewHolder;
import com.calrilor.adapter.RecyclerArrayAdapter;

public class AddressAdapter extends RecyclerArrayAdapter<UserLocationModel.ListBean> {

    private Context context;
    private OnItemDeleteListener onItemDeleteListener;
    private OnItemEditListener onItemEditListener;
    private OnItemSetDefaultListener onItemSetDefaultListener;
    /**
     * When true every row hides its delete icon; when false every row shows it. Fixed at
     * construction.
     */
    private boolean hasArgument2=false;

    public AddressAdapter(Context context,boolean hasArgument2) {
        super(context);
        this.context = context;
        this.hasArgument2=hasArgument2;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddressViewHolder(parent);
    }

    class AddressViewHolder extends BaseViewHolder<UserLocationModel.ListBean> {

        private TextView name=$(R.id.tv_user_name);
        private TextView phone=$(R.id.tv_user_phone);
        private TextView address=$(R.id.tv_detail_address);
        private RadioButton rbItemDefault=$(R.id.rb_item_default);
        private ImageView ivItemDelete=$(R.id.iv_item_delete);
        private ImageView ivItemEdit=$(R.id.iv_item_edit);

        public AddressViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_receiver_address);
        }

        @Override
        public void setData(final UserLocationModel.ListBean data) {
            super.setData(data);
            // Both branches set visibility explicitly because a recycled row keeps whatever
            // visibility a previous bind left on it.
            if(hasArgument2){
                ivItemDelete.setVisibility(View.GONE);
            }else {
                ivItemDelete.setVisibility(View.VISIBLE);
            }
            name.setText(data.getContactUser());
            phone.setText(data.getContact());
            // With no detailed address the text is cleared so the hint becomes visible. A recycled
            // row keeps the hint, but it stays hidden once real text is set.
            if(TextUtils.isEmpty(data.getDetailLocation())){
                address.setText("");
                address.setHint("详细地址位未完善");
            }else {
                address.setText(data.getDetailLocation());
            }
            // Boolean.valueOf treats only a case-insensitive "true" as checked; null or any other
            // string leaves the radio unchecked.
            rbItemDefault.setChecked(Boolean.valueOf(data.getIsDefault()));
            rbItemDefault.setTag(data);
            rbItemDefault.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a RadioButton leaves it checked, so the second test passes on any
                    // tap. isDefault must be exactly "false": "false" fires onSet, while null,
                    // "FALSE" or "true" do not.
                    if(onItemSetDefaultListener!=null&&rbItemDefault.isChecked()&&"false".equals(data.getIsDefault()))
                        onItemSetDefaultListener.onSet(data,getDataPosition());
                }
            });

            ivItemEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onItemEditListener!=null)
                        onItemEditListener.onEdit(data);
                }
            });

            // Delete and set-default pass the holder's data position along with the entry so the
            // listener can act on that row; edit passes only the entry.
            ivItemDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onItemDeleteListener!=null)
                        onItemDeleteListener.onDelete(data,getDataPosition());
                }
            });
        }
    }

    /***************************set default listener***************************/
    public void setOnItemSetDefaultListener(OnItemSetDefaultListener onItemSetDefaultListener) {
        this.onItemSetDefaultListener = onItemSetDefaultListener;
    }
    public interface OnItemSetDefaultListener{
        void onSet(UserLocationModel.ListBean data,int currentPosition);
    }
    /***************************set default listener***************************/


    /***************************edit listener***************************/
    public void setOnItemEditListener(OnItemEditListener onItemEditListener) {
        this.onItemEditListener = onItemEditListener;
    }
    public interface OnItemEditListener{
        void onEdit(UserLocationModel.ListBean data);
    }
    /***************************edit listener***************************/



    /***************************delete listener***************************/
    public void setOnItemDeleteListener(OnItemDeleteListener onItemDeleteListener) {
        this.onItemDeleteListener = onItemDeleteListener;
    }
    public interface OnItemDeleteListener{
        void onDelete(UserLocationModel.ListBean data,int currentPosition);
    }
    /***************************delete listener***************************/
}
