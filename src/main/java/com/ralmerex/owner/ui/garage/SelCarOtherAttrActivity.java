/*
 * Lets the user pick a car attribute in two levels for a car model passed in by intent. When the
 * choice is made, it either returns that choice to the caller or opens EditCarActivity to add the
 * car. initViews reads the model and the first-level list from the intent and shows that list.
 * Clicking an item calls getNFData, which posts the item's id and the session to the server. If
 * the reply has items, a second-level list is swapped into the same RecyclerView; if not, the
 * selection ends at that level. The isSecond flag records which list is showing, and both the back
 * key and the title's left button use it to step back to the first list before leaving the screen.
 */
package com.ralmerex.owner.ui.garage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.CarBrandAttrAdapter;
import com.ralmerex.owner.callback.RecycleViewDivider;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.CarBrandModel;
import com.ralmerex.owner.global.Constants;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.widget.PageTitleView;
import com.ralmerex.owner.widget.RoundImageView;
import com.calrilor.adapter.RecyclerArrayAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class SelCarOtherAttrActivity extends BaseActivity {


    /**
     * Intent extra key for the first-level list, read as a serializable List of CarBrandModel;
     * only this level comes from the caller, the next one is fetched by id.
     */
    public static final String FIRST_LIST_DATA = "first_list_data";
    /**
     * Intent extra key for a boolean, false when absent; when true a finished selection goes back
     * through setResult instead of opening EditCarActivity.
     */
    public static final String IS_NEED_RESULT_DATA = "is_need_result_data";
    @BindView(R.id.tv_page_title_center)
    TextView tvPageTitleCenter;
    @BindView(R.id.btn_page_title_center)
    Button btnPageTitleCenter;
    @BindView(R.id.btn_page_title_left)
    Button btnPageTitleLeft;
    @BindView(R.id.btn_page_title_right)
    Button btnPageTitleRight;
    @BindView(R.id.rl_page_title)
    RelativeLayout rlPageTitle;
    @BindView(R.id.iv_car_brand_logo)
    RoundImageView ivCarBrandLogo;
    @BindView(R.id.tv_car_brand_name)
    TextView tvCarBrandName;
    @BindView(R.id.tv_title_sel_pl)
    TextView tvTitleSelPl;
    @BindView(R.id.iv_middle_arrow)
    ImageView ivMiddleArrow;
    @BindView(R.id.tv_title_sel_nf)
    TextView tvTitleSelNf;
    @BindView(R.id.rv_other_attr)
    RecyclerView rvOtherAttr;

    PageTitleView pageTitle;
    private Context mContext;

    private List<CarBrandModel> firstListData; //第一次需要传进来，后续都有id请求
    /**
     * Both adapters share rvOtherAttr, and changing level swaps which one is attached, so the
     * first list keeps its items while the second is shown.
     */
    private CarBrandAttrAdapter firstAdapter, secondAdapter;
    private CarBrandModel selectedCarModel;//选中的车型，最后需要给这其中的id赋值
    /**
     * Set together with isSecond when the second list appears; selectedPLName later goes into the
     * result as selected_car_pl when a second-level item is picked.
     */
    private long selectedPLId, selectedNFId;
    private String selectedPLName;
    private boolean isNeedReturnResult;
    /**
     * True while secondAdapter is attached; back handling reads it to choose between returning to
     * the first list and leaving the screen.
     */
    private boolean isSecond = false;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_sel_car_other_attr;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        mContext = this;
        // The title's left button is routed through dealBack so it behaves the same as the
        // hardware back key.
        pageTitle = new PageTitleView((RelativeLayout) findViewById(R.id.rl_page_title), "自助选车", true);
        pageTitle.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dealBack();
            }
        });
        // The same extra key is used on every intent this activity sends or receives, so the
        // caller, this screen and EditCarActivity exchange the model under one name.
        selectedCarModel = (CarBrandModel) getIntent().getSerializableExtra("czy_ownertransmission_content");
        firstListData = (List<CarBrandModel>) getIntent().getSerializableExtra(FIRST_LIST_DATA);
        isNeedReturnResult = getIntent().getBooleanExtra(IS_NEED_RESULT_DATA, false);
        // All adapter and listener setup sits inside this check, so without a model the list stays
        // empty and no item click can happen.
        if (selectedCarModel != null) {
            tvCarBrandName.setText(selectedCarModel.getChName());
            // Loads the logo asynchronously; on error or cancellation the default icon is shown
            // instead.
            x.image().bind(ivCarBrandLogo, selectedCarModel.getImageSrc(), new Callback.CommonCallback<Drawable>() {
                @Override
                public void onSuccess(Drawable result) {

                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    ivCarBrandLogo.setImageResource(R.mipmap.default_icon);
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {
                    ivCarBrandLogo.setImageResource(R.mipmap.default_icon);
                }

                @Override
                public void onFinished() {

                }
            });

            firstAdapter = new CarBrandAttrAdapter(mContext);
            secondAdapter = new CarBrandAttrAdapter(mContext);
            rvOtherAttr.setLayoutManager(new LinearLayoutManager(mContext));
            rvOtherAttr.setAdapter(firstAdapter);
            // The divider belongs to the RecyclerView, not to an adapter, so it stays in place
            // when the adapters are swapped later.
            rvOtherAttr.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL,
                    R.drawable.shape_recyclerview_divider_decoration));
            // A missing first-level list leaves the screen empty rather than failing.
            if (firstListData != null) {
                firstAdapter.addAll(firstListData);
            }
            firstAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener<CarBrandModel>() {
                @Override
                public void onItemClick(View view, int position, CarBrandModel model) {
                    //获取下一级的数据
                    getNFData(model);

                }
            });
            // Picking a second-level item ends the selection. Its id replaces the model's
            // carBrandId, and the model then goes to the caller along with both level names, or to
            // EditCarActivity in ADD mode with request code 0, which onActivityResult checks.
            secondAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener<CarBrandModel>() {
                @Override
                public void onItemClick(View view, int position, CarBrandModel model) {
                    MyLog.d("RAVEN", "need result = " + isNeedReturnResult);
                    if (isNeedReturnResult) {
                        Intent intent = new Intent();
                        selectedCarModel.setCarBrandId(model.getCarBrandId());
                        intent.putExtra("czy_ownertransmission_content", selectedCarModel);
                        intent.putExtra("selected_car_pl", selectedPLName);
                        intent.putExtra("selected_car_nf", model.getChName());
                        setResult(Constants.ACTIVITY_RESULT_CODE_RESET_BRAND, intent);
                        finish();
                    } else {
                        MyLog.d("RAVEN", "第五级数据选中，跳转。。。。EditCar");
                        Intent intent = new Intent(mContext, EditCarActivity.class);
                        selectedCarModel.setCarBrandId(model.getCarBrandId());
                        intent.putExtra("action_type", EditCarActivity.ACTION_TYPE.ADD);
                        intent.putExtra("czy_ownertransmission_content", selectedCarModel);
                        startActivityForResult(intent, 0);
                    }
                }
            });
        }

    }

    @Override
    protected void updateViews() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed only while the second list is showing; otherwise default
        // handling closes the activity. The reset steps match those in dealBack.
        if (keyCode == KeyEvent.KEYCODE_BACK && isSecond) {
            rvOtherAttr.setAdapter(firstAdapter);
            ivMiddleArrow.setVisibility(View.GONE);
            tvTitleSelNf.setVisibility(View.GONE);
            tvTitleSelPl.setText("选择发动机排量");
            tvTitleSelPl.setTextColor(ContextCompat.getColor(mContext, R.color.appThemeTitleColor));
            isSecond = false;
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * From the second level, this restores the first list with its title text and colour and hides
     * the arrow and the second title; from the first level, it leaves like a normal back press.
     */
    private void dealBack() {
        if (isSecond) {
            rvOtherAttr.setAdapter(firstAdapter);
            ivMiddleArrow.setVisibility(View.GONE);
            tvTitleSelNf.setVisibility(View.GONE);
            tvTitleSelPl.setText("选择发动机排量");
            tvTitleSelPl.setTextColor(ContextCompat.getColor(mContext, R.color.appThemeTitleColor));
            isSecond = false;
        } else {
            onBackPressed();
        }
    }

    /**
     * Clearing the second adapter before the request keeps items from an earlier pick out of the
     * new list. The loading view is shown here and hidden in onFinished.
     */
    private void getNFData(CarBrandModel model) {
        secondAdapter.clear();
        RequestParams params = new RequestParams("https://api.garage-service.example/own/carBrandAll");
        params.addBodyParameter("session", UserHelper.getInstance().getSessionInfoModel(this).getSession());
        // The id is sent as a decimal string built by concatenation.
        params.addBodyParameter("carBrandId", model.getCarBrandId() + "");
        MyLog.d("RAVEN", "params = " + params);
        mLoadView.ShowLoadView();
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                MyLog.d("RAVEN", "result = " + result);
                // A null return skips parsing entirely, so nothing on screen changes for that
                // response.
                String returnJson = PhoneUtils.checkResponseFlag((Activity) mContext, result);
                if (returnJson != null) {
                    try {
                        Gson gson = new GsonBuilder().create();
                        // A TypeToken is needed because the element type of a generic List is not
                        // available at runtime for Gson to use.
                        List<CarBrandModel> attrModelList = gson.fromJson(returnJson, new TypeToken<List<CarBrandModel>>() {
                        }.getType());
                        // A non-empty reply means a deeper level exists. The clicked item's name
                        // becomes the orange first title, the arrow and second title appear, and
                        // the second adapter is attached. A null or empty reply makes the clicked
                        // item the final choice.
                        if (attrModelList != null && attrModelList.size() > 0) {
                            tvTitleSelPl.setText(model.getChName() + "");
                            tvTitleSelPl.setTextColor(ContextCompat.getColor(mContext, R.color.orange));
                            ivMiddleArrow.setVisibility(View.VISIBLE);
                            tvTitleSelNf.setVisibility(View.VISIBLE);
                            isSecond = true;
                            selectedPLId = model.getCarBrandId();
                            selectedPLName = model.getChName();
                            secondAdapter.addAll(attrModelList);
                            rvOtherAttr.setAdapter(secondAdapter);
                        } else {
                            // Ending at the first level uses the same hand-off as a second-level
                            // click, but only selected_car_pl is put into the result, and it holds
                            // the clicked item's name.
                            if (isNeedReturnResult) {
                                Intent intent = new Intent();
                                selectedCarModel.setCarBrandId(model.getCarBrandId());
                                intent.putExtra("czy_ownertransmission_content", selectedCarModel);
                                intent.putExtra("selected_car_pl", model.getChName());
                                setResult(Constants.ACTIVITY_RESULT_CODE_RESET_BRAND, intent);
                                finish();
                            } else {
                                MyLog.d("RAVEN", "处理第四级别选中");
                                Intent intent = new Intent(mContext, EditCarActivity.class);
                                selectedCarModel.setCarBrandId(model.getCarBrandId());
                                intent.putExtra("action_type", EditCarActivity.ACTION_TYPE.ADD);
                                intent.putExtra("czy_ownertransmission_content", selectedCarModel);
                                startActivityForResult(intent, 0);
                            }

                        }
                    } catch (Exception e) {
                        // Parse or view errors are logged and shown as a toast; the first list
                        // stays attached because the swap happens only after a successful parse.
                        MyLog.d("RAVEN", "parse error = " + e);
                        PhoneUtils.ShowToastMessage(mContext, "获取车型数据失败");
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
                // onFinished runs after success, error and cancellation, so the loading view is
                // dismissed even though onError and onCancelled do nothing.
                mLoadView.CancleLoadView();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both EditCarActivity launches use request code 0. When a car was added, that result code
        // is passed on to this activity's caller and the screen closes; any other result leaves
        // the user here.
        if (requestCode == 0 && resultCode == Constants.ACTIVITY_RESULT_CODE_CAR_ADD) {
            setResult(Constants.ACTIVITY_RESULT_CODE_CAR_ADD);
            finish();
        }
    }
}
