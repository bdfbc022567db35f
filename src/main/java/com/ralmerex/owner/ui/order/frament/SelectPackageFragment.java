/*
 * Lists the packages the owner holds at the bound store, one selectable row per package item, with
 * header and divider decorations. The starting selection comes from the "package" intent extra.
 * initViews builds the adapter and then requests data; there is no paging or pull refresh. Each
 * request takes a sequence number, and only the newest reply is applied, so after selectStore
 * switches stores an older reply is dropped. setDataList flattens packages into rows and records
 * how many packages arrived.
 */
package com.ralmerex.owner.ui.order.frament;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.SelectCardAdapter;
import com.ralmerex.owner.api.OrderOwnerPackageSelectApi;
import com.ralmerex.owner.callback.RecycleViewDivider;
import com.ralmerex.owner.callback.RecyclerHeadersDecoration;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.PackageDetailsModel;
import com.ralmerex.owner.entity.PackageSelectModel;
import com.ralmerex.owner.net.http.HttpManager;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.ralmerex.owner.ui.BaseFragment;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.SharedPreferencesUtils;
import com.calrilor.EasyRecyclerView;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class SelectPackageFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;


    public static String unPaidDepositTime = "";//定金支付剩余时间


    private int page = 1;

    /**
     * This counter goes up once per request, and each reply is compared against it to tell whether
     * it is still the latest.
     */
    private int requestSeq = 0;


    private Handler handler = new Handler();
    private String session = "";
    private List<PackageSelectModel> dataList = new ArrayList<>();
    private List<PackageSelectModel> selectedList = new ArrayList<>();

    private SelectCardAdapter adapter;


    public SelectPackageFragment() {
        // Required empty public constructor
    }


    @Override
    protected void initInjector() {

        // When present, the extra replaces the default empty list; the unchecked cast expects a
        // list of PackageSelectModel.
        if (getActivity().getIntent().getSerializableExtra("package") != null) {
            selectedList = (List<PackageSelectModel>) getActivity().getIntent().getSerializableExtra("package");
        }

    }

    /**
     * Both this and updateViews do nothing; loading starts from initViews, from a tap on the error
     * view, or from selectStore.
     */
    @Override
    public void reloadData() {

    }

    @Override
    protected void updateViews() {

    }

    @Override
    protected void initViews() {

        init();
        // The first request is sent right after init, so the adapter already exists when the reply
        // arrives.
        getOwnerCarData();
    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_base_subcribeorder;
    }


    public List<PackageSelectModel> getSelectList() {
        return adapter.getSelectedList();
    }

    /**
     * Empties the rows and the selection for a newly chosen store; getOwnerCarData bumps
     * requestSeq, so replies still pending for the old store are ignored.
     */
    public void selectStore() {
        dataList.clear();
        selectedList.clear();
        adapter.setSelectedList(selectedList);
        adapter.setList(dataList);
        adapter.notifyDataSetChanged();
        recyclerView.showProgress();

        getOwnerCarData();
    }


    private void init() {

        session = UserHelper.getInstance().getSessionInfoModel(getActivity()).getSession();


        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is built around dataList, which setDataList fills and selectStore clears.
        adapter = new SelectCardAdapter(getActivity(), dataList);
        recyclerView.setAdapterWithProgress(adapter);

        recyclerView.setEmptyView(R.layout.view_empty_common);
        recyclerView.setErrorView(R.layout.view_error_refresh);
        // The swipe indicator is switched off, and no refresh listener is attached here.
        recyclerView.getSwipeToRefresh().setRefreshing(false);

        // The header decoration reads from the adapter; the observer below calls invalidateHeaders
        // on every onChanged so the headers are recomputed after the data changes.
        final RecyclerHeadersDecoration headersDecor = new RecyclerHeadersDecoration(adapter);
        recyclerView.addItemDecoration(headersDecor);


        recyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, R.drawable.shape_recyclerview_divider_decoration));


        adapter.setSelectedList(selectedList);

        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                headersDecor.invalidateHeaders();
            }
        });
        // Tapping the error view resends the request and shows progress again.
        recyclerView.getErrorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getOwnerCarData();
                recyclerView.showProgress();
            }
        });


    }


    /**
     * 获取套餐信息
     */
    private void getOwnerCarData() {
        // For example, request 1 is still pending when selectStore starts request 2; when request
        // 1 replies, its seq of 1 does not equal 2, so the reply is skipped.
        final int seq = ++requestSeq;


        OrderOwnerPackageSelectApi packageSelectApi = new OrderOwnerPackageSelectApi(new HttpOnNextListener<List<PackageDetailsModel>>() {
            @Override
            public void onNext(List<PackageDetailsModel> resultEntity) {

                if (seq == requestSeq) {
                    setDataList(resultEntity);
                }

            }

            @Override
            public void onCacheNext(String string) {
                super.onCacheNext(string);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                PhoneUtils.ShowToastMessage(getActivity(), "获取套餐信息失败");
                recyclerView.showError();

            }

        }, (RxAppCompatActivity) getActivity());
        packageSelectApi.setSession(UserHelper.getInstance().getSessionInfoModel(getActivity()).getSession());
        // The store id is read from preferences (default 0) and parsed to int.
        packageSelectApi.setStoreId(Integer.parseInt("" + SharedPreferencesUtils.getParam(getActivity(), UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0)));

        HttpManager.getInstance().doHttpDeal(packageSelectApi);
    }


    private String packageNum = "0";

    /**
     * 设置数据
     *
     * @param packageDetailsModels
     */
    public void setDataList(List<PackageDetailsModel> packageDetailsModels) {
        // Counts packages rather than rows; packages with 3 and 2 items give packageNum "2" and 5
        // rows.
        packageNum = packageDetailsModels.size() + "";
        for (int i = 0; i < packageDetailsModels.size(); i++) {

            for (int j = 0; j < packageDetailsModels.get(i).getPackageItemList().size(); j++) {

                PackageSelectModel packageSelectModel = new PackageSelectModel();
                packageSelectModel.setPackageItemListBean(packageDetailsModels.get(i).getPackageItemList().get(j));
                // The package index i is stored on every row made from that package, so the rows
                // in the example carry 0, 0, 0, 1, 1.
                packageSelectModel.setDes(new Long(i));
                packageSelectModel.setPackageName(packageDetailsModels.get(i).getPackageName());
                packageSelectModel.setEndTime(packageDetailsModels.get(i).getEndTime());
                packageSelectModel.setStartTime(packageDetailsModels.get(i).getStartTime());
                packageSelectModel.setUserOrderId(packageDetailsModels.get(i).getUserOrderId());
                packageSelectModel.setUserPackageId(packageDetailsModels.get(i).getUserPackageId());
                dataList.add(packageSelectModel);
            }
        }
        // Rows are appended to dataList, which only selectStore clears, and the whole list is then
        // handed to the adapter.
        adapter.setList(dataList);


    }

    /**
     * Returns "0" until the first successful reply sets it.
     */
    public String getPackageNum() {
        return packageNum;
    }
}
