/*
 * Popup panel that lists selectable WheelAttrModel items, with OK and Cancel buttons. It receives
 * a live list and a copy list, and the constructor copies each live chosen flag onto the copy that
 * has the same id. The adapter shows and toggles only the copies, so changes reach the caller only
 * when OK hands the copies to onEnsure. Cancel calls onCancel with nothing written back.
 */
package com.ralmerex.owner.ui.wheel;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.WheelFilterChildAdapter;
import com.ralmerex.owner.entity.WheelAttrModel;
import com.ralmerex.owner.utils.MyLog;
import com.calrilor.adapter.RecyclerArrayAdapter;

import java.util.List;

public class WheelFilterChildMenuLayout extends FrameLayout implements View.OnClickListener {


    private RecyclerView mClassifyList;
    private Button mButtonOK;
    private Button mButtonCancel;
    private OnBtnClickedListener onBtnClickedListener;
    private Context mContext;
    private WheelFilterChildAdapter wheelFilterChildAdapter;
    /**
     * Live models owned by the caller; this class reads them only in the constructor and never
     * changes them.
     */
    List<WheelAttrModel> allBrandList;
    /**
     * Edited copies shown in the list; these are what onEnsure receives.
     */
    List<WheelAttrModel> copyBrandList;

    public WheelFilterChildMenuLayout(@NonNull Context context,List<WheelAttrModel> allBrandList,List<WheelAttrModel> copyBrandList) {
        super(context);
        mContext = context;
        this.allBrandList = allBrandList;
        this.copyBrandList = copyBrandList;
        MyLog.d("RAVEN","===WheelFilterChildMenuLayout===");
        // Nested id match, so the two lists may differ in order or length; copies with no matching
        // live id keep their own flag.
        for(int i=0;i<allBrandList.size();i++){
            for(int j=0;j<copyBrandList.size();j++){
                if(allBrandList.get(i).getId() == copyBrandList.get(j).getId()){
                    copyBrandList.get(j).setChoosed(allBrandList.get(i).isChoosed());
                }
            }
        }
        initView();
    }


    private void initView() {
        inflate(getContext(), R.layout.layout_wheel_filter_child_side, this);
        mClassifyList = (RecyclerView) findViewById(R.id.select_classify_list);
        mButtonOK = (Button) findViewById(R.id.btn_ok);
        mButtonCancel = (Button) findViewById(R.id.btn_cancel);
        mButtonOK.setOnClickListener(this);
        mButtonCancel.setOnClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mClassifyList.setLayoutManager(layoutManager);
        wheelFilterChildAdapter = new WheelFilterChildAdapter(mContext);
        mClassifyList.setAdapter(wheelFilterChildAdapter);
        wheelFilterChildAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object obj) {
                MyLog.d("RAVEN", "wheelFilterChildAdapter onItemClicked " + position);
                // Toggles the copy in place and redraws the whole list.
                wheelFilterChildAdapter.getAllData().get(position).setChoosed(!wheelFilterChildAdapter.getAllData().get(position).isChoosed());
                wheelFilterChildAdapter.notifyDataSetChanged();
            }
        });
        // The adapter holds the copy list's objects themselves, so getAllData in onClick returns
        // the toggled copies.
        wheelFilterChildAdapter.addAll(copyBrandList);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                if (onBtnClickedListener != null) {
                    onBtnClickedListener.onEnsure(wheelFilterChildAdapter.getAllData());
                }
                break;
            case R.id.btn_cancel:
                if (onBtnClickedListener != null) {
                    onBtnClickedListener.onCancel();
                }
                break;
            default:
                break;
        }
    }



    public void setOnBtnClickedListener(OnBtnClickedListener onBtnClickedListener) {
        this.onBtnClickedListener = onBtnClickedListener;
    }

    /**
     * onEnsure gets every copy, chosen or not, and the caller copies the flags back by id.
     */
    public interface OnBtnClickedListener {
        void onCancel();

        void onEnsure(List<WheelAttrModel> wheelAttrModels);
    }
}
