/*
 * Side filter panel for wheel goods, offering a brand grid, a min and max price range and groups
 * of other attributes. setData fills the brand list and attribute groups. Taps toggle each model's
 * chosen flag in place, and full lists open in popups built from WheelFilterChildMenuLayout. The
 * OK button collects brand ids, prices and chosen attribute names, stores a snapshot for
 * setCopyData, and hands everything to the CloseMenuCallBack. setCloseMenuCallBack and setData
 * must be called before OK is pressed, because dealFinalData reads both the callback and
 * attrParentModelList.
 */
package com.ralmerex.owner.ui.wheel;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.WheelBrandAdapter;
import com.ralmerex.owner.adapter.WheelOtherAttrAdapter;
import com.ralmerex.owner.entity.SpecialGoodsAttrModel;
import com.ralmerex.owner.entity.WheelAttrKeyVal;
import com.ralmerex.owner.entity.WheelAttrModel;
import com.ralmerex.owner.entity.WheelAttrParentModel;
import com.ralmerex.owner.utils.CashierInputFilter;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.StatusBarUtil;
import com.ralmerex.owner.widget.MyRecyclerView;
import com.calrilor.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Built only in code through the single-argument constructor, so it inflates its own layout rather
 * than reading XML attributes.
 */
public class WheelAttrFilterLayout extends RelativeLayout {

    private TextView tvAllBrand;
    private LinearLayout llFilterMenuRoot;
    private WheelOtherAttrAdapter wheelOtherAttrAdapter;

    private EditText etMinPrice;
    private EditText etMaxPrice;

    private WheelBrandAdapter brandAdapter;
    private SpecialGoodsAttrModel majorModel;
    /**
     * Stays null until setData runs. Holds the attribute groups that are shown; the three
     * tyre-size groups are left out.
     */
    private List<WheelAttrParentModel> attrParentModelList;
    private MyRecyclerView brandRecyclerView;
    private MyRecyclerView otherRecyclerView;
    private Button btnReset;
    private Button btnOk;



    public WheelAttrFilterLayout(Context context) {
        super(context);
        // mContext must be assigned before inflateView, because setRecyclerView builds its layout
        // managers and adapters from it.
        mContext = context;
        inflateView();
    }


    /**
     * Reports whether setData has ever received a non-null model; a null argument to setData
     * leaves this true.
     */
    public boolean isNullData() {
        return majorModel == null;
    }



    /**
     * Looks up every child view and wires the three click targets to the shared debounced listener
     * before the lists are set up.
     */
    private void inflateView() {
        inflate(getContext(), R.layout.layout_wheel_filter_side, this);
        brandRecyclerView = (MyRecyclerView) findViewById(R.id.recycler_view_brand);
        etMinPrice = (EditText) findViewById(R.id.et_min_price);
        etMaxPrice = (EditText) findViewById(R.id.et_max_price);
        otherRecyclerView = (MyRecyclerView) findViewById(R.id.recycler_view_other_attr);
        tvAllBrand = (TextView) findViewById(R.id.tv_all_brand);
        btnReset = (Button) findViewById(R.id.btn_reset);

        llFilterMenuRoot = (LinearLayout) findViewById(R.id.ll_filter_menu_root);

        // The same CashierInputFilter array is shared by both price fields, so they accept the
        // same input format.
        InputFilter[] filters = {new CashierInputFilter()};
        etMinPrice.setFilters(filters);
        etMaxPrice.setFilters(filters);
        btnOk = (Button) findViewById(R.id.btn_ok);
        btnReset.setOnClickListener(mOnClickListener);
        btnOk.setOnClickListener(mOnClickListener);
        tvAllBrand.setOnClickListener(mOnClickListener);
        setRecyclerView();
    }


    private void setRecyclerView() {
        // Brands are shown three per row, and the other attributes as a vertical list of groups.
        brandRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        otherRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        brandAdapter = new WheelBrandAdapter(mContext);
        brandRecyclerView.setAdapter(brandAdapter);
        wheelOtherAttrAdapter = new WheelOtherAttrAdapter(mContext);
        otherRecyclerView.setAdapter(wheelOtherAttrAdapter);
        brandAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object obj) {
                Log.d("RAVEN", "OnItemClick==" + position);
                // The adapter holds the same WheelAttrModel objects as allBrandList, so this
                // toggle changes the live selection that dealFinalData reads.
                brandAdapter.getAllData().get(position).setChoosed(!brandAdapter.getAllData().get(position).isChoosed());
                brandAdapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * A null model is ignored and leaves the earlier state as it was. The brand list is rebuilt
     * from scratch each call, but brandAdapter and wheelOtherAttrAdapter are only appended to.
     */
    public void setData(SpecialGoodsAttrModel majorModel) {
        if (majorModel != null) {
            this.majorModel = majorModel;
            allBrandList.clear();
            List<SpecialGoodsAttrModel.BrandListBean> brandList = this.majorModel.getBrandList();
            if (brandList != null) {
                for (int i = 0; i < majorModel.getBrandList().size(); i++) {
                    allBrandList.add(new WheelAttrModel(majorModel.getBrandList().get(i).getGoodsBrandId(), majorModel.getBrandList().get(i).getChName()));
                }
                // Only the first nine brands go into the grid; for example, 14 brands put 9 in the
                // grid and show the all-brands link, which opens all 14.
                for (int i = 0; i < (allBrandList.size() > 9 ? 9 : allBrandList.size()); i++) {
                    brandAdapter.add(allBrandList.get(i));
                }
                tvAllBrand.setVisibility(allBrandList.size() > 9 ? VISIBLE : GONE);
            }



            attrParentModelList = new ArrayList<>();
            if (majorModel.getAttributesList() != null) {
                for (int i = 0; i < majorModel.getAttributesList().size(); i++) {
                    String name = majorModel.getAttributesList().get(i).getGoodsAttributesName();
                    // Skips the groups named tread width, aspect ratio and diameter. name must be
                    // non-null here, or equals throws.
                    if (name.equals("胎面宽") || name.equals("扁平比") || name.equals("直径")) continue;
                    attrParentModelList.add(WheelAttrParentModel.transfer(majorModel.getAttributesList().get(i)));
                }
                wheelOtherAttrAdapter.addAll(attrParentModelList);
                // Tapping a group's "all" entry opens a popup for that group's index in
                // attrParentModelList.
                wheelOtherAttrAdapter.setOnItemAllClickedListener(new WheelOtherAttrAdapter.OnItemAllClickedListener() {
                    @Override
                    public void onItemAllClicked(int position) {
                        showOtherAttrPopupWindow(position);
                    }
                });
            }



        }
    }

    /**
     * The callback receives the final filter from dealFinalData; it is not null-checked there, so
     * it must be set before OK is tapped.
     */
    public void setCloseMenuCallBack(CloseMenuCallBack menuCallBack) {
        this.menuCallBack = menuCallBack;
    }

    /**
     * Receives brand ids as a comma-joined string, the two price strings with defaults filled in,
     * and one key-value entry for each attribute group that has a choice.
     */
    public interface CloseMenuCallBack {
        void setupCloseMean(String brandIds, String minPrice, String maxPrice, List<WheelAttrKeyVal> otherAttrs);
    }


    /**
     * Clears every selection flag and both price fields. The snapshot used by setCopyData is left
     * untouched, so the last confirmed filter can still be restored.
     */
    public void resetData() {
        if (allBrandList != null && brandAdapter!=null) {
            for (WheelAttrModel i : allBrandList) {
                i.setChoosed(false);
            }
            brandAdapter.notifyDataSetChanged();
        }
        etMinPrice.setText("");
        etMaxPrice.setText("");
        if (attrParentModelList != null && wheelOtherAttrAdapter!=null) {
            for (int i = 0; i < attrParentModelList.size(); i++) {
                MyLog.d("RAVEN", "名称：" + attrParentModelList.get(i).getName() + "--id = "+attrParentModelList.get(i).getId());
                for (WheelAttrModel j : attrParentModelList.get(i).getAttrModelList()) {
                    j.setChoosed(false);
                }
            }
            wheelOtherAttrAdapter.notifyDataSetChanged();
        }
    }



    /**
     * Master list of every brand from setData. The grid shows a prefix of it, and the all-brands
     * popup edits it.
     */
    private List<WheelAttrModel> allBrandList = new ArrayList<>();


    /**
     * All three buttons share one listener, which dispatches by view id.
     */
    private OnClickListenerWrapper mOnClickListener = new OnClickListenerWrapper() {
        @Override
        protected void onSingleClick(View v) {
            switch (v.getId()) {
                case R.id.tv_all_brand:
                    showAllBrandPopupWindow();
                    break;
                case R.id.btn_reset:
                    resetData();
                    break;
                case R.id.btn_ok:
                    dealFinalData();
                    break;
                default:
                    break;
            }
        }
    };

    // Snapshot of the last confirmed selection, restored by setCopyData()
    private List<WheelAttrModel> copyAllBrandList = new ArrayList<>();
    /**
     * Holds the defaulted strings, so "0" and "999999.99" mean no bound was entered.
     */
    private String copyMinPrice = "";
    private String copyMaxPrice = "";
    private List<WheelAttrParentModel> copyAttrParentModelList = new ArrayList<>();

    /**
     * Puts back the last confirmed selection, for example after the panel closes without OK. Flags
     * are copied by position, which relies on the lists keeping the same order as when the
     * snapshot was taken.
     */
    public void setCopyData() {
        // A size mismatch, such as new data loaded since the last OK, skips restoring brands.
        // Before any OK, the snapshot lists are empty.
        if (copyAllBrandList.size() == allBrandList.size()) {
            for (int i = 0; i < copyAllBrandList.size(); i++) {
                allBrandList.get(i).setChoosed(copyAllBrandList.get(i).isChoosed());
            }
        }


        // Reads attrParentModelList.size(), so this needs setData to have run first.
        if (copyAttrParentModelList.size() == attrParentModelList.size()) {
            for (int i = 0; i < copyAttrParentModelList.size(); i++) {
                for (int j = 0; j < copyAttrParentModelList.get(i).getAttrModelList().size(); j++) {
                    attrParentModelList.get(i).getAttrModelList().get(j).setChoosed(copyAttrParentModelList.get(i).getAttrModelList().get(j).isChoosed());
                }
            }
        }
        brandAdapter.notifyDataSetChanged();
        wheelOtherAttrAdapter.notifyDataSetChanged();


        if (copyMaxPrice.equals("999999.99")) {
            etMaxPrice.setText("");
        } else {
            etMaxPrice.setText("" + copyMaxPrice);
        }
        if (copyMinPrice.equals("0")) {
            etMinPrice.setText("");
        } else {
            etMinPrice.setText("" + copyMinPrice);
        }
    }

    /**
     * Builds the filter result. For example, brands with ids 3 and 7 chosen, min left empty and
     * max 500 give brandIds "3,7", minPrice "0" and maxPrice "500".
     */
    private void dealFinalData() {
        // The brand snapshot is built into a local list first; both snapshots are replaced only
        // after the price check passes.
        List<WheelAttrModel> newCopyAllBrandList = new ArrayList<>();
        String brandIds = "";
        List<WheelAttrModel> tempSelectedBrandList = new ArrayList<>();
        for (WheelAttrModel i : allBrandList) {
            if (i.isChoosed()) {
                tempSelectedBrandList.add(i);
                MyLog.d("RAVEN", "选了" + i.getName() + "  id = " + i.getId());
                // Adds a comma before every id except the first.
                brandIds = brandIds + (brandIds.equals("") ? "" : ",") + i.getId();
            }
            newCopyAllBrandList.add(new WheelAttrModel(i.getId(), i.getName(), i.isChoosed()));
        }
        String minPrice = etMinPrice.getText().toString();
        String maxPrice = etMaxPrice.getText().toString();
        // An empty field becomes an open bound: "0" for the minimum and "999999.99" for the
        // maximum.
        minPrice = TextUtils.isEmpty(minPrice) ? "0" : minPrice;
        maxPrice = TextUtils.isEmpty(maxPrice) ? "999999.99" : maxPrice;
        try {
            // Min 300 with max 200 shows a toast and returns before any snapshot or callback. Text
            // that fails to parse skips this check and carries on.
            if (Float.parseFloat(minPrice) > Float.parseFloat(maxPrice)) {
                PhoneUtils.ShowToastMessage(mContext, "价格区间不合法");
                return;
            }
        } catch (NumberFormatException e) {

        }
        copyAllBrandList.clear();
        copyAllBrandList.addAll(newCopyAllBrandList);
        copyAttrParentModelList.clear();
        // The snapshot stores the defaulted strings, which is why setCopyData checks for them.
        copyMinPrice = "" + minPrice;
        copyMaxPrice = "" + maxPrice;

        List<WheelAttrKeyVal> otherAttrs = new ArrayList<>();
        for (int i = 0; i < attrParentModelList.size(); i++) {
            MyLog.d("RAVEN", "名称：" + attrParentModelList.get(i).getName() + "--id = "+attrParentModelList.get(i).getId());
            // One entry per group, keyed by the group id. Its value is filled with the chosen
            // names only if at least one child is chosen.
            WheelAttrKeyVal wheelAttrKeyVal = new WheelAttrKeyVal(attrParentModelList.get(i).getId(), "");
            String val = "";
            List<WheelAttrModel> taskList = new ArrayList<>();
            // taskList is filled in the loop below after being handed to the snapshot group, so
            // the snapshot ends up holding copies of every child and its chosen flag.
            copyAttrParentModelList.add(new WheelAttrParentModel(attrParentModelList.get(i).getId(),attrParentModelList.get(i).getName(), taskList));
            for (WheelAttrModel j : attrParentModelList.get(i).getAttrModelList()) {
                if (j.isChoosed()) {
                    MyLog.d("RAVEN", "选了" + j.getName() + "  id = " + j.getId());
                    // Attribute values are sent as comma-joined names, not ids; for example,
                    // "Black,Silver".
                    val = val + (val.equals("") ? "" : ",") + j.getName();
                }
                taskList.add(new WheelAttrModel(j.getId(), j.getName(), j.isChoosed()));
            }
            // Groups with nothing chosen are left out of otherAttrs entirely.
            if (!TextUtils.isEmpty(val)) {
                wheelAttrKeyVal.setAttrVal(val);
                otherAttrs.add(wheelAttrKeyVal);
            }

        }
        MyLog.d("RAVEN", "==========最终结果=======");
        MyLog.d("RAVEN", "==========>BrandIds=" + brandIds);
        MyLog.d("RAVEN", "最小价格：" + minPrice);
        MyLog.d("RAVEN", "最大价格：" + maxPrice);
        MyLog.d("RAVEN", "==========>otherAttrs = " + otherAttrs.toString());
        menuCallBack.setupCloseMean(brandIds, minPrice, maxPrice, otherAttrs);

    }


    /**
     * Recreated on each open of an attribute popup.
     */
    public WheelFilterChildMenuLayout mOtherAttrLayout;
    private Context mContext;


    /**
     * Opens a full-screen popup for one attribute group. The child layout edits copies of the
     * group's models and writes flags back by id only on OK.
     */
    protected void showOtherAttrPopupWindow(final int position) {
        hintKb();
        // This is the live list inside attrParentModelList, so changes written back here show
        // directly in wheelOtherAttrAdapter.
        final List<WheelAttrModel> attrChildModelList = attrParentModelList.get(position).getAttrModelList();
        List<WheelAttrModel> copyAttrChildModelList = new ArrayList<>();
        for (WheelAttrModel i : attrChildModelList) {
            copyAttrChildModelList.add(new WheelAttrModel(i));
        }
        mOtherAttrLayout = new WheelFilterChildMenuLayout(getContext(), attrChildModelList, copyAttrChildModelList);
        // A new PopupWindow is made only when none is held; dismissMenuPop clears the reference,
        // so after a dismiss the next open builds a fresh one.
        if (mOtherAttrPop == null) {
            mOtherAttrPop = new PopupWindow(mOtherAttrLayout, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }

        mOtherAttrPop.setBackgroundDrawable(new BitmapDrawable());
        mOtherAttrPop.setAnimationStyle(R.style.popupWindowAnimRight);
        mOtherAttrPop.setFocusable(true);
        // Placed at the top, with a 100-pixel horizontal offset and a vertical offset equal to the
        // status bar height.
        mOtherAttrPop.showAtLocation(this, Gravity.TOP, 100, StatusBarUtil.getStatusBarHeight(mContext));
        mOtherAttrPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Any dismissal, including a tap outside on the focusable popup, closes both
                // popups and clears their references.
                dismissMenuPop();
            }
        });
        mOtherAttrLayout.setOnBtnClickedListener(new WheelFilterChildMenuLayout.OnBtnClickedListener() {
            @Override
            public void onCancel() {
                dismissMenuPop();
            }

            @Override
            public void onEnsure(List<WheelAttrModel> wheelAttrModelList) {
                // Matches by id rather than by position, so each edited copy updates the live
                // model that has the same id.
                for (int i = 0; i < wheelAttrModelList.size(); i++) {
                    for (int j = 0; j < attrChildModelList.size(); j++) {
                        if (wheelAttrModelList.get(i).getId() == attrChildModelList.get(j).getId()) {
                            attrChildModelList.get(j).setChoosed(wheelAttrModelList.get(i).isChoosed());
                        }
                    }
                }
                wheelOtherAttrAdapter.notifyDataSetChanged();
                dismissMenuPop();
            }

        });

    }

    /**
     * Hides the soft keyboard before a popup opens. The casts need mContext to be an Activity, and
     * nothing happens when no view has focus.
     */
    private void hintKb() {
        InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager.isActive() && ((Activity) mContext).getCurrentFocus() != null && ((Activity) mContext).getCurrentFocus().getWindowToken() != null) {
            inputManager.hideSoftInputFromWindow(((Activity) mContext).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private CloseMenuCallBack menuCallBack;
    private PopupWindow mAllBrandPop;
    public WheelFilterChildMenuLayout mAllBrandMenuLayout;

    /**
     * Same flow as the attribute popup but over the whole allBrandList, so brands beyond the nine
     * in the grid can also be chosen.
     */
    protected void showAllBrandPopupWindow() {
        hintKb();
        List<WheelAttrModel> copyAllBrandList = new ArrayList<>();
        for (WheelAttrModel i : allBrandList) {
            copyAllBrandList.add(new WheelAttrModel(i));
        }
        // Passing the master list lets the child layout copy the current chosen flags onto the
        // fresh copies before showing them.
        mAllBrandMenuLayout = new WheelFilterChildMenuLayout(getContext(), allBrandList, copyAllBrandList);
        if (mAllBrandPop == null) {
            mAllBrandPop = new PopupWindow(mAllBrandMenuLayout, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }

        mAllBrandPop.setBackgroundDrawable(new BitmapDrawable());
        mAllBrandPop.setAnimationStyle(R.style.popupWindowAnimRight);
        mAllBrandPop.setFocusable(true);
        mAllBrandPop.showAtLocation(this, Gravity.TOP, 100, StatusBarUtil.getStatusBarHeight(mContext));
        mAllBrandPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dismissMenuPop();
            }
        });
        mAllBrandMenuLayout.setOnBtnClickedListener(new WheelFilterChildMenuLayout.OnBtnClickedListener() {
            @Override
            public void onCancel() {
                dismissMenuPop();
            }

            @Override
            public void onEnsure(List<WheelAttrModel> wheelAttrModelList) {
                for (int i = 0; i < wheelAttrModelList.size(); i++) {
                    for (int j = 0; j < allBrandList.size(); j++) {
                        if (wheelAttrModelList.get(i).getId() == allBrandList.get(j).getId()) {
                            allBrandList.get(j).setChoosed(wheelAttrModelList.get(i).isChoosed());
                        }
                    }
                }
                // The grid shares these model objects, so a brand chosen in the popup shows as
                // chosen there if it is among the first nine.
                brandAdapter.notifyDataSetChanged();
                dismissMenuPop();
            }

        });


    }


    /**
     * True when either the brand popup or the attribute popup is showing.
     */
    public boolean childViewIsShowing() {
        if (mAllBrandPop != null && mAllBrandPop.isShowing()) {
            return true;
        }
        if (mOtherAttrPop != null && mOtherAttrPop.isShowing()) {
            return true;
        }
        return false;
    }


    /**
     * Closes and forgets both popups. Nulling them is what makes the next show build a new
     * PopupWindow.
     */
    public void dismissMenuPop() {
        if (mAllBrandPop != null) {
            mAllBrandPop.dismiss();
            mAllBrandPop = null;
        }
        if (mOtherAttrPop != null) {
            mOtherAttrPop.dismiss();
            mOtherAttrPop = null;
        }
    }

    private PopupWindow mOtherAttrPop;


    /**
     * Reformats text as a two-decimal amount: it drops the last dot, strips extra leading zeros
     * and inserts a dot before the last two digits. For example, "0123" becomes "1.23".
     */
    class MyTextWatcher implements TextWatcher {
        private EditText editText;

        public MyTextWatcher(EditText editText) {
            this.editText = editText;
        }

        /**
         * Guards against re-entry, because setText below fires afterTextChanged again on the same
         * watcher.
         */
        private boolean isChanged = false;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            MyLog.d("RAVEN", "--->" + s);
            if (TextUtils.isEmpty(s.toString())) return;
            if (isChanged) {
                return;
            }
            String str = s.toString();
            isChanged = true;
            // Removes only the last dot found; for example, "12.3" becomes "123", which ends as
            // "1.23".
            for (int i = str.length() - 1; i >= 0; i--) {
                if ('.' == str.charAt(i)) {  // 去掉最后一个小数点
                    str = str.substring(0, i) + str.substring(i + 1);
                    break;
                }
            }
            int len = str.length();
            int i;
            // Stops at the first non-zero character, or at the position three from the end, so at
            // least three characters stay.
            for (i = 0; i < len - 2; i++) {
                if (str.charAt(i) != '0' || i == len - 3) {      // 如果只剩一个0了 就保留
                    break;
                }
            }
            if (i < len - 2) {
                str = str.substring(i);  // 去掉 前面多余的0
            }
            // Pads a short string with one zero so there are digits to split.
            if (str.length() < 3) {
                str = "0" + str;
            }
            // Splits off the final two characters as decimals; "123" becomes "1" + "." + "23".
            str = str.substring(0, str.length() - 2) + "." + str.substring(str.length() - 2);
            editText.setText(str);
            editText.setSelection(editText.length());
            // Cleared only after setText and setSelection, so the nested callback from setText
            // returns early.
            isChanged = false;        //结束后在传给flag
        }

    }


}
