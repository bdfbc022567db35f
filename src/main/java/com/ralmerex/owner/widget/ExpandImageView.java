/*
 * Builds a horizontal row with a title label followed by a three-column image grid, 210 dp wide,
 * filled with inspection resources. Only the list constructor fills it; the AttributeSet
 * constructors leave the row empty unless init is called. init collects each resource URL into
 * picListRec, with "-src" appended where needed, in the same order as the adapter's items. A tap
 * on a grid cell opens ImagePagerUtilActivity with the full URL list, the tapped position and the
 * cell's measured size.
 */
package com.ralmerex.owner.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.ExpandImgAdapter;
import com.ralmerex.owner.entity.TestingDetailsModel;
import com.ralmerex.owner.utils.ImagePagerUtilActivity;
import com.ralmerex.owner.utils.PhoneUtils;
import com.calrilor.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public class ExpandImageView extends LinearLayout {
    private RecyclerView recyclerView;
    private ExpandImgAdapter expandImgAdapter;
    /**
     * Parallel to the adapter's items, so a grid position indexes the matching URL. Each init call
     * appends, so calling it twice on one view duplicates entries.
     */
    private ArrayList<String> picListRec = new ArrayList<>();

    public ExpandImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ExpandImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    public ExpandImageView(Context context, List<TestingDetailsModel.OwnerInspectionResModel> inspectionResModelList) {
        super(context);
        init(context, inspectionResModelList);
    }

    public void init(final Context context, List<TestingDetailsModel.OwnerInspectionResModel> inspectionResModelList) {
        for (TestingDetailsModel.OwnerInspectionResModel ownerInspectionResModel : inspectionResModelList) {
            // indexOf returns -1 when "-src" is absent and 0 when the URL starts with it, so only
            // a match past index 0 counts. For example, "a.jpg" becomes "a.jpg-src", while
            // "a-src.jpg" is kept as is.
            if (ownerInspectionResModel.getResUrl().indexOf("-src") > 0) {
                picListRec.add(ownerInspectionResModel.getResUrl());
            } else {
                picListRec.add(ownerInspectionResModel.getResUrl() + "-src");
            }
        }
        this.setOrientation(LinearLayout.HORIZONTAL);
        TextView textView = new TextView(context);
        textView.setTextAppearance(context, R.style.CommonTextViewLeftTitle);
        textView.setText("外观图片 ");
        this.addView(textView);
        recyclerView = new RecyclerView(context);
        // The 210 dp width is converted to pixels, and the height wraps the grid's rows.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(PhoneUtils.dip2px(context, 210), LayoutParams.WRAP_CONTENT);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setLayoutParams(params);
        // Not focusable, so the grid does not take focus from other views in the screen.
        recyclerView.setFocusable(false);

        expandImgAdapter = new ExpandImgAdapter(context);
        recyclerView.setAdapter(expandImgAdapter);
        // The adapter receives the model objects, and picListRec holds only their URLs; both keep
        // the list's order.
        expandImgAdapter.addAll(inspectionResModelList);
        expandImgAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object o) {
                // The tapped cell's measured size is passed on, so the pager receives the
                // thumbnail dimensions.
                ImagePagerUtilActivity.ImageSize imageSize = new ImagePagerUtilActivity.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                ImagePagerUtilActivity.startImagePagerActivity(view.getContext(), picListRec, position, imageSize);
            }
        });
        this.addView(recyclerView);
    }
}
