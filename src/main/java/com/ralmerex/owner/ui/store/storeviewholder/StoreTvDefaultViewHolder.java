/*
 * Binds a text-only store entry into the item_store_type_tvdefault row, showing its title, its
 * content and a relative creation time.
 */
package com.ralmerex.owner.ui.store.storeviewholder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.StoreActivityModel;
import com.ralmerex.owner.utils.TimeUtils;
import com.calrilor.adapter.BaseViewHolder;

//默认类型;
public class StoreTvDefaultViewHolder extends BaseViewHolder<StoreActivityModel.StoreList> {
    //标题
    private TextView tv_Title;
    //内容
    private TextView tv_Content;
    //创建时间
    private TextView tv_Time;
    private Context ctx;
    public StoreTvDefaultViewHolder(ViewGroup parent, Context ctx) {
        super(parent, R.layout.item_store_type_tvdefault);
        this.ctx = ctx;
        //init View
        tv_Title = $(R.id.tv_title);
        tv_Content = $(R.id.tv_content);
        tv_Time = $(R.id.tv_time);
    }

    @Override
    public void setData(StoreActivityModel.StoreList storeList) {
        // The base class's setData runs before this holder fills its own views.
        super.setData(storeList);
        try {
            tv_Title.setText(storeList.getTitle());
            tv_Content.setText(storeList.getContent());
            // createTime is parsed as a long. If the value is not numeric, the exception is
            // caught: the title and content still show, but the time view keeps its previous text.
            String time = TimeUtils.formatTimeDifference2(Long.parseLong(storeList.getCreateTime()));
            tv_Time.setText(time);
        } catch (Exception e) {

        }

    }
}
