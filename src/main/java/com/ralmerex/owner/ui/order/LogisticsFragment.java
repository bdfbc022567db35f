/*
 * Lists the tracking data of one package handed over by LogisticsActivity. myFragment stores the
 * model in the arguments under "logisticsModel". initViews reads it back, adds it as the adapter's
 * only row, and shows the empty view when there is no model.
 */
package com.ralmerex.owner.ui.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.LogisticsAdapter;
import com.ralmerex.owner.callback.RecycleViewDivider;
import com.ralmerex.owner.entity.LogisticsModel;
import com.ralmerex.owner.ui.BaseFragment;
import com.calrilor.EasyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class LogisticsFragment extends BaseFragment {

    @BindView(R.id.easy_recycleview)
    EasyRecyclerView calriLor;
    private LogisticsAdapter adapter;
    /**
     * Default used when the fragment has no arguments, in which case it shows one row built from
     * this empty model.
     */
    private LogisticsModel logisticsModel = new LogisticsModel();
    private List<LogisticsModel> list = new ArrayList<>();

    public static BaseFragment myFragment(LogisticsModel logisticsModel) {
        LogisticsFragment fragment = new LogisticsFragment();
        Bundle args = new Bundle();
        args.putSerializable("logisticsModel",logisticsModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.common_fragment_calrilor;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {

        // Arguments are present whenever the fragment was created through myFragment.
        Boolean isChooseAddress = getArguments()!=null ? true : false;
        if (isChooseAddress){
            // If the key is absent or holds null, the model becomes null and the empty view below
            // is shown.
            logisticsModel = (LogisticsModel) getArguments().getSerializable("logisticsModel");
        }

        calriLor.setLayoutManager(new LinearLayoutManager(getActivity()));

        calriLor.addItemDecoration(new RecycleViewDivider(
                getActivity(), LinearLayoutManager.VERTICAL,
                R.drawable.shape_shopping_strategy_divider_decoration));
        calriLor.setAdapterWithProgress(adapter = new LogisticsAdapter(getActivity()));
        if (logisticsModel!= null){
            list.add(logisticsModel);
            adapter.addAll(list);
        }

        // With the default or a passed model there is one row, so this branch runs only when the
        // argument model was null.
        if (adapter.getAllData()==null || adapter.getAllData().size()==0){
            calriLor.setEmptyView(R.layout.view_empty_common);
            calriLor.showEmpty();
        }

    }

    @Override
    protected void updateViews() {

    }
}
