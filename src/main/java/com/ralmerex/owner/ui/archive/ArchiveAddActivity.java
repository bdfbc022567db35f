/*
 * Lets the user add a vehicle cost record by choosing a cost type, a date, an amount, a mileage
 * and an optional remark, then posting them to the server. initViews requires a CarInfo extra and
 * starts loading the cost types from the server; the reply is cached on disk, parsed into
 * archiveTypeList and extended with a custom entry whose id is -1. The type dialog is built once
 * and reused, and its confirm button copies the chosen type into mArchiveType and the type field.
 * The date dialog is rebuilt on every open from three wheels. The add button validates every field
 * and posts them, returning RESULT_OK and finishing on success.
 */
package com.ralmerex.owner.ui.archive;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.ralmerex.otherlib.wheelview.adapters.ArrayWheelAdapter;
import com.ralmerex.otherlib.wheelview.widget.OnWheelScrollListener;
import com.ralmerex.otherlib.wheelview.widget.WheelView;
import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.ArchiveTypeAdapter;
import com.ralmerex.owner.adapter.BaseRecyclerAdapter;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.CarArchiveType;
import com.ralmerex.owner.entity.CarInfo;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.utils.CashierInputFilter;
import com.ralmerex.owner.utils.InitKeyBoardContext;
import com.ralmerex.owner.utils.KeyboardUtils;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.disk.DiskLruCacheHelper;
import com.ralmerex.owner.widget.PageTitleView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 记一笔
 */
public class ArchiveAddActivity extends BaseActivity {
    private final String TAG = getClass().getSimpleName();
    public PageTitleView pageTitle;

    //请求 增加消费记录
    public String carFilesRecordId = "";//消费记录ID
    /**
     * Returned from the type field's long-click listener; true consumes the long press so the
     * field's own long-press behaviour does not run, and it is false only while the custom type
     * (id -1) is selected and the field is editable.
     */
    public boolean interceptLongClick = true;

    @BindView(R.id.et_archive_add_type)
    EditText etType;
    @BindView(R.id.iv_archive_add_type)
    ImageView ivType;
    @BindView(R.id.et_archive_add_date)
    EditText etDate;
    @BindView(R.id.et_archive_add_amount)
    EditText etAmount;
    @BindView(R.id.et_archive_add_mileage)
    EditText etMileage;
    @BindView(R.id.et_archive_add_remark)
    EditText etRemark;
    @BindView(R.id.btn_car_archive_add)
    Button btnAdd;

    /**
     * Null until the type dialog's confirm button runs with an item selected; submitting is
     * refused while it is null, and an id of -1 means the user types the type name.
     */
    public CarArchiveType mArchiveType;
    /**
     * Captured once in initViews and used only as the date dialog's default month and day; the
     * date confirm button reads a fresh Calendar through locals of the same names.
     */
    private int currentYear;
    private int currentMonth;
    private int currentDay;
    /**
     * Read from the "czy_ownertransmission_content" extra; its ownerCarId is sent with every
     * submit.
     */
    private CarInfo mCarInfo;
    //Cache
    private DiskLruCacheHelper cacheHelper;           //磁盘缓存
    /**
     * Key under which the raw JSON reply from the cost-type request is stored on disk.
     */
    private final String CACHE_KEY = "czy_archive_type";
    //Data
    private List<CarArchiveType> archiveTypeList = new ArrayList<>();
    //Adapter
    private Dialog mTypeDialog;
    /**
     * Created on the first showTypeDialog call, so it is null while the type list loads before the
     * dialog has been opened.
     */
    private ArchiveTypeAdapter mArchiveTypeAdapter;
    /**
     * Replaced by a new Dialog on every showDateDialog call.
     */
    private Dialog mDateDialog;
    /**
     * Shown after a successful submit; the record id above is also sent with every submit and is
     * empty by default.
     */
    public String successToast = "添加记录成功";

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_archive_add;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        // The assignment inside the condition loads mCarInfo; with no extras or no CarInfo the
        // screen closes before any other setup, so every later field stays unset.
        if(getIntent().getExtras() == null || (mCarInfo = (CarInfo) getIntent().getSerializableExtra("czy_ownertransmission_content") )== null){
            PhoneUtils.ShowToastMessage(this , "参数异常!");
            finish();
            return;
        }
        // If the disk cache cannot be opened, cacheHelper stays null and the type list is still
        // loaded, just without being cached.
        try {
            cacheHelper = new DiskLruCacheHelper(this);
        } catch (IOException e) {
            e.printStackTrace();
        }
        pageTitle = new PageTitleView((RelativeLayout)findViewById(R.id.rl_page_title), "记一笔", true);

        // Months from Calendar are zero-based, hence the +1; for example MONTH 0 becomes month 1.
        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        String month = "0" + currentMonth;
        String day = "0" + currentDay;

        month.substring(month.length() - 2);
        day.substring(day.length() - 2);
        // Starts the asynchronous type request; its reply may arrive before or after the type
        // dialog is first built.
        getArchiveTypeData();

        initListener();


        // Limits the amount to nine characters; the two-decimal rule is applied by the text
        // watcher set up in initListener.
        InputFilter[] filters = new InputFilter[]{
                new CashierInputFilter(9),
                new InputFilter.LengthFilter(9)};
        etAmount.setFilters(filters);
    }

    @Override
    protected void updateViews() {

    }

    /**
     * 事件监听
     */
    private void initListener() {
        pageTitle.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Long press on the type field is consumed unless the custom type made it editable.
        etType.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return interceptLongClick;
            }
        });
        ivType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTypeDialog();
            }
        });
        // The date field is always filled from the wheel dialog, so its long press is always
        // consumed.
        etDate.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        etDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateDialog();
            }
        });
        // Keeps at most two digits after the decimal point and removes a leading point, editing
        // the Editable in place.
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString();
                // 小数点的位置
                int posDot = temp.indexOf(".");
                if (posDot < 0) {
                    return;
                }
                // 小数点后超过两位时删除第三位
                if (temp.length() - posDot - 1 > 2) {

                    // Removes only the third decimal digit; for "12.345" the dot is at 2, 6-2-1=3
                    // exceeds 2, so index 5 is deleted leaving "12.34", and because editing the
                    // Editable fires the watcher again, any further extra digits are removed on
                    // later passes.
                    s.delete(posDot + 3, posDot + 4);
                }
                // 第一个为.的情况
                else if (posDot == 0) {
                    // A leading point is deleted, so typing "." into an empty field leaves it
                    // empty.
                    s.delete(posDot, posDot + 1);
                }
            }
        });
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in screen order and stop at the first failure, showing a toast and
                // usually focusing or reopening the offending input.
                if(mArchiveType==null){
                    PhoneUtils.ShowToastMessage(ArchiveAddActivity.this , "请选择消费类型");
                    return;
                }
                // For the custom type the typed name must be non-blank, because it is sent in
                // place of a type id.
                if(mArchiveType.getCarFilesCostTypeId()==-1 && TextUtils.isEmpty(etType.getText().toString().trim())){
                    PhoneUtils.ShowToastMessage(ArchiveAddActivity.this , "请输入自定义消费类型");
                    etType.requestFocus();
                    return;
                }
                if(TextUtils.isEmpty(etDate.getText().toString())){
                    PhoneUtils.ShowToastMessage(ArchiveAddActivity.this , "请选择消费日期");
                    return;
                }
                Calendar now = Calendar.getInstance();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm");
                Date current_date = null;
                try {
                    // The field holds only yyyy-MM-dd, so a time is appended to match the pattern;
                    // a text that cannot be parsed yields null and reopens the date dialog.
                    current_date = sdf.parse(etDate.getText().toString() + " 00:00");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (current_date == null) {
                    PhoneUtils.ShowToastMessage(ArchiveAddActivity.this , "请选择消费日期");
                    showDateDialog();
                    return;
                }
                // Re-checks that the date is not after now, since the wheel dialog's own check
                // only covers the current year.
                if(current_date.getTime() > now.getTimeInMillis()){
                    PhoneUtils.ShowToastMessage(ArchiveAddActivity.this , "消费日期错误");
                    showDateDialog();
                    return;
                }
                if(TextUtils.isEmpty(etAmount.getText().toString())){
                    PhoneUtils.ShowToastMessage(ArchiveAddActivity.this , "请输入消费金额");
                    etAmount.requestFocus();
                    return;
                }
                if(TextUtils.isEmpty(etMileage.getText().toString())){
                    PhoneUtils.ShowToastMessage(ArchiveAddActivity.this , "请输入行驶公里数");
                    etMileage.requestFocus();
                    return;
                }
                // The button stays disabled and the loading view shown until onFinished, which
                // blocks double submits while the request is in flight.
                btnAdd.setEnabled(false);
                mLoadView.ShowLoadView("数据提交中...");
                RequestParams params = new RequestParams("https://api.carowner.example/own/saveCarFilesRecord");
                params.addBodyParameter("session", UserHelper.getInstance().getSessionInfoModel(ArchiveAddActivity.this).getSession());
                MyLog.e("hep",mCarInfo.getOwnerCarId()+"");
                params.addBodyParameter("ownerCarId", mCarInfo.getOwnerCarId() + "");
                // A custom type is sent by name through carFilesCostTypeName, any other type by
                // its numeric id; the server gets one of the two, never both.
                if (mArchiveType.getCarFilesCostTypeId() == -1) {
                    params.addBodyParameter("carFilesCostTypeName", etType.getText().toString().trim() + "");
                } else {
                    params.addBodyParameter("carFilesCostTypeId", mArchiveType.getCarFilesCostTypeId() + "");
                }
                params.addBodyParameter("carFilesRecordId", carFilesRecordId + "");
                params.addBodyParameter("serviceTime", etDate.getText().toString() + "");
                params.addBodyParameter("price", etAmount.getText().toString() + "");
                params.addBodyParameter("mileage", etMileage.getText().toString() + "");
                params.addBodyParameter("note", etRemark.getText().toString().trim() + "");
                x.http().post(params, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // A null result from checkResponseFlag is taken as failure and nothing
                        // else happens here; non-null data shows the success toast, sets RESULT_OK
                        // and closes the screen.
                        String data = PhoneUtils.checkResponseFlag(ArchiveAddActivity.this, result);
                        if (data != null) {
                            PhoneUtils.ShowToastMessage(ArchiveAddActivity.this, successToast);
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        PhoneUtils.ShowToastMessage(ArchiveAddActivity.this, "数据提交异常,请重试!");
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {
                        // Runs after success or error, so the button is re-enabled whether or not
                        // the post worked.
                        mLoadView.CancleLoadView();
                        btnAdd.setEnabled(true);
                    }
                });
            }
        });
    }

    /**
     * Posts the session to the cost-type endpoint and, on a good reply, caches it, rebuilds
     * archiveTypeList and refreshes the dialog adapter if it already exists.
     */
    private void getArchiveTypeData() {
        DiskLruCacheHelper diskLruCacheHelper = cacheHelper;

        mLoadView.ShowLoadView(getResources().getString(R.string.refresh_loading));
        RequestParams params = new RequestParams("https://api.carowner.example/own/carFilesCostType");
        params.addBodyParameter("session", UserHelper.getInstance().getSessionInfoModel(this).getSession());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // A null reply from checkResponseFlag leaves the list and the cache untouched.
                String data = PhoneUtils.checkResponseFlag(ArchiveAddActivity.this, result);
                if (data != null) {
                    if (cacheHelper != null) {
                        cacheHelper.put(CACHE_KEY, data);           //将数据缓存
                    }
                    // The data string is parsed as a JSON array of CarArchiveType through a
                    // TypeToken so Gson keeps the generic element type.
                    Gson mGson = new Gson();
                    List<CarArchiveType> types = mGson.fromJson(data, new TypeToken<List<CarArchiveType>>() {
                    }.getType());
                    // The list is emptied and refilled in place rather than replaced, so a reload
                    // does not leave duplicates.
                    archiveTypeList.clear();
                    archiveTypeList.addAll(types);
                    // Appended after the server entries with id -1 and sort 9999; id -1 is the
                    // marker the rest of the activity checks to switch the type field into
                    // free-text mode.
                    CarArchiveType customType = new CarArchiveType();//添加自定义按钮
                    customType.setCarFilesCostTypeId(-1);
                    customType.setSort(9999);
                    customType.setTypeName("自定义");
                    archiveTypeList.add(customType);
                    if (mArchiveTypeAdapter != null) {
                        mArchiveTypeAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On failure the list keeps whatever it held before, which is empty if no earlier
                // request succeeded.
                PhoneUtils.ShowToastMessage(ArchiveAddActivity.this, "消费类型加载异常,请重试!");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                mLoadView.CancleLoadView();
            }
        });
    }

    /**
     * Builds the type dialog on the first call only, then on every call refreshes the adapter,
     * preselects the current mArchiveType and shows the dialog.
     */
    private void showTypeDialog() {
        //选择消费类型
        if (mTypeDialog == null) {
            //dialog初始化
            WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            Display display = manager.getDefaultDisplay();
            mTypeDialog = new Dialog(this, R.style.AlertDialogStyle);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_archive_add_type, null);
            //确定按钮
            Button btnSure = (Button) dialogView.findViewById(R.id.btn_sure);
            btnSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Pressing confirm with nothing selected just closes the dialog and keeps the
                    // previous type.
                    if (mArchiveTypeAdapter.getSelectedArchiveType() != null) {
                        mArchiveType = mArchiveTypeAdapter.getSelectedArchiveType();
                        // Choosing the custom type makes the field focusable and editable; any
                        // other type writes its name into the field and locks it again.
                        if (mArchiveTypeAdapter.getSelectedArchiveType().getCarFilesCostTypeId() == -1) {
                            interceptLongClick = false;
                            etType.setFocusable(true);
                            etType.setFocusableInTouchMode(true);
                            etType.requestFocus();
                            // isCustom reflects the type held when the dialog opened, so the text
                            // is cleared only when switching from a preset to custom, and a custom
                            // name already typed is kept when custom is confirmed again.
                            if(!mArchiveTypeAdapter.isCustom()){
                                etType.setText("");
                            }
                        } else {
                            etType.setText(mArchiveTypeAdapter.getSelectedArchiveType().getTypeName());
                            interceptLongClick = true;
                            etType.setFocusable(false);
                            etType.setFocusableInTouchMode(false);
                        }
                    }
                    //确认并展示消费类型
                    mTypeDialog.dismiss();
                    // The soft keyboard is shown 100 ms after dismissal, posted on the main
                    // looper, so it opens once the dialog has closed and focus is back on the type
                    // field.
                    if(mArchiveTypeAdapter.getSelectedArchiveType()!=null && mArchiveTypeAdapter.getSelectedArchiveType().getCarFilesCostTypeId() == -1){
                        final Handler handler = new Handler(Looper.getMainLooper());
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                InitKeyBoardContext.init(ArchiveAddActivity.this);
                                KeyboardUtils.showSoftInput(etType);
                            }
                        }, 100);
                    }
                }
            });
            //列表展示
            RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(R.id.rv_archive_add_type);
            // Types are laid out three per row.
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            mArchiveTypeAdapter=new ArchiveTypeAdapter(this,archiveTypeList);
            // A tap only marks the item as selected and redraws; mArchiveType changes only when
            // confirm is pressed.
            mArchiveTypeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<CarArchiveType>() {
                @Override
                public void onItemClick(int position, CarArchiveType item, View view) {
                    mArchiveTypeAdapter.setSelectedArchiveType(item);
                    mArchiveTypeAdapter.notifyDataSetChanged();
                }
            });
            recyclerView.setAdapter(mArchiveTypeAdapter);
            //dialog配置
            mTypeDialog.setContentView(dialogView);
            mTypeDialog.setCancelable(true);
            mTypeDialog.setCanceledOnTouchOutside(true);
            Window window = mTypeDialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // Dialog width is 86% of the display width; for a 1080-pixel display that is (int)
            // 928.8 = 928.
            lp.width = (int) (display.getWidth() * 0.86); //宽度为屏幕的86%
            window.setAttributes(lp);
        }
        // Redrawn on each open so types loaded after the dialog was built are shown.
        mArchiveTypeAdapter.notifyDataSetChanged();
        if(mArchiveType!=null){
            mArchiveTypeAdapter.setSelectedArchiveType(mArchiveType);
            mArchiveTypeAdapter.setCustom(mArchiveType.getCarFilesCostTypeId()==-1);
        }
        mTypeDialog.show();
    }
    /**
     * Builds a new year/month/day wheel dialog, preselects the date already in the field or else
     * today, and writes the chosen date back as yyyy-MM-dd.
     */
    private void showDateDialog(){
        int defaultYearId = 0;
        // Defaults use zero-based wheel indices: year index 0 is the current year, and month and
        // day are today's minus one.
        int defaultMonthId = currentMonth-1;
        int defaultDayId = currentDay-1;
        final Calendar dateCal = Calendar.getInstance();
        Date current_date=null;
        // Only a field value that parses replaces today as the preselected date; an empty or
        // unparsable value keeps the defaults.
        if(!TextUtils.isEmpty(etDate.getText())){
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                current_date = sdf.parse(etDate.getText().toString());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if(current_date!=null){
                dateCal.setTime(current_date);
            }
        }
        //选择消费日期
        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        mDateDialog = new Dialog(this, R.style.AlertDialogStyle);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_archive_add_date, null);
        Button btnCancel = (Button) dialogView.findViewById(R.id.btn_cancel);
        Button btnSure = (Button) dialogView.findViewById(R.id.btn_sure);
        final WheelView wvYear = (WheelView) dialogView.findViewById(R.id.wv_archive_date_year);
        final WheelView wvMonth = (WheelView) dialogView.findViewById(R.id.wv_archive_date_month);
        final WheelView wvDay = (WheelView) dialogView.findViewById(R.id.wv_archive_date_day);
        //配置数据
        //años
        final String y[]=new String[20];
        // The year wheel runs from the current year down through the 19 years before it, so index
        // = currentYear - year; a stored year three back from the current one gets index 3, and a
        // year outside that range leaves index 0.
        for (int i=currentYear;i>currentYear-20;i--){
            y[currentYear-i]=i+"年";
            if(current_date!=null){
                if(dateCal.get(Calendar.YEAR)==i){
                    defaultYearId=currentYear-i;
                }
            }
        }
        ArrayWheelAdapter<String> adapter1 = new ArrayWheelAdapter<String>(this, y);
        adapter1.setTextSize(20);
        wvYear.setViewAdapter(adapter1);
        wvYear.setCurrentItem(defaultYearId);
        // After the year wheel stops, the day wheel is rebuilt for the chosen month's length and
        // its position kept or clamped.
        final OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
            public void onScrollingStarted(WheelView wheel) {
            }
            public void onScrollingFinished(WheelView wheel) {
                // Wheel indices are zero-based, so day index 30 is the 31st and month index 0 is
                // month 1.
                int day = wvDay.getCurrentItem();
                int year = Integer.parseInt(y[wvYear.getCurrentItem()].replace("年",""));
                int month = wvMonth.getCurrentItem()+1;
                //天数
                int maxDays = getDayOfMonth(year, month);
                String d[]=new String[maxDays];
                for (int i=0;i<maxDays;i++){
                    d[i]=(i+1)+"日";
                }
                // Clamps to the last valid day; index 30 (the 31st) on a 30-day month becomes
                // index 29.
                int currentDay = day>=maxDays?(maxDays-1):day;
                ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(ArchiveAddActivity.this, d);
                adapter.setTextSize(20);
                wvDay.setViewAdapter(adapter);
                wvDay.setCurrentItem(currentDay);
            }
        };
        wvYear.addScrollingListener(scrollListener);
        //Month
        String m[]=new String[12];
        // Month index i stands for month i+1, which matches Calendar's zero-based MONTH, so the
        // stored month compares directly with i.
        for (int i=0;i<12;i++){
            m[i]=(i+1)+"月";
            if(current_date!=null){
                if(dateCal.get(Calendar.MONTH)==i){
                    defaultMonthId=i;
                }
            }
        }
        ArrayWheelAdapter<String> adapterM = new ArrayWheelAdapter<String>(this, m);
        adapterM.setTextSize(20);
        wvMonth.setViewAdapter(adapterM);
        wvMonth.setCurrentItem(defaultMonthId);
        // Same rebuild as the year listener, run when the month wheel stops.
        final OnWheelScrollListener scrollListenerM = new OnWheelScrollListener() {
            public void onScrollingStarted(WheelView wheel) {
            }
            public void onScrollingFinished(WheelView wheel) {
                int day = wvDay.getCurrentItem();
                int year = Integer.parseInt(y[wvYear.getCurrentItem()].replace("年",""));
                int month = wvMonth.getCurrentItem()+1;
                //天数
                int maxDays = getDayOfMonth(year, month);
                String d[]=new String[maxDays];
                for (int i=0;i<maxDays;i++){
                    d[i]=(i+1)+"日";
                }
                int currentDay = day>=maxDays?(maxDays-1):day;
                ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(ArchiveAddActivity.this, d);
                adapter.setTextSize(20);
                wvDay.setViewAdapter(adapter);
                wvDay.setCurrentItem(currentDay);
            }
        };
        wvMonth.addScrollingListener(scrollListenerM);
        //days
        int maxDays = getDayOfMonth(Integer.parseInt(y[defaultYearId].replace("年","")), defaultMonthId+1);
        String d[]=new String[maxDays];
        for (int i=0;i<maxDays;i++){
            d[i]=(i+1)+"日";
            if(current_date!=null){
                if(dateCal.get(Calendar.DAY_OF_MONTH)==(i+1)){
                    defaultDayId=i;
                }
            }
        }
        ArrayWheelAdapter<String> adapterD = new ArrayWheelAdapter<String>(this, d);
        adapterD.setTextSize(20);
        wvDay.setViewAdapter(adapterD);
        wvDay.setCurrentItem(defaultDayId);
        //按钮事件
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDateDialog.dismiss();
            }
        });
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The year label's suffix is stripped to get the number; month and day are index +
                // 1.
                String year = y[wvYear.getCurrentItem()].replace("年","");
                String month = (wvMonth.getCurrentItem()+1)+"";
                String day = (wvDay.getCurrentItem()+1)+"";
                // Left-pads to two digits: "0"+"7" is "07" and its last two are "07", while
                // "0"+"12" is "012" and its last two are "12".
                month = ("0" + (month)).substring(("0"+ (month)).length() - 2);
                day = ("0" + (day)).substring(("0"+ (day)).length() - 2);
                Calendar calendar = Calendar.getInstance();
                int currentYear = calendar.get(Calendar.YEAR);
                int currentMonth = calendar.get(Calendar.MONTH) + 1;
                int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
                // Only the current year can hold a future date, since the year wheel starts at the
                // current year; a later month, or the same month with a later day, shows a toast
                // and keeps the dialog open.
                if (currentYear == Integer.valueOf(year)) {
                    if (currentMonth < Integer.valueOf(month)) {
                        PhoneUtils.ShowToastMessage(ArchiveAddActivity.this, "不得超过当前日期");
                    } else if (currentMonth == Integer.valueOf(month) && currentDay < Integer.valueOf(day)) {
                        PhoneUtils.ShowToastMessage(ArchiveAddActivity.this, "不得超过当前日期");
                    } else {
                        //符合要求，输出
                        etDate.setText(year + "-" + month + "-" + day);
                        mDateDialog.dismiss();
                    }
                } else {
                    // Any earlier year is accepted without further checks.
                    etDate.setText(year + "-" + month + "-" + day);
                    mDateDialog.dismiss();
                }
            }
        });
        //dialog配置
        mDateDialog.setContentView(dialogView);
        // Back press and outside touch close the dialog without changing the date field.
        mDateDialog.setCancelable(true);
        mDateDialog.setCanceledOnTouchOutside(true);
        Window window = mDateDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (display.getWidth() * 0.86); //宽度为屏幕的86%
        window.setAttributes(lp);

        mDateDialog.show();
    }
    /**
     * Returns the number of days in a one-based month.
     */
    private int getDayOfMonth(int year, int month) {
        Calendar cal = Calendar.getInstance();
        // The one-based month used as Calendar's zero-based month is the following month, and day
        // 0 rolls back to that month's last day; month 2 becomes MARCH day 0, the last day of
        // February, giving 28 or 29.
        cal.set(year, month, 0);
        int maxDate = cal.get(Calendar.DAY_OF_MONTH);
        return maxDate;
    }
}
