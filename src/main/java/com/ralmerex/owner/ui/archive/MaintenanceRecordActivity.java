/*
 * Shows a car's maintenance and expense records in a paged list that supports pull-to-refresh and
 * load-more. onRefresh and onLoadMore each wait one second and check the network, then set the
 * page and call getMaintenanceData, which posts the request and feeds the parsed records through
 * setDataList into the adapter. A refresh clears the list first, and a page of fewer than 10
 * records stops load-more. The add and edit screens are opened with request code 4, and an OK
 * result from either one triggers a refresh.
 */
package com.ralmerex.owner.ui.archive;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.MaintenanceRecordAdapter;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.CarInfo;
import com.ralmerex.owner.entity.MaintenanceRecord;
import com.ralmerex.owner.net.utils.JsonUtil;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.StringUtils;
import com.calrilor.EasyRecyclerView;
import com.calrilor.adapter.RecyclerArrayAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TimeZone;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 描述：保养记录
 */
public class MaintenanceRecordActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener,SwipeRefreshLayout.OnRefreshListener{
    private MaintenanceRecordAdapter mMaintenanceAdapter = null;

    @BindView(R.id.rv_maintenance_record)
    EasyRecyclerView rvRecord;
    /**
     * Start of the requested service date range; with 0 it formats as 1970-01-01, so all past
     * records fall in range.
     */
    private long startTime = 0;
    private long endTime = 0;
    private CarInfo mCarInfo;//当前车辆信息
    private final String CACHE_KEY = "czy_archive_type";

    /**
     * Handler used to delay the refresh and load-more work by one second.
     */
    private Handler handler = new Handler();

    @Override
    protected void initViews() {
        getToolbarTitle().setText("养车记录");
        getSubTitle().setText("添加记录");
        // Without a CarInfo extra, the screen shows an error toast and closes, because every
        // request needs the car's id.
        if (getIntent().getExtras() != null){
            mCarInfo = (CarInfo) getIntent().getSerializableExtra("czy_ownertransmission_content");
            if (mCarInfo != null){
                initListener();
                return;
            }

        }
        PhoneUtils.ShowToastMessage(this,"参数异常!");
        finish();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_maintenance_record;
    }
    @Override
    protected void initInjector() {

    }

    private void initListener() {
        mMaintenanceAdapter = new MaintenanceRecordAdapter(this);
        rvRecord.setLayoutManager(new LinearLayoutManager(this));
        rvRecord.setAdapterWithProgress(mMaintenanceAdapter);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_maintenance, (ViewGroup) getWindow().getDecorView(),false);
        rvRecord.setEmptyView(emptyView);
        rvRecord.setErrorView(R.layout.view_error_refresh);
        // Load-more calls onLoadMore on this activity; the adapter's pauseMore and stopMore later
        // control this footer.
        mMaintenanceAdapter.setMore(R.layout.view_more, this);
        mMaintenanceAdapter.setNoMore(R.layout.view_nomore);
        rvRecord.getErrorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the error view shows the progress state and retries from the first page.
                rvRecord.showProgress();
                onRefresh();
            }
        });
        rvRecord.setRefreshListener(this);
        mMaintenanceAdapter.setOnEditClickListener(new MaintenanceRecordAdapter.OnEditClickListener() {
            @Override
            public void onEdit(MaintenanceRecord record) {
                startActivityForResult(new Intent(MaintenanceRecordActivity.this, ArchiveEditActivity.class).putExtra("maintenance", record).putExtra("czy_ownertransmission_content", mCarInfo),4);
            }

            @Override
            public void onDelete() {
                onRefresh();
            }
        });
        // The first page is loaded here, one second after setup, rather than in updateViews.
        onRefresh();
        getSubTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(MaintenanceRecordActivity.this,ArchiveAddActivity.class).putExtra("czy_ownertransmission_content", mCarInfo),4);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The add and edit screens both use request code 4, so a successful save in either one
        // reloads the list from page 1.
        if (requestCode == 4 && resultCode == RESULT_OK){
            onRefresh();
        }
    }

    @Override
    protected void updateViews() {

    }

    /**
     * Current page, starting at 1. onRefresh resets it, onLoadMore increments it, and a failed
     * load-more steps it back.
     */
    private int page = 1;
    @Override
    public void onLoadMore() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // When offline, load-more is paused and the error view is shown without changing
                // the page.
                if (!PhoneUtils.isNetworkConnected(MaintenanceRecordActivity.this)){
                    mMaintenanceAdapter.pauseMore();
                    rvRecord.showError();
                    return;
                }
                page++;
                getMaintenanceData(false);
            }
        },1000);

    }

    @Override
    public void onRefresh() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!PhoneUtils.isNetworkConnected(MaintenanceRecordActivity.this)){
                    mMaintenanceAdapter.pauseMore();
                    rvRecord.showError();
                    return;
                }
                page = 1;
                getMaintenanceData(true);
            }
        },1000);
    }

    /**
     * Normalizes each record's item list before display. A null list becomes empty so that add and
     * clear are safe. A record with a nonzero cost type id gets one extra item with its type name
     * and count "1". Otherwise, an inspectionOrder record has its items replaced by a single
     * store-inspection item with an empty count.
     */
    public void setDataList(List<MaintenanceRecord> dataList){
        for (MaintenanceRecord record : dataList){
            if (record.getItemList() == null){
                record.setItemList(new ArrayList<MaintenanceRecord.DataBeanModel>());
            }
            if(record.getCarFilesCostTypeId() != 0){
                MaintenanceRecord.DataBeanModel model = new MaintenanceRecord.DataBeanModel();
                model.setName(record.getTypeName());
                model.setNum("1");
                model.setType("carFilesCostTypeId");
                record.getItemList().add(model);
            }else if("inspectionOrder".equals(StringUtils.getString(record.getOrderType(),""))){
                record.getItemList().clear();
                MaintenanceRecord.DataBeanModel model = new MaintenanceRecord.DataBeanModel();
                model.setName("门店车检");
                model.setNum("");
                model.setType("inspectionOrder");
                record.getItemList().add(model);
            }
        }
        mMaintenanceAdapter.addAll(dataList);
    }

    private void getMaintenanceData(final boolean isFrist) {
        // The body carries session, car id, page, a page size of 10, and a date range from
        // startTime to today, formatted in the Asia/Shanghai zone.
        RequestParams params = new RequestParams("https://api.example/own/carFilesRecord");
        params.addBodyParameter("session", UserHelper.getInstance().getSessionInfoModel(this).getSession());
        params.addBodyParameter("ownerCarId", mCarInfo.getOwnerCarId() + "");
        SimpleDateFormat simpleDate=new SimpleDateFormat("yyyy-MM-dd");
        simpleDate.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("size", "10");
        params.addBodyParameter("serviceStartTime", simpleDate.format(startTime) + "");
        params.addBodyParameter("serviceEndTime", simpleDate.format(System.currentTimeMillis()) + "");
        MyLog.e("hep",params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                MyLog.e("hep",result);
                // The data value is taken from the response through PhoneUtils.checkResponseFlag;
                // the list is parsed only when the response's flag is true, otherwise the list is
                // left as it was.
                String data = PhoneUtils.checkResponseFlag(MaintenanceRecordActivity.this,result);
                boolean flag = JsonUtil.getJsonValuesBoolean(result,"flag");
                if (flag){
                    String listJson = JsonUtil.getJsonValuesString(data,"list");
                    final List<MaintenanceRecord> list = new Gson().fromJson(listJson,new TypeToken<List<MaintenanceRecord>>(){}.getType());
                    // A refresh replaces the list, while a load-more appends to it.
                    if (isFrist){
                        mMaintenanceAdapter.clear();
                    }
                    // 10 matches the requested page size, so a short page means no more records
                    // and load-more stops.
                    if (list.size() < 10){
                        mMaintenanceAdapter.stopMore();
                    }
                    setDataList(list);
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed load-more rolls the page back so that the next attempt requests the
                // same page again. For example, if going from page 2 to 3 fails, page returns to
                // 2.
                if (!isFrist && page > 1){
                    page--;
                }
                mMaintenanceAdapter.pauseMore();
                rvRecord.showError();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 按服务时间倒序排序
     */
    public class MaintenanceComparator implements Comparator<MaintenanceRecord> {
        @Override
        public int compare(MaintenanceRecord other, MaintenanceRecord another) {
            // Orders records by service time with the newest first; for times 200 and 100 it
            // returns -1, so 200 comes first.
            return other.getServiceTime() > another.getServiceTime() ? -1 : 1;
        }
    }
}
