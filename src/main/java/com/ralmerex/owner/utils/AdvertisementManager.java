/*
 * Keeps the app's advertisement list in one shared instance. getAdvertisementConfig posts a
 * request for every ad type; a non-empty answer is both saved as raw JSON in SharedPreferences and
 * parsed into the in-memory list, while a null or "[]" answer clears both.
 * getAdvertisementInformation reads that list, reloading it from the saved JSON when it is empty,
 * so a lookup made before the request returns can still use the list saved by an earlier
 * successful fetch. It returns the first entry of the asked type if that entry is in its time
 * window.
 */
package com.ralmerex.owner.utils;

import android.app.Activity;
import android.content.Context;

import com.ralmerex.owner.entity.AdvertisementEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 *广告管理
 */
public class AdvertisementManager {

    private final String TAG = getClass().getSimpleName();
    /**
     * Created on first use in getInstance and kept for the life of the process, so the cached list
     * is shared by all callers.
     */
    private static AdvertisementManager mInstance;
    /**
     * Replaced as a whole on each fetch result or reload, never edited in place.
     */
    private List<AdvertisementEntity> advertisementData = new ArrayList<>(); // 广告本地 集合

    public static final String AD_TYPE_START_PAGE = "startPage"; // 启动图
    public static final String AD_TYPE_GUIDE_PAGE = "guidePage"; // 引导图
    public static final String AD_TYPE_ADV_PAGE = "advPage"; // 广告页
    /**
     * Always requested as the type, so one response holds start, guide and ad-page entries and
     * each lookup filters by type locally.
     */
    private final String AD_TYPE_ALL_PAGE = "all"; // 全部广告页

    /**
     * Synchronized so two threads calling this first at the same time still create only one
     * instance.
     */
    public static synchronized AdvertisementManager getInstance() {
        if (mInstance == null) {
            mInstance = new AdvertisementManager();


        }
        return mInstance;
    }


    /**
     * 获取广告配置
     */
    public void getAdvertisementConfig(final Context mContext) {
        String url = "https://api.example/pub/appAdvs"; // 广告地址
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("appType", "ownerApp"); // 客户端类型: 车主App
        params.addBodyParameter("advType", AD_TYPE_ALL_PAGE); // startPage 启动图; guidePage引导图; advPage 广告页; all 全部广告

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                MyLog.e("yang", "广告页onSuccess==" + result);
                // mContext is cast to Activity here, so callers must pass an Activity context or
                // this throws ClassCastException; a null result from the check is treated like an
                // empty list.
                String response = PhoneUtils.checkResponseFlag((Activity) mContext, result);

                if (response != null && !response.equals("[]")) {
                    // The raw string is saved before parsing so a later lookup, even after
                    // restart, can rebuild the list from it.
                    SharedPreferencesUtils.setParam(mContext, "czy_owner_sp_file_advertisement_key", response);

                    // A TypeToken is needed because Gson cannot see List<AdvertisementEntity>
                    // through erased generics.
                    advertisementData = new Gson().fromJson(response, new TypeToken<List<AdvertisementEntity>>() {
                    }.getType());

                } else {
                    // 删除本地缓存
                    SharedPreferencesUtils.remove("czy_owner_sp_file_advertisement_key");
                    // Reset to an empty list so the lookup will not serve ads from a previous
                    // response.
                    advertisementData = new ArrayList<>();
                }


            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On failure nothing is changed, so the previous in-memory list and saved JSON
                // stay in use.
                ex.printStackTrace();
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
     * 获取广告信息
     */
    public AdvertisementEntity getAdvertisementInformation(Context context, String currentType) {
        // startPage 启动图; guidePage引导图; advPage 广告页; all 全部广告

        if (advertisementData == null || advertisementData.size() == 0) {

            // Falls back to the JSON saved by the last successful fetch, keyed the same as in
            // getAdvertisementConfig.
            String json = (String) SharedPreferencesUtils.getParam(context, "czy_owner_sp_file_advertisement_key", "");

            advertisementData = new Gson().fromJson(json, new TypeToken<List<AdvertisementEntity>>() {
            }.getType());
        }

        if (advertisementData != null && advertisementData.size() != 0) {
            for (int i = 0; i < advertisementData.size(); i++) {
                // Only the first entry of the requested type decides the result; later entries of
                // that type are never checked.
                if (advertisementData.get(i).getAdvType().equals(currentType)) {

                    // A stop time of 0 means no time window and the entry is returned as is;
                    // otherwise both bounds are exclusive, e.g. start 1000 and stop 2000 give the
                    // entry at now 1500 but null at 2000 or 2500.
                    if (advertisementData.get(i).getStopTime() != 0) {
                        if (advertisementData.get(i).getStartTime() < System.currentTimeMillis() && advertisementData.get(i).getStopTime() > System.currentTimeMillis()) {
                            return advertisementData.get(i);
                        }
                        // 第一个同类型广告不在有效期内
                        return null;
                    } else {
                        return advertisementData.get(i);
                    }
                }
            }

        }

        // Reached when the list is empty or holds no entry of the requested type.
        return null;
    }
}
