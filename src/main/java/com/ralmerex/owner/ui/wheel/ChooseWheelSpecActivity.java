/*
 * Shows the stock tyre-size wheels for a spec choice and returns the user's picks to the calling
 * screen. initViews reads the attribute list and the earlier selections from the launching intent.
 * It fills one LoopView for each of three attribute names, and two more hold the fixed separators
 * "/" and "R". The confirm button sends back the position of each wheel and closes the screen, so
 * the caller can pass those positions in again next time.
 */
package com.ralmerex.owner.ui.wheel;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.SpecialGoodsAttrModel;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.utils.MyLog;
import com.weigan.loopview.LoopView;

import java.util.ArrayList;
import java.util.List;

public class ChooseWheelSpecActivity extends BaseActivity {

    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.toolbar_subtitle)
    TextView toolbarSubtitle;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.loop_view_tmk)
    LoopView loopViewTmk;
    @BindView(R.id.loop_view_code_r)
    LoopView loopViewCodeR;
    @BindView(R.id.loop_view_code_xg)
    LoopView loopViewCodeXG;
    @BindView(R.id.loop_view_bpb)
    LoopView loopViewBpb;
    @BindView(R.id.loop_view_zj)
    LoopView loopViewZJ;
    @BindView(R.id.tv_search_ensure)
    TextView tvSearchEnsure;

    /**
     * Attribute list from the caller; null when the "attributes_list" extra is absent, in which
     * case no wheel gets any items.
     */
    private List<SpecialGoodsAttrModel.AttributesListBean> attributesList;
    /**
     * Position inside attributesList of the attribute that filled each wheel; stays 0 when no
     * attribute matches.
     */
    int tmkIndex = 0;
    int bpbIndex = 0;
    int zjIndex = 0;
    /**
     * Wheel positions the caller selected last time, defaulting to 0 when the extra is missing.
     */
    int selectedTMKIndex = 0;
    int selectedBPBIndex = 0;
    int selectedZJIndex = 0;

    @Override
    protected void updateViews() {
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_choose_wheel_spec;
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected void initViews() {
        toolbarTitle.setText("选择规格");
        attributesList = (List<SpecialGoodsAttrModel.AttributesListBean>) getIntent().getSerializableExtra("attributes_list");
        selectedTMKIndex = getIntent().getIntExtra("selected_tmk_index", 0);
        selectedBPBIndex = getIntent().getIntExtra("selected_bpb_index", 0);
        selectedZJIndex = getIntent().getIntExtra("selected_zj_index", 0);
        MyLog.d("RAVEN","init tmkIndex = "+selectedTMKIndex);
        MyLog.d("RAVEN","init  bpbIndex = "+selectedBPBIndex);
        MyLog.d("RAVEN","init  zjIndex = "+selectedZJIndex);
        // Single-item lists for the fixed "/" and "R" wheels, which only separate the three real
        // values.
        List<String> items = new ArrayList<>();
        items.add("/");
        List<String> rItems = new ArrayList<>();
        rItems.add("R");
        if (attributesList != null) {
            for (int i = 0; i < attributesList.size(); i++) {
                // Attributes are matched by exact display name; any attribute with another name is
                // skipped, and its wheel keeps the layout's default visibility.
                if (attributesList.get(i).getGoodsAttributesName().equals("胎面宽")) {
                    if (attributesList.get(i).getValues() != null && attributesList.get(i).getValues().size() > 0) {
                        // initWheelViews resets the position to 0, so setInitPosition must come
                        // after it or the earlier selection is lost.
                        initWheelViews(loopViewTmk, attrValueToStr(attributesList.get(i).getValues()), false);
                        tmkIndex = i;
                        loopViewTmk.setInitPosition(selectedTMKIndex);
                        loopViewTmk.setVisibility(View.VISIBLE);
                    } else {
                        // INVISIBLE rather than GONE keeps the wheel's space, so the other wheels
                        // stay in place when an attribute has no values.
                        loopViewTmk.setVisibility(View.INVISIBLE);
                    }
                } else if (attributesList.get(i).getGoodsAttributesName().equals("扁平比")) {
                    if (attributesList.get(i).getValues() != null && attributesList.get(i).getValues().size() > 0) {
                        bpbIndex = i;
                        initWheelViews(loopViewBpb, attrValueToStr(attributesList.get(i).getValues()), false);
                        loopViewBpb.setInitPosition(selectedBPBIndex);
                        loopViewBpb.setVisibility(View.VISIBLE);
                    } else {
                        loopViewBpb.setVisibility(View.INVISIBLE);
                    }
                } else if (attributesList.get(i).getGoodsAttributesName().equals("直径")) {
                    if (attributesList.get(i).getValues() != null && attributesList.get(i).getValues().size() > 0) {
                        zjIndex = i;
                        initWheelViews(loopViewZJ, attrValueToStr(attributesList.get(i).getValues()), false);
                        loopViewZJ.setInitPosition(selectedZJIndex);
                        loopViewZJ.setVisibility(View.VISIBLE);
                    } else {
                        loopViewZJ.setVisibility(View.INVISIBLE);
                    }
                }
            }
            // These two are only filled when the list is present, since they belong with the
            // attribute wheels.
            initWheelViews(loopViewCodeXG, items, false);
            initWheelViews(loopViewCodeR, rItems, false);
        }

        tvSearchEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // Each extra is the wheel's item position, which maps to the same index in that
                // attribute's values list; the keys match the ones read in initViews.
                intent.putExtra("selected_tmk_index", loopViewTmk.getSelectedItem());
                intent.putExtra("selected_bpb_index", loopViewBpb.getSelectedItem());
                intent.putExtra("selected_zj_index", loopViewZJ.getSelectedItem());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }


    /**
     * Keeps the order of the values, so position i on a wheel is valuesList.get(i).
     */
    private List<String> attrValueToStr(List<SpecialGoodsAttrModel.AttributesListBean.ValuesBean> valuesList) {
        List<String> returnList = new ArrayList<>();
        for (SpecialGoodsAttrModel.AttributesListBean.ValuesBean bean : valuesList) {
            returnList.add(bean.getAttributesValue());
        }
        return returnList;
    }

    /**
     * Applies the shared colours and text size, then loads the items; every caller passes false,
     * so no wheel wraps from its last item to its first.
     */
    private void initWheelViews(LoopView loopView, List<String> items, boolean isLoop) {
        loopView.setCenterTextColor(ContextCompat.getColor(this, R.color.appThemeColor));
        loopView.setOuterTextColor(ContextCompat.getColor(this, R.color.appThemeSub2TitleColor));
        loopView.setTextSize(14);
        loopView.setDividerColor(ContextCompat.getColor(this, R.color.appThemeBorderColor));
        if (!isLoop) {
            loopView.setNotLoop();
        }
        loopView.setItems(items);
        // Starts at the first item; callers that want another starting position set it afterwards.
        loopView.setInitPosition(0);
    }
}
