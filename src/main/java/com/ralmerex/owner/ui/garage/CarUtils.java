/*
 * Helpers for entering a licence plate. shortHands fetches the province shorthands into a static
 * list, and showProvinceDialog shows them in a seven-column bottom sheet. Picking a shorthand
 * fills a TextView and then opens showProvinceCode, a second sheet with the letters A to Z.
 * ShowNumber fills a ten-key digit grid that appends digits to an EditText. etChangeListener shows
 * that grid only while the EditText has focus and keeps its text upper case. The province sheet
 * takes its entries from cityProvince, which stays empty until a shortHands request has succeeded.
 */
package com.ralmerex.owner.ui.garage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.BaseRecyclerAdapter;
import com.ralmerex.owner.adapter.CarKeyboardAdapter;
import com.ralmerex.owner.adapter.ProvinceCharAdapter;
import com.ralmerex.owner.adapter.ProvinceCodeAdapter;
import com.ralmerex.owner.callback.RecycleViewDivider;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.ShortHandsModel;
import com.ralmerex.owner.utils.PhoneUtils;
import com.calrilor.EasyRecyclerView;
import com.calrilor.adapter.RecyclerArrayAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * <p/>
 * <b>功能介绍：</b>车牌布局弹出框
 */
public class CarUtils {

    /**
     * Replaced by a new list on each successful shortHands response.
     */
    private static List<ShortHandsModel> shortHandsModelList = new ArrayList<>();
    /**
     * The same list object is cleared and refilled, never reassigned, so an adapter built from it
     * reads whatever the last successful fetch put in it.
     */
    private static List<String> cityProvince = new ArrayList<>();

    /**
     * Posts the session to the shorthand endpoint. checkResponseFlag returns the payload JSON or
     * null, and null leaves both lists as they were. Any exception is caught and ignored. If
     * parsing throws, shortHandsModelList has already been cleared but cityProvince keeps its old
     * entries.
     */
    public static void shortHands(final Activity activity){

        RequestParams params = new RequestParams("https://api.example/pub/shortHands");
        params.addBodyParameter("session", UserHelper.getInstance().getSessionInfoModel(activity).getSession());

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try{
                    String jsonString = PhoneUtils.checkResponseFlag(activity,result);
                    if(jsonString != null){
                        shortHandsModelList.clear();
                        Gson gson = new Gson ();
                        shortHandsModelList = gson.fromJson(jsonString, new TypeToken<List<ShortHandsModel>>(){}.getType());
                        cityProvince.clear();
                        // Copies one shorthand per model into cityProvince, in the server's order.
                        for (int i = 0; i < shortHandsModelList.size(); i ++) {
                            cityProvince.add(shortHandsModelList.get(i).getShorthand());
                        }
                    }
                }catch (Exception e){
                }
            }

            // Errors, cancellation and completion have no handling, so a failed fetch leaves the
            // lists as they were.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {


            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    /**
     * Shows the province picker with strProvinceCode as the current choice. The short-char
     * TextView and string are passed on to the letter picker that opens next.
     */
    public static void showProvinceDialog(final Activity activity, final TextView tvProvinceCode, String strProvinceCode, final TextView tvProviceShortChar, String strProviceShortChar) {
        final Dialog dialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View v = inflater.inflate(R.layout.dialog_province_code, null);
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        // Setting the display width as the minimum width makes the sheet span the whole screen.
        int width = wm.getDefaultDisplay().getWidth();
        v.setMinimumWidth(width);
        RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.rv_province_code);
        // Seven columns. The divider below uses the same span count so its lines match the grid.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 7);
        recyclerView.setLayoutManager(layoutManager);
        ProvinceCodeAdapter adapter = new ProvinceCodeAdapter(activity,cityProvince, strProvinceCode);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object model, View view) {
                tvProvinceCode.setText(((String)model));
                if(dialog != null){
                    dialog.dismiss();
                }

                // Dismisses this sheet and then opens the letter sheet, so the province and the
                // letter are picked in order.
                showProvinceCode(activity,tvProviceShortChar,strProviceShortChar);
            }

        });
        recyclerView.setAdapter(adapter);

        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(
                activity, 3, R.drawable.shape_recyclerview_divider_decoration);
        recycleViewDivider.setSpanCount(7);
        recyclerView.addItemDecoration(recycleViewDivider);

        dialog.setContentView(v);
        Window dialogWindow = dialog.getWindow();

        // Anchors the window bottom-left with zero offsets, so the sheet sits flush with the
        // bottom edge.
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    public static void showProvinceCode(Activity activity, final TextView tvProviceShortChar, String strProviceShortChar) {
        final Dialog dialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
        List<String> shortChar = new ArrayList<>();
        // Walks the chars 'A' through 'Z' inclusive, giving 26 one-letter strings.
        for (char i = 'A'; i <= 'Z'; i ++) {
            shortChar.add(i+"");
        }

        LayoutInflater inflater = LayoutInflater.from(activity);
        View v = inflater.inflate(R.layout.dialog_province_code, null);
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        v.setMinimumWidth(width);
        RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.rv_province_code);
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 7);
        recyclerView.setLayoutManager(layoutManager);
        ProvinceCharAdapter adapter = new ProvinceCharAdapter(activity,shortChar, strProviceShortChar);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object model, View view) {
                tvProviceShortChar.setText(((String)model));
                if(dialog != null){
                    dialog.dismiss();
                }
            }

        });
        recyclerView.setAdapter(adapter);

        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(
                activity, 3, R.drawable.shape_recyclerview_divider_decoration);
        recycleViewDivider.setSpanCount(7);
        recyclerView.addItemDecoration(recycleViewDivider);

        dialog.setContentView(v);
        Window dialogWindow = dialog.getWindow();

        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * Lays the ten digits 0 to 9 in a ten-column grid, so they fill exactly one row.
     */
    public static void ShowNumber(Activity activity,EasyRecyclerView recyclerView,final EditText etCarCode){
        List<String > number = new ArrayList<>();
        number.add("0");
        number.add("1");
        number.add("2");
        number.add("3");
        number.add("4");
        number.add("5");
        number.add("6");
        number.add("7");
        number.add("8");
        number.add("9");

        recyclerView.setLayoutManager(new GridLayoutManager(activity, 10));
        final CarKeyboardAdapter adapter = new CarKeyboardAdapter(activity);
        recyclerView.setAdapterWithProgress(adapter);
        adapter.addAll(number);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(View view, int position, String model) {
                // Sets the whole text to the current text plus the tapped digit. For example,
                // "A12" plus "3" becomes "A123".
                etCarCode.setText(etCarCode.getText()+model);
            }
        });

    }

    /**
     * Focus decides whether the keyboard grid is visible, and the text watcher forces the field to
     * upper case.
     */
    public static void etChangeListener(final EditText etCarCode, final EasyRecyclerView rvProvinceCode){
        etCarCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {
                    rvProvinceCode.setVisibility(View.VISIBLE);
                } else {
                    rvProvinceCode.setVisibility(View.GONE);
                }
            }
        });
        etCarCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Detaches the watcher before setText, because setText would otherwise call
                // onTextChanged again and repeat without end. The watcher is attached again
                // afterwards.
                etCarCode.removeTextChangedListener(this);
                etCarCode.setText(s.toString().toUpperCase());//改为大写
                // setText would leave the cursor elsewhere, so this moves it to the end of the
                // text.
                etCarCode.setSelection(s.toString().length());
                etCarCode.addTextChangedListener(this);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

}
