/*
 * Shows a list of employees, each with a checkbox, and keeps the current selection as two parallel
 * comma-separated strings: one of ids and one of names, both passed in at construction. Each bound
 * row sets its checkbox from whether its id appears in the id string. Toggling a box then appends
 * to or rebuilds both strings and reports the new pair through SelectListener. Every row holder
 * shares the two strings, so a change made from one row is seen by containsId in all later binds.
 * setSelectListener has to be called before any box changes, because the listener is invoked
 * directly.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.EmployessModel;
import com.ralmerex.owner.utils.glide.GlideUtils;
import com.ralmerex.owner.widget.RoundImageView;
import com.calrilor.adapter.BaseViewHolder;
import com.calrilor.adapter.RecyclerArrayAdapter;

public class EmployeesAdapter extends RecyclerArrayAdapter<EmployessModel> {
    private Context context;
    /**
     * Selected ids joined by commas. Entries of employeesNames are expected at the same positions,
     * because removal pairs the two lists up by index.
     */
    private String employeesIds;
    private String employeesNames;
    private SelectListener selectListener;

    public void setSelectListener( SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public EmployeesAdapter(Context context,String employeesIds,String employeesNames) {
        super(context);
        this.context = context;
        this.employeesIds = employeesIds;
        this.employeesNames = employeesNames;

    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new EmployeesViewHolder(parent, context);
    }

    // 判断逗号分隔的已选ID中是否包含该ID（整项匹配）
    private boolean containsId(int id) {
        // Splitting makes each entry an exact unit, so for ids "12,30" an id of 3 or 1 is not
        // found even though its digits appear in the string.
        for (String s : employeesIds.split(",")) {
            if (s.equals(id + "")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Receives the full updated names and ids strings after every add or removal, not just the row
     * that changed.
     */
    public interface SelectListener {
        void onSelectChange(String employeesNames, String employeesIds);
    }

    public class EmployeesViewHolder extends BaseViewHolder<EmployessModel> {
        private RoundImageView roundImgLogo; //用户头像
        private TextView tvTechnivianName;  //姓名
        private TextView tvCurrentTask;  //任务

        private CheckBox cb;

        public EmployeesViewHolder(ViewGroup parent, Context context) {
            super(parent, R.layout.item_service_technician);

            roundImgLogo = $(R.id.img_head_service_technician);
            tvTechnivianName = $(R.id.tv_technivian_name);
            tvCurrentTask = $(R.id.tv_current_task);
            cb = $(R.id.cb);
        }


        @Override
        public void setData(final EmployessModel data) {
            super.setData(data);

            GlideUtils.loadImage(context, data.getUserLogo(), roundImgLogo, new GlideUtils.ImageLoadListener<String, GlideDrawable>() {
                @Override
                public void onLoadingComplete(String s, ImageView imageView, GlideDrawable glideDrawable) {
                }

                @Override
                public void onLoadingError(String s, Exception e) {

                }
            }, R.mipmap.default_icon, R.mipmap.default_icon);


            tvTechnivianName.setText(data.getEmployeesName());
            tvCurrentTask.setText(data.getHasCompletedCount()+"/"+data.getOrderCount());

            // The tag is set to the new model before setChecked below, while the listener from
            // this view's previous bind is still attached. That old listener compares the tag with
            // its own captured model. So a recycled view's programmatic check change is ignored
            // there instead of editing the selection for the wrong employee, unless the two models
            // compare equal.
            cb.setTag(data);

            // Restores the checked state from the shared id string, so rows scrolled back into
            // view show the current selection rather than whatever the recycled view held.
            cb.setChecked(containsId(data.getStoreEmployeesId()));
            cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    if (((EmployessModel) buttonView.getTag()).equals(data)) {
                        if (isChecked) {
                            // The containment check stops an id already present from being
                            // appended again. For example, ids "3" plus checking 9 gives "3,9",
                            // and the names grow the same way.
                            if (!containsId(data.getStoreEmployeesId())) {
                                employeesNames = employeesNames + "," + data.getEmployeesName();
                                employeesIds = employeesIds + "," + data.getStoreEmployeesId();
                                selectListener.onSelectChange(employeesNames, employeesIds);
                            }
                        } else {
                            if (containsId(data.getStoreEmployeesId())) {
                                StringBuilder builderIds = new StringBuilder();
                                StringBuilder builderNames = new StringBuilder();
                                int id = data.getStoreEmployeesId();
                                // Rebuilds both lists, keeping every entry except the unchecked id
                                // and empty id entries. A name is taken at the same index only
                                // when the names array is long enough. For ids "3,5,7" and names
                                // "A,B,C", unchecking 5 yields "3,7," and "A,C,", with each kept
                                // entry followed by a comma.
                                String[] arrayIds = employeesIds.split(",");
                                String[] arrayNames = employeesNames.split(",");
                                for (int i = 0; i < arrayIds.length; i++) {
                                    if (!TextUtils.isEmpty(arrayIds[i])) {
                                        if (!arrayIds[i].equals(id + "")) {
                                            if(!TextUtils.isEmpty(arrayIds[i])){
                                                builderIds.append(arrayIds[i] + ",");
                                                if (arrayNames.length > i) {
                                                    builderNames.append(arrayNames[i] + ",");
                                                }
                                            }

                                        }
                                    }

                                }
                                // When either builder is left empty, both strings are reset to
                                // empty together so the pair stays in step, and the listener still
                                // receives the empty pair.
                                if (builderNames.toString().equals("") || builderIds.toString().equals("")) {
                                    employeesNames = "";
                                    employeesIds = "";
                                    selectListener.onSelectChange(employeesNames, employeesIds);
                                } else {
                                    employeesNames = builderNames.toString();
                                    employeesIds = builderIds.toString();
                                    selectListener.onSelectChange(employeesNames, employeesIds);
                                }
                            }
                        }
                    }
                }
            });


        }
    }
}
