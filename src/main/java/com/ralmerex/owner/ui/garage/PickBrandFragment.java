/*
 * Shows a pickable list of car brands sorted by first letter, with a five-column grid of hot
 * brands as the list header and a letter side bar for jumping. Loading is chained: initViews
 * builds the list, setHeaderView fetches hot brands, and once that fetch ends getBrandData loads
 * the full list, each trying the disk cache before the network. Picking a brand that has
 * sub-entries opens a dialog that getLineData fills with series; picking a series makes getPLData
 * fetch models and route to the attribute screen, the edit screen or back to the caller.
 * isNeedReturnResult, set once from the launching intent, picks that route, and onActivityResult
 * forwards child results before finishing the host activity.
 */
package com.ralmerex.owner.ui.garage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.BaseRecyclerAdapter;
import com.ralmerex.owner.adapter.HotCarBrandAdapter;
import com.ralmerex.owner.adapter.PickBrandAdapter;
import com.ralmerex.owner.adapter.PickLineAdapter;
import com.ralmerex.owner.callback.RecycleViewDivider;
import com.ralmerex.owner.callback.RecyclerHeadersDecoration;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.CarBrandModel;
import com.ralmerex.owner.entity.CarBrandSubsModel;
import com.ralmerex.owner.global.Constants;
import com.ralmerex.owner.ui.BaseFragment;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.disk.DiskLruCacheHelper;
import com.ralmerex.owner.utils.pinyin.CharacterParser;
import com.ralmerex.owner.widget.PageTitleView;
import com.ralmerex.owner.widget.RecyclerSideBar;
import com.ralmerex.owner.widget.RoundImageView;
import com.calrilor.adapter.RecyclerArrayAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 车型第一级 选择车辆品牌界面
 */
public class PickBrandFragment extends BaseFragment {

    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.rv_pick_brand)
    RecyclerView rvPickBrand;
    /**
     * Text view that the side bar is given in initBrandList, so it has a place to show the letter
     * under the finger.
     */
    @BindView(R.id.tv_pick_brand_dialog)
    TextView tvPickBrandDialog;
    /**
     * Letter index beside the brand list; its letters come from the brand adapter after each load,
     * and a touch scrolls rvPickBrand to that letter's section.
     */
    @BindView(R.id.rvs_pick_brand_sidebar)
    RecyclerSideBar rvsPickBrandSideBar;

    /**
     * Search entry; it opens SearchBrandActivity with request code 1, whose results
     * onActivityResult handles like the other child screens.
     */
    @BindView(R.id.ll_garage_search)
    LinearLayout llSearch;


    //所有汽车品牌数据
    private List<CarBrandModel> mCarBrand = new ArrayList<>();

    //二级汽车品牌数据
    private List<CarBrandSubsModel> mCarLineData = new ArrayList<>();

    //二级汽车品牌数据_用于显示的汽车数据
    private List<CarBrandModel> mCarLine = new ArrayList<>();

    //三级汽车数据
    private List<CarBrandModel> mCarForm = new ArrayList<>();

    //当前选中的车品牌
    private CarBrandModel mSelectedCarBrand;

    //当前选中的车系
    private CarBrandModel mSelectedCarLine;

    //品牌数据排序
    private PickBrandComparator pinyinComparator;

    private CharacterParser characterParser;

    //弹窗
    private PopupWindow popupWindowLine;

    //弹窗
    private PopupWindow popupWindowForm;

    //滑动状态布局
    private LinearLayout llSelectedBrand;

    //车品牌适配器
    private PickBrandAdapter mPickBrandAdapter;

    //热门车品牌适配器
    private HotCarBrandAdapter hotCarBrandAdapter;

    //热门车品牌view
    private RecyclerView rvHotCarBrand;

    //车系适配器
    private PickLineAdapter mPickLineAdapter;

    //页面标题
    private PageTitleView pageTitle;

    //车品牌 车型弹窗
    private Dialog dialogLine;

    public static final int RETURN_FLAG = 99;

    /**
     * Stays null when the cache cannot be opened; every read and write checks for null, so without
     * it each load goes straight to the network.
     */
    private DiskLruCacheHelper cacheHelper;

    //是否需要返回值（区别启动页面）
    private boolean isNeedReturnResult = false;

    @Override
    protected int attachLayoutRes() {
        return R.layout.frament_pick_brand;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        // A failure to open the disk cache is only logged; the screen still works, fetching all
        // data over the network.
        try {
            cacheHelper = new DiskLruCacheHelper(getActivity());
        } catch (IOException e) {
            e.printStackTrace();
        }

        // A missing start_flag reads as 0, the standalone add-car flow; any other value means the
        // caller wants the chosen brand handed back, which decides every later click route.
        if (getActivity().getIntent().getIntExtra("start_flag", 0) == 0) {
            isNeedReturnResult = false;
        } else {
            isNeedReturnResult = true;
        }
        MyLog.d("PickBrand", "PickBrand  needResult = " + isNeedReturnResult);

        //获取数据
        initBrandList();

        // The search screen receives the same return-result choice, so its picks come back through
        // onActivityResult with request code 1.
        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SearchBrandActivity.class);
                intent.putExtra("start_flag", isNeedReturnResult);
                startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    protected void updateViews() {

    }

    /**
     * 设置顶部热门车品牌
     */
    private void setHeaderView(RecyclerView rv) {
        // Inflated against the brand list so it gets list layout params, but not attached, because
        // the brand adapter adds it as its header row.
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.layout_hot_car_brand, rv, false);
        rvHotCarBrand = (RecyclerView) header.findViewById(R.id.rv_hot_car_brand);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 5);
        rvHotCarBrand.setLayoutManager(layoutManager);
        hotCarBrandAdapter = new HotCarBrandAdapter(mContext);
        rvHotCarBrand.setAdapter(hotCarBrandAdapter);
        // Same rule as the main list: a brand with sub-entries opens the series dialog; otherwise
        // the brand is either returned to the caller or passed to the edit screen to add a car.
        hotCarBrandAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener<CarBrandModel>() {
            @Override
            public void onItemClick(View view, int position, CarBrandModel item) {
                mSelectedCarBrand = item;
                if (item.getSubCounts() > 0) {
                    //选择车系
                    showDialogLine();
                } else {
                    if (isNeedReturnResult) {
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("czy_ownertransmission_content", item);
                        // Returning the brand with this result code and finishing ends the pick
                        // flow; the caller reads the brand from the content extra.
                        getActivity().setResult(Constants.ACTIVITY_RESULT_CODE_RESET_BRAND, resultIntent);
                        getActivity().finish();
                    } else {
                        //重定向到 汽车编辑页面
                        Intent intent = new Intent(getActivity(), EditCarActivity.class);
                        intent.putExtra("action_type", EditCarActivity.ACTION_TYPE.ADD);
                        intent.putExtra("czy_ownertransmission_content", item);
                        // Request code 0 lets onActivityResult pass a finished car-add back to
                        // this screen's caller.
                        startActivityForResult(intent, 0);
                    }
                }
            }
        });
        // Being the header puts this view at adapter position 0, which is why the side bar scrolls
        // to section position plus 1.
        mPickBrandAdapter.setHeaderView(header);

        // Must run after mPickBrandAdapter exists; the hot-brand load then triggers the full brand
        // load.
        getHotBrandData();
    }

    /**
     * 查询热门汽车品牌
     */
    public void getHotBrandData() {
        mLoadView.ShowLoadView(getResources().getString(R.string.refresh_loading));
        // Cleared first so a repeated load replaces the hot brands instead of appending to them.
        hotCarBrandAdapter.clear();
        RequestParams params = new RequestParams("https://api.garage.example/own/carBrandListHot");
        params.addBodyParameter("session", UserHelper.getInstance().getSessionInfoModel(getActivity()).getSession());

        String result = "";
        if (cacheHelper != null) {
            // The request URI is the cache key, so the same session always reads the same entry.
            result = cacheHelper.getAsString(params.getUri());
        }

        // A cached "[]" counts as a miss: it is what a failed parse writes, so a broken entry
        // forces a network load next time instead of failing again.
        if (result != null && !TextUtils.isEmpty(result) && !"[]".equals(result)) {
            // No request is made on this path, so the loading view opened above is closed here.
            mLoadView.CancleLoadView();
            List<CarBrandModel> mData = null;
            try {
                Gson gson = new GsonBuilder().create();
                mData = gson.fromJson(result, new TypeToken<List<CarBrandModel>>() {
                }.getType());
                hotCarBrandAdapter.addAll(mData);
            } catch (Exception e) {
                e.printStackTrace();
                if (cacheHelper != null) {
                    // Marks the entry as broken so the next call skips it and refetches.
                    cacheHelper.put(params.getUri(), "[]");
                }
            }
            // On the cache path the full brand load follows straight away; on the network path
            // onFinished does it.
            getBrandData();
        } else {
            mLoadView.ShowLoadView(getResources().getString(R.string.refresh_loading));
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    // Only a non-null result from PhoneUtils.checkResponseFlag is cached and
                    // parsed; for any other response nothing is added to the hot grid.
                    String resultString = PhoneUtils.checkResponseFlag(getActivity(), result);
                    if (resultString != null) {
                        if (cacheHelper != null) {
                            // The raw string is cached before parsing; if parsing then fails, the
                            // entry is overwritten with "[]".
                            cacheHelper.put(params.getUri(), resultString);
                        }
                        List<CarBrandModel> mData = null;

                        try {
                            Gson gson = new GsonBuilder().create();
                            mData = gson.fromJson(resultString, new TypeToken<List<CarBrandModel>>() {
                            }.getType());
                            hotCarBrandAdapter.addAll(mData);
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (cacheHelper != null) {
                                cacheHelper.put(params.getUri(), "[]");
                            }
                        }

                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {

                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {
                    // onFinished runs after success, error or cancel, so the full brand list loads
                    // even when the hot brands fail.
                    getBrandData();
                }
            });
        }
    }

    /**
     * 界面初始化
     */
    private void initBrandList() {
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PickBrandComparator();

        // The adapter is asked for the first row of the touched letter; -1 means no match and the
        // list stays put, and +1 skips the header row.
        rvsPickBrandSideBar.setOnTouchingLetterChangedListener(new RecyclerSideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                int position = mPickBrandAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    rvPickBrand.scrollToPosition(position + 1);
                }
            }
        });

        //排序
        if (mCarBrand != null && mCarBrand.size() > 0) {
            Collections.sort(mCarBrand, pinyinComparator);
        }

        // The adapter, decorations, header and listeners are set up only once; a later call only
        // refreshes the rows.
        if (mPickBrandAdapter == null) {
            mPickBrandAdapter = new PickBrandAdapter(getActivity(), mCarBrand);
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            rvPickBrand.setLayoutManager(manager);
            rvPickBrand.setAdapter(mPickBrandAdapter);

            final RecyclerHeadersDecoration headersDecor = new RecyclerHeadersDecoration(mPickBrandAdapter);
            rvPickBrand.addItemDecoration(headersDecor);
            rvPickBrand.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, R.drawable.shape_recyclerview_divider_decoration));

            setHeaderView(rvPickBrand);

            // Section headers are drawn by the decoration from cached values, so each onChanged
            // invalidates them to match the new rows.
            mPickBrandAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    headersDecor.invalidateHeaders();
                }
            });

            mPickBrandAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<CarBrandModel>() {
                @Override
                public void onItemClick(final int position, CarBrandModel item, final View view) {
                    mSelectedCarBrand = item;
                    if (item.getSubCounts() > 0) {
                        // Tints the tapped row to show which brand the series dialog belongs to;
                        // the row is kept in llSelectedBrand.
                        llSelectedBrand = (LinearLayout) view.findViewById(R.id.slide_content_layout);
                        llSelectedBrand.setBackgroundColor(getResources().getColor(R.color.garage_pick_brand_item_background_selected));

                        //选择车系
                        showDialogLine();
                    } else {
                        // With no sub-entries there are no series to pick, so the brand itself is
                        // the final choice.
                        if (isNeedReturnResult) {
                            Intent resultIntent = new Intent();
                            resultIntent.putExtra("czy_ownertransmission_content", item);
                            getActivity().setResult(Constants.ACTIVITY_RESULT_CODE_RESET_BRAND, resultIntent);
                            getActivity().finish();
                        } else {
                            //重定向到 汽车编辑页面
                            Intent intent = new Intent(getActivity(), EditCarActivity.class);
                            intent.putExtra("action_type", EditCarActivity.ACTION_TYPE.ADD);
                            intent.putExtra("czy_ownertransmission_content", item);
                            startActivityForResult(intent, 0);
                        }
                    }
                }
            });
        } else {
            mPickBrandAdapter.notifyDataSetChanged();
        }

        rvsPickBrandSideBar.setMaxHeight(20);
        rvsPickBrandSideBar.setTextView(tvPickBrandDialog);
    }

    //按品牌首写字母排序
    private class PickBrandComparator implements Comparator<CarBrandModel> {
        @Override
        public int compare(CarBrandModel lhs, CarBrandModel rhs) {
            // Checked first so two "@" or two "#" brands tie instead of each claiming to come
            // first.
            if (lhs.getFirstLetter().equals(rhs.getFirstLetter())) {
                return 0;
            } else if (lhs.getFirstLetter().equals("@")
                    || rhs.getFirstLetter().equals("#")) {
                return -1;
            } else if (lhs.getFirstLetter().equals("#")
                    || rhs.getFirstLetter().equals("@")) {
                return 1;
            } else {
                return lhs.getFirstLetter().compareTo(rhs.getFirstLetter());
            }
        }
    }

    /**
     * 查询所有汽车品牌
     */
    public void getBrandData() {
        RequestParams params = new RequestParams("https://api.garage.example/own/carBrandList");
        params.addBodyParameter("session", UserHelper.getInstance().getSessionInfoModel(getActivity()).getSession());

        String result = "";
        if (cacheHelper != null) {
            result = cacheHelper.getAsString(params.getUri());
        }

        // Same cache rule as getHotBrandData: an empty entry or "[]" means fetch from the network.
        if (result != null && !TextUtils.isEmpty(result) && !"[]".equals(result)) {
            mLoadView.CancleLoadView();
            List<CarBrandModel> mData = null;
            try {
                Gson gson = new GsonBuilder().create();
                mData = gson.fromJson(result, new TypeToken<List<CarBrandModel>>() {
                }.getType());
                // On a parse failure mCarBrand keeps its previous list, which is then re-sorted
                // and shown.
                mCarBrand = mData;
            } catch (Exception e) {
                e.printStackTrace();
                if (cacheHelper != null) {
                    cacheHelper.put(params.getUri(), "[]");
                }
            }

            // Sorting before setList keeps the side bar letters from getArraySortLetters in the
            // same order as the rows they scroll to.
            Collections.sort(mCarBrand, pinyinComparator);
            mPickBrandAdapter.setList(mCarBrand);
            rvsPickBrandSideBar.setSortLetter(mPickBrandAdapter.getArraySortLetters());
        } else {
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    String jsonResult = PhoneUtils.checkResponseFlag(getActivity(), result);
                    if (jsonResult != null) {
                        if (cacheHelper != null) {
                            // The whole brand list is cached under the request URI, so later opens
                            // skip the request until a parse failure marks the entry "[]".
                            cacheHelper.put(params.getUri(), jsonResult);
                        }
                        List<CarBrandModel> mData = null;

                        try {
                            Gson gson = new GsonBuilder().create();
                            mData = (List<CarBrandModel>) gson.fromJson(jsonResult, new TypeToken<List<CarBrandModel>>() {
                            }.getType());
                            mCarBrand = mData;
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (cacheHelper != null) {
                                cacheHelper.put(params.getUri(), "[]");
                            }
                        }

                        Collections.sort(mCarBrand, pinyinComparator);
                        mPickBrandAdapter.setList(mCarBrand);

                        // The side bar is updated only after the adapter has the new list, since
                        // its letters are read from the adapter.
                        rvsPickBrandSideBar.setSortLetter(mPickBrandAdapter.getArraySortLetters());
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {

                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {
                    // Closes the loading view opened by getHotBrandData, whether this request
                    // succeeded or not.
                    mLoadView.CancleLoadView();
                }
            });
        }
    }

    /**
     * 选择完品牌后进入选择车系
     */
    private void getLineData() {
        RequestParams params = new RequestParams("https://api.garage.example/own/subCarBrandList");
        params.addBodyParameter("session", UserHelper.getInstance().getSessionInfoModel(getActivity()).getSession());
        // The brand id is sent as a string body parameter; the selected brand must be set before
        // this runs, as showDialogLine ensures.
        params.addBodyParameter("superCarBrandId", mSelectedCarBrand.getCarBrandId() + "");
        String result = "";

        if (cacheHelper != null) {
            // 缓存的车系数据不使用，总是重新请求
            cacheHelper.getAsString(params.getUri() + "?" + mSelectedCarBrand.getCarBrandId());
            result = null;
        }

        // New lists for each call, so series of a brand picked earlier never mix into this one.
        mCarLine = new ArrayList<>();
        mCarLineData = new ArrayList<>();
        if (result != null && !TextUtils.isEmpty(result) && !"[]".equals(result)) {
            try {
                Gson gson = new GsonBuilder().create();
                mCarLineData = gson.fromJson(result, new TypeToken<List<CarBrandSubsModel>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }

            //初始化  二级品牌数据
            for (int i = 0; i < mCarLineData.size(); i++) {
                if (mCarLineData.get(i).getSubs().size() > 0) {
                    for (int j = 0; j < mCarLineData.get(i).getSubs().size(); j++) {
                        CarBrandModel item = mCarLineData.get(i).getSubs().get(j);
                        item.setSuperCarBrandName(mCarLineData.get(i).getChName());
                        mCarLine.add(item);
                    }
                } else {
                    CarBrandModel item = new CarBrandModel(mCarLineData.get(i));
                    item.setSuperCarBrandName(item.getChName());
                    item.setSuperCarBrandId(item.getCarBrandId());
                    mCarLine.add(item);
                }
            }

            Collections.sort(mCarLine, new PickLineComparator());
            mPickLineAdapter.setList(mCarLine);

        } else {
            // The dialog is already showing while the request runs, so the loading view covers the
            // wait for its list.
            mLoadView.ShowLoadView(getResources().getString(R.string.refresh_loading));
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    String jsonResult = PhoneUtils.checkResponseFlag(getActivity(), result);
                    if (jsonResult != null) {
                        if (cacheHelper != null) {
                            // The series cache key adds "?" and the brand id to the URI, so each
                            // brand's series are stored under their own entry.
                            cacheHelper.put(params.getUri() + "?" + mSelectedCarBrand.getCarBrandId(), jsonResult, 604800000L);
                        }

                        try {
                            Gson gson = new GsonBuilder().create();
                            mCarLineData = gson.fromJson(jsonResult, new TypeToken<List<CarBrandSubsModel>>() {
                            }.getType());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        //初始化  二级品牌数据
                        for (int i = 0; i < mCarLineData.size(); i++) {
                            if (mCarLineData.get(i).getSubs().size() > 0) {
                                for (int j = 0; j < mCarLineData.get(i).getSubs().size(); j++) {
                                    CarBrandModel item = mCarLineData.get(i).getSubs().get(j);
                                    item.setSuperCarBrandName(mCarLineData.get(i).getChName());
                                    mCarLine.add(item);
                                }
                            } else {
                                CarBrandModel item = new CarBrandModel(mCarLineData.get(i));
                                item.setSuperCarBrandName(item.getChName());
                                item.setSuperCarBrandId(item.getCarBrandId());
                                mCarLine.add(item);
                            }
                        }

                        // Groups rows by super brand id in ascending order; since the sort is
                        // stable, rows in one group keep server order.
                        Collections.sort(mCarLine, new PickLineComparator());
                        mPickLineAdapter.setList(mCarLine);
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {

                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {
                    mLoadView.CancleLoadView();
                }
            });
        }
    }


    /**
     * 车辆系列
     */
    private class PickLineComparator implements Comparator<CarBrandModel> {

        /**
         * Compares super brand ids with < and > instead of subtracting, so large ids cannot
         * overflow into a wrong sign.
         */
        @Override
        public int compare(CarBrandModel lhs, CarBrandModel rhs) {
            if (lhs.getSuperCarBrandId() < rhs.getSuperCarBrandId()) {
                return -1;
            } else if (lhs.getSuperCarBrandId() > rhs.getSuperCarBrandId()) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    /**
     * 展示车辆系列列表
     */
    private void showDialogLine() {
        // Both the header of the dialog and the series request read the selected brand, so nothing
        // is shown without one.
        if (mSelectedCarBrand == null) return;
        // Inflated with no parent because the view becomes a Dialog's content, not part of this
        // fragment's layout.
        View brandLine = LayoutInflater.from(getActivity()).inflate(R.layout.pop_window_garage_line, null);

        //取消按钮
        ImageView ivCancel = (ImageView) brandLine.findViewById(R.id.iv_pop_window_cancel);
        TextView tvTitle = (TextView) brandLine.findViewById(R.id.tv_pop_window_title);
        final RoundImageView ivAvatar = (RoundImageView) brandLine.findViewById(R.id.iv_pick_brand_item_avatar);
        TextView tvItemTitle = (TextView) brandLine.findViewById(R.id.tv_pick_brand_item_title);

        tvTitle.setText("选择车系");
        // The brand logo loads asynchronously; on error or cancel the default icon is shown
        // instead.
        x.image().bind(ivAvatar, mSelectedCarBrand.getImageSrc(), new Callback.CommonCallback<Drawable>() {
            @Override
            public void onSuccess(Drawable result) {
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ivAvatar.setImageResource(R.mipmap.default_icon);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                ivAvatar.setImageResource(R.mipmap.default_icon);
            }

            @Override
            public void onFinished() {
            }
        });
        tvItemTitle.setText(mSelectedCarBrand.getChName());

        RecyclerView rvCarLine = (RecyclerView) brandLine.findViewById(R.id.rv_pop_window_car_line_member);


        // A fresh list and adapter for each dialog; getLineData later hands its own list to this
        // adapter through setList.
        mCarLine = new ArrayList<>();
        mPickLineAdapter = new PickLineAdapter(getActivity(), mCarLine);

        rvCarLine.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvCarLine.setAdapter(mPickLineAdapter);
        final RecyclerHeadersDecoration headersDecoration = new RecyclerHeadersDecoration(mPickLineAdapter);
        rvCarLine.addItemDecoration(headersDecoration);
        rvCarLine.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, R.drawable.shape_recyclerview_divider_decoration));

        mPickLineAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                headersDecoration.invalidateHeaders();
            }
        });

        // Clicking a series starts the model lookup for it; the dialog is left open.
        mPickLineAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<CarBrandModel>() {
            @Override
            public void onItemClick(int position, CarBrandModel item, View view) {
                dealBrand(item);
            }
        });

        // A new dialog is made on every call, and dialogLine keeps only the latest, which
        // onDestroy dismisses.
        dialogLine = new Dialog(getActivity(), R.style.AlertDialogStyle);
        //设置对话框布局
        dialogLine.setContentView(brandLine);
        dialogLine.setCancelable(true);
        dialogLine.setCanceledOnTouchOutside(true);

        //初始化界面控件
        Window window = dialogLine.getWindow();
        window.setWindowAnimations(R.style.AnimationPopWindow);
        // Anchored to the bottom-right and sized below, so the panel slides in over the brand list
        // and leaves a strip above it.
        window.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        //获得窗口的可见大小
        final Rect rect = new Rect();
        // The visible display frame leaves out the area taken by system bars, so the height below
        // fits the usable screen.
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay();
        // Height is the visible height minus 50 dp converted by PhoneUtils.dip2px; with a scale of
        // 3, 50 dp is 150 px, so an 1800 px frame gives a 1650 px dialog.
        lp.height = rect.height() - PhoneUtils.dip2px(getActivity(), 50);
        window.setAttributes(lp);

        // Shown before loading, so the panel opens with an empty list that fills when getLineData
        // returns.
        dialogLine.show();
        getLineData();

    }

    /**
     * 处理车品牌下的子品牌
     */
    private void dealBrand(CarBrandModel item) {
        getPLData(item);
    }

    private void getPLData(CarBrandModel item) {
        // Fetches the models of the chosen series by its id; the reply decides whether more
        // attributes must be picked.
        RequestParams params = new RequestParams("https://api.garage.example/own/carBrandAll");
        params.addBodyParameter("session", UserHelper.getInstance().getSessionInfoModel(getContext()).getSession());
        params.addBodyParameter("carBrandId", item.getCarBrandId() + "");
        MyLog.d("PickBrand", "params = " + params.getUri());
        mLoadView.ShowLoadView();
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                MyLog.d("PickBrand", "result = " + result);
                // The cast needs mContext to be an Activity at the time the reply arrives.
                String jsonResult = PhoneUtils.checkResponseFlag((Activity) mContext, result);
                if (jsonResult != null) {
                    try {
                        Gson gson = new GsonBuilder().create();
                        List<CarBrandModel> mData = gson.fromJson(jsonResult, new TypeToken<List<CarBrandModel>>() {
                        }.getType());

                        // A non-empty model list means the user still has to pick further
                        // attributes, so the list goes to SelCarOtherAttrActivity; the cast to
                        // Serializable holds because Gson builds a List field as an ArrayList.
                        if (mData != null && mData.size() > 0) {
                            Intent intent = new Intent(getActivity(), SelCarOtherAttrActivity.class);
                            intent.putExtra("czy_ownertransmission_content", item);
                            intent.putExtra("first_list_data", (Serializable) mData);
                            intent.putExtra("is_need_result_data", isNeedReturnResult);

                            // Request code 100 brings the chosen attributes back through
                            // onActivityResult; in the add-car flow request code 0 is used with
                            // the ADD action so a finished add is passed on.
                            if (isNeedReturnResult) {
                                startActivityForResult(intent, 100);
                            } else {
                                //重定向到 汽车编辑页面
                                intent.putExtra("action_type", EditCarActivity.ACTION_TYPE.ADD);
                                startActivityForResult(intent, 0);
                            }

                        } else {
                            // With no models the series itself is the final choice, handled
                            // exactly like a brand without sub-entries.
                            if (isNeedReturnResult) {
                                Intent resultIntent = new Intent();
                                resultIntent.putExtra("czy_ownertransmission_content", item);
                                getActivity().setResult(Constants.ACTIVITY_RESULT_CODE_RESET_BRAND, resultIntent);
                                getActivity().finish();
                            } else {
                                //重定向到 汽车编辑页面
                                Intent intent = new Intent(getActivity(), EditCarActivity.class);
                                intent.putExtra("action_type", EditCarActivity.ACTION_TYPE.ADD);
                                intent.putExtra("czy_ownertransmission_content", item);
                                startActivityForResult(intent, 0);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A reply that cannot be parsed only shows a toast; the user stays on this
                        // screen and can tap again.
                        Toast.makeText(mContext, "获取车型数据失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                mLoadView.CancleLoadView();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MyLog.d("PickBrand", "Fragemne requestCode = " + requestCode);
        MyLog.d("PickBrand", "resultCode = " + resultCode);
        // The edit screen finished adding a car, so the same result is passed to this screen's
        // caller and the pick flow closes.
        if (requestCode == 0 && resultCode == Constants.ACTIVITY_RESULT_CODE_CAR_ADD) {
            getActivity().setResult(Constants.ACTIVITY_RESULT_CODE_CAR_ADD);
            getActivity().finish();
        }

        // The attribute screen returned a choice; the model and both string extras are copied into
        // a new result for this screen's caller. data must be non-null here.
        if (requestCode == 100 && resultCode == Constants.ACTIVITY_RESULT_CODE_RESET_BRAND) {
            String mSelectedCarPl = data.getStringExtra("selected_car_pl");
            String mSelectedCarNf = data.getStringExtra("selected_car_nf");
            CarBrandModel mSelectedCarModel = (CarBrandModel) data.getSerializableExtra("czy_ownertransmission_content");

            Intent resultIntent = new Intent();
            resultIntent.putExtra("czy_ownertransmission_content", mSelectedCarModel);
            resultIntent.putExtra("selected_car_pl", mSelectedCarPl);
            resultIntent.putExtra("selected_car_nf", mSelectedCarNf);
            getActivity().setResult(Constants.ACTIVITY_RESULT_CODE_RESET_BRAND, resultIntent);
            getActivity().finish();
        }

        // The search screen adds cars the same way, so its car-add result is forwarded too.
        if (requestCode == 1 && resultCode == Constants.ACTIVITY_RESULT_CODE_CAR_ADD) {
            getActivity().setResult(Constants.ACTIVITY_RESULT_CODE_CAR_ADD);
            getActivity().finish();
        }

        // A pick made in the search screen is returned to the caller the same way as one from the
        // attribute screen.
        if (requestCode == 1 && resultCode == Constants.ACTIVITY_RESULT_CODE_RESET_BRAND) {
            String mSelectedCarPl = data.getStringExtra("selected_car_pl");
            String mSelectedCarNf = data.getStringExtra("selected_car_nf");
            CarBrandModel mSelectedCarModel = (CarBrandModel) data.getSerializableExtra("czy_ownertransmission_content");

            Intent resultIntent = new Intent();
            resultIntent.putExtra("czy_ownertransmission_content", mSelectedCarModel);
            resultIntent.putExtra("selected_car_pl", mSelectedCarPl);
            resultIntent.putExtra("selected_car_nf", mSelectedCarNf);
            getActivity().setResult(Constants.ACTIVITY_RESULT_CODE_RESET_BRAND, resultIntent);
            getActivity().finish();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing the last dialog keeps its window from outliving the activity that owns it.
        if (dialogLine != null) {
            dialogLine.dismiss();
        }
    }
}
