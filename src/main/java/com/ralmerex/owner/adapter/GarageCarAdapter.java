/*
 * Shows the user's cars with avatar, name, license number, completion percentage and a default-car
 * radio button, and forwards clicks on the radio, edit and delete controls to listeners set by the
 * caller. onBindViewHolder fills the holder through bindData and wires click handlers that capture
 * the bound position. removeCar deletes from the shared data list and notifies the view so later
 * rows are rebound. setNoteditable affects only rows bound after it is set.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.CarInfo;
import com.ralmerex.owner.widget.RoundImageView;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.x;

/**
 * 车库Adapter
 */
public class GarageCarAdapter extends BaseRecyclerAdapter<CarInfo, GarageCarAdapter.GarageCarHolder> {

    public interface OnItemEditListener {
        void onEdit(CarInfo carInfo);
    }

    /**
     * Receives the car and its position when a non-default car's radio button is clicked into the
     * checked state.
     */
    public interface OnItemSetDefaultListener {
        void onSet(CarInfo carInfo, int position);
    }

    private OnItemEditListener onItemEditListener;
    private OnItemSetDefaultListener onItemSetDefaultListener;
    /**
     * When true, bindData hides the edit and delete icons. A false value leaves their visibility
     * as it already is.
     */
    private boolean noteditable;

    public GarageCarAdapter(Context context, List<CarInfo> data) {
        super(context, data, false, false);
    }

    public void setNoteditable(boolean noteditable) {
        this.noteditable = noteditable;
    }

    @Override
    public GarageCarHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_garage_recycler, parent, false);
        GarageCarHolder holder = new GarageCarHolder(view);
        return holder;
    }

    public void setOnItemEditListener(OnItemEditListener onItemEditListener) {
        this.onItemEditListener = onItemEditListener;
    }

    public void setOnItemSetDefaultListener(OnItemSetDefaultListener onItemSetDefaultListener) {
        this.onItemSetDefaultListener = onItemSetDefaultListener;
    }

    @Override
    public void onBindViewHolder(GarageCarHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        holder.bindData(data.get(position));
        // Each listener captures this bind's position and looks up data when clicked, so the
        // positions stay correct only while rows are rebound after removals, as removeCar does.
        final GarageCarHolder h = holder;
        holder.rbDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemSetDefaultListener != null) {
                    // The default callback fires only when the radio is checked and the car is not
                    // already the default, so clicking the current default car sends nothing.
                    if (h.rbDefault.isChecked() && !data.get(position).isDefault()) {
                        onItemSetDefaultListener.onSet(data.get(position), position);
                    }
                }
            }
        });
        holder.ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemEditListener != null) {
                    onItemEditListener.onEdit(data.get(position));
                }
            }
        });
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CarInfo carInfo = data.get(position);
                // onItemDeleteListener comes from the base adapter. The click only reports the
                // car, position and view, and the removal itself is done by removeCar.
                if (onItemDeleteListener != null) {
                    onItemDeleteListener.onItemDelete(position, carInfo, v);
                }
            }
        });
    }

    public void removeCar(int position) {
        data.remove(position);
        notifyItemRemoved(position);
        // Rebinds every row from the removed index to the end so their captured positions shift
        // down. With five cars and position 1 removed, the size becomes 4 and rows 1 through 3 are
        // rebound.
        notifyItemRangeChanged(position, data.size() - position);
    }

    public class GarageCarHolder extends ViewHolder {
        private RoundImageView ivAvatar;
        private TextView tvName;
        private TextView tvInfo;
        private TextView tvDegree;
        private RadioButton rbDefault;
        private ImageView ivEdit;
        private ImageView ivDelete;

        public GarageCarHolder(View itemView) {
            super(itemView);
            ivAvatar = (RoundImageView) itemView.findViewById(R.id.iv_garage_item_avatar);
            tvName = (TextView) itemView.findViewById(R.id.tv_item_name);
            tvInfo = (TextView) itemView.findViewById(R.id.tv_item_info);
            tvDegree = (TextView) itemView.findViewById(R.id.tv_item_degree);
            rbDefault = (RadioButton) itemView.findViewById(R.id.rb_item_default);
            ivDelete = (ImageView) itemView.findViewById(R.id.iv_item_delete);
            ivEdit = (ImageView) itemView.findViewById(R.id.iv_item_edit);
        }

        /**
         * Fills one row from the CarInfo. getImageSrc must not return null, since isEmpty is
         * called on it.
         */
        public void bindData(CarInfo info) {
            if (noteditable) {
                ivDelete.setVisibility(View.GONE);
                ivEdit.setVisibility(View.GONE);
            }
            if (!info.getImageSrc().isEmpty()) {
                // The URL is stored as the view's tag and loaded with the xUtils image binder. A
                // failed load or an empty URL shows default_icon instead.
                ivAvatar.setTag(info.getImageSrc());
                x.image().bind(ivAvatar, info.getImageSrc(), new Callback.CommonCallback<Drawable>() {
                    @Override
                    public void onSuccess(Drawable result) {

                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        ivAvatar.setImageResource(R.mipmap.default_icon);
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {

                    }
                });
            } else {
                ivAvatar.setImageResource(R.mipmap.default_icon);
            }
            tvName.setText(info.getChName());
            tvInfo.setText(info.getLicenseNumber());
            // The percent sign is appended to infoProcess before formatting, so a value of 80
            // fills the format string with "80%".
            tvDegree.setText(String.format(mContext.getResources().getString(R.string.my_garage_item_degree_format), info.getInfoProcess() + "%"));
            rbDefault.setChecked(info.isDefault());
            // The car is stored on the radio button as its tag, though the click handlers look the
            // car up by position instead.
            rbDefault.setTag(info);
        }
    }
}
