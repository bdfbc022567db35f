/*
 * Process-wide singleton holding the logged-in user's credentials and session data, keeping the
 * account models both in memory and in SharedPreferences. Login calls saveUserAuth to record the
 * account in the xUtils UserTable and derive AUTH_KEY, then saveUserInfo splits the server JSON
 * into session, user, owner and chain-store parts stored under keys prefixed by AUTH_KEY. After a
 * restart the lazy getters rebuild a missing model: they recover the newest account from the
 * database, regenerate AUTH_KEY and accept stored data only when it matches the key saved for that
 * account. Cars, login flag and mall flag live only in memory.
 */
package com.ralmerex.owner.db;

import android.content.Context;

import com.ralmerex.owner.entity.CarInfo;
import com.ralmerex.owner.entity.ChainStoresModel;
import com.ralmerex.owner.entity.OwnerInfoModel;
import com.ralmerex.owner.entity.SessionInfoModel;
import com.ralmerex.owner.entity.UserInfoModel;
import com.ralmerex.owner.net.utils.JsonUtil;
import com.ralmerex.owner.utils.GsonUtils;
import com.ralmerex.owner.utils.MD5;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.SharedPreferencesUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

/**
 * Only getInstance is synchronized; no other member locks, so the shared fields are not guarded
 * against concurrent callers.
 */
public class UserHelper {

    private static UserHelper mInstance;
    private final String TAG = getClass().getSimpleName();

    private DbManager db = null;

    private String userAccount = null;

    private String userPassword = null;

    /**
     * MD5 of account + "czy_owner" + password; it prefixes every stored model key, so a different
     * account or password points at a different set of stored models.
     */
    private String AUTH_KEY = null;

    /**
     * Changed only through setIsLogined; while false, getSession returns an empty string.
     */
    private boolean isLogined = false;

    private UserTable mUser = null;
    private SessionInfoModel mSessionInfoModel = null;
    private UserInfoModel mUserInfoModel = null;
    private OwnerInfoModel mOwnerInfoModel = null;

    /**
     * Starts empty rather than null; getmChainStoresList treats both empty and null as needing a
     * reload from storage.
     */
    private List<ChainStoresModel> mChainStoresList = new ArrayList<>();

    private List<CarInfo> mCarInfoList = null;
    /**
     * Index into mCarInfoList; -1 means there is no car, and getDefaultCar then returns null.
     */
    private int defaultCarIndex = 0;


    private int selectStoreId = 0;

    private boolean isCloseMall = false;


    public static synchronized UserHelper getInstance() {
        if (mInstance == null) {
            mInstance = new UserHelper();
        }
        return mInstance;
    }

    public int getSelectStoreId() {
        return selectStoreId;
    }

    /**
     * The key is built from the current userAccount, so the value is kept per account; for account
     * "abc" the key is "abcczy_owner_sp_file_bindStoreId".
     */
    public void setSelectStoreId(Context ctx, int selectStoreId) {
        this.selectStoreId = selectStoreId;
        SharedPreferencesUtils.setParam(ctx, userAccount+"czy_owner_sp_file_bindStoreId", selectStoreId);
    }

    public String getAuthKey() {
        return AUTH_KEY;
    }

    /**
     * Returns "" when nothing is stored, and "" never equals a non-null AUTH_KEY, so the lazy
     * getters then treat the account as having no saved data.
     */
    public String getAuthKeyFromStorage(Context ctx) {
        return (String) SharedPreferencesUtils.getParam(ctx, userAccount+"czy_owner_sp_file_auth_key", "");
    }

    public void saveUserAuth(String userAccount, String userPassword) {
        saveUserAuth(userAccount, userPassword, false);
    }

    /**
     * Inserts or updates the row keyed by useraccount, refreshing password and last-login time; a
     * DbException is printed and swallowed, and the auth key is still generated when requested.
     */
    public void saveUserAuth(String userAccount, String userPassword, boolean isGenerateAuthKey) {

        if (db == null) {
            db = DbHelper.getInstance().getDb();
        }

        try {
            // findFirst yields null when no row matches, which selects the insert branch instead
            // of the update branch.
            UserTable mUserTable = db.selector(UserTable.class).where("useraccount", "=", userAccount).findFirst();
            if (mUserTable == null) {
                mUserTable = new UserTable();
                mUserTable.setUserAccount(userAccount);
                mUserTable.setUserPassword(userPassword);
                mUserTable.setLastLoginTime(System.currentTimeMillis());
                db.saveOrUpdate(mUserTable);
            } else {
                mUserTable.setUserAccount(userAccount);
                mUserTable.setUserPassword(userPassword);
                mUserTable.setLastLoginTime(System.currentTimeMillis());
                db.update(mUserTable);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }

        if (isGenerateAuthKey) {
            generateAuthKey(userAccount, userPassword);
        }
    }

    /**
     * 获取登录缓存中最新的账号信息（最近7天内登录过的）
     */
    public UserTable getLastLoginUser() {

        if (db == null) {
            db = DbHelper.getInstance().getDb();
        }

        try {
            // Newest row whose login lies within the last 604800000 ms (7 × 24 × 3600 × 1000);
            // mUser becomes null when no row qualifies but keeps its previous value if the query
            // throws.
            mUser = db.selector(UserTable.class)
                    .where("lastlogintime", ">", System.currentTimeMillis() - 604800000L)
                    .orderBy("lastlogintime", true)
                    .findFirst();
        } catch (DbException e) {
            e.printStackTrace();
        }

        // Only a found row overwrites the cached account and password; otherwise they keep their
        // earlier values.
        if (mUser != null) {
            userAccount = mUser.getUserAccount();
            userPassword = mUser.getUserPassword();
        }

        return mUser;
    }

    /**
     * 生成Api验证码{MD5（account+czy_owner+password）}
     */
    public void generateAuthKey(String userAccount, String userPassword) {
        // Replacing the cached account here means later per-account keys, such as the stored auth
        // key and selected store, use this account; account "a" with password "b" hashes the
        // string "aczy_ownerb".
        this.userAccount = userAccount;
        this.userPassword = userPassword;
        AUTH_KEY = MD5.getMD5Str(userAccount + "czy_owner" + userPassword);
    }

    /**
     * 本地化保存用户信息
     *
     * @param jsonString 服务器返回的包含所有用户信息的jsonString
     */
    public void saveUserInfo(Context ctx, String jsonString) {

        // The check only logs and does not return, so the keys below are built with whatever
        // AUTH_KEY currently holds.
        if (AUTH_KEY == null) {
            MyLog.e(TAG, "Please execute the 'generateAuthKey' method before running this method!");
        }

        //先保存authKey，作为下次是否存储过当前用户信息的标记
        SharedPreferencesUtils.setParam(ctx, userAccount+"czy_owner_sp_file_auth_key", AUTH_KEY);

        //保存SessionInfo
        String sessionInfoString = JsonUtil.getJsonValuesString(jsonString, "sessionInfo");

        // Each part is stored under AUTH_KEY plus its own suffix, so data saved for one account
        // and password pair is never read back under another pair.
        SharedPreferencesUtils.setParam(ctx, AUTH_KEY + "czy_owner_sp_file_session_info_model", sessionInfoString);

        String sessionInfoFromStorage = (String) SharedPreferencesUtils.getParam(ctx, AUTH_KEY + "czy_owner_sp_file_session_info_model", "");

        mSessionInfoModel = GsonUtils.getBean(sessionInfoFromStorage, SessionInfoModel.class);

        mSessionInfoModel = GsonUtils.getBean(sessionInfoString, SessionInfoModel.class);


        //保存userInfo
        String userInfoString = JsonUtil.getJsonValuesString(jsonString, "userInfo");

        SharedPreferencesUtils.setParam(ctx, AUTH_KEY + "czy_owner_sp_file_user_info_model", userInfoString);

        mUserInfoModel = GsonUtils.getBean(userInfoString, UserInfoModel.class);

        //保存OwnerInfo
        String ownerInfoString = JsonUtil.getJsonValuesString(jsonString, "ownerInfo");

        SharedPreferencesUtils.setParam(ctx, AUTH_KEY + "czy_owner_sp_file_owner_info_model", ownerInfoString);

        mOwnerInfoModel = GsonUtils.getBean(ownerInfoString, OwnerInfoModel.class);

        // Requires ownerInfo to parse into a non-null model; otherwise this call throws a
        // NullPointerException and the chain stores below are not saved.
        MyLog.e("dev","storeIdstoreIdstoreId=="+mOwnerInfoModel.getStoreId());

        //保存门店和店铺列表
        String chainStoresString = JsonUtil.getJsonValuesString(jsonString, "chainStores");
        // When the response has no chainStores part, both the stored string and the in-memory list
        // stay as they were.
        if (chainStoresString != null) {
            SharedPreferencesUtils.setParam(ctx, AUTH_KEY + "czy_owner_sp_file_chain_stores_model", chainStoresString);

            mChainStoresList = (List<ChainStoresModel>) new Gson().fromJson(chainStoresString, new TypeToken<List<ChainStoresModel>>() {
            }.getType());
        }
    }

    /**
     * Same chain-store step as the end of saveUserInfo, for a response that carries only the store
     * list.
     */
    public void saveChainStores(Context ctx, String jsonString) {

        if (AUTH_KEY == null) {
            MyLog.e(TAG, "Please execute the 'generateAuthKey' method before running this method!");
        }

        //保存门店和店铺列表
        String chainStoresString = JsonUtil.getJsonValuesString(jsonString, "chainStores");
        if (chainStoresString != null) {
            SharedPreferencesUtils.setParam(ctx, AUTH_KEY + "czy_owner_sp_file_chain_stores_model", chainStoresString);

            mChainStoresList = (List<ChainStoresModel>) new Gson().fromJson(chainStoresString, new TypeToken<List<ChainStoresModel>>() {
            }.getType());
        }

    }

    public boolean isLogined() {
        return isLogined;
    }

    public void setIsLogined(boolean isLogined) {
        this.isLogined = isLogined;
    }

    public SessionInfoModel getSessionInfoModel(Context ctx) {
        // Reload path when nothing is cached: with no AUTH_KEY it recovers the last account from
        // the database, returning null if none logged in within seven days, and regenerates the
        // key from its stored credentials.
        if (mSessionInfoModel == null) {

            if (AUTH_KEY == null) {
                getLastLoginUser();
                if (mUser == null) {
                    return null;
                }
                generateAuthKey(mUser.getUserAccount(), mUser.getUserPassword());
            }

            // A mismatch means the stored models were saved for another password or never saved,
            // so null is returned instead of reading data under the wrong prefix.
            if (AUTH_KEY == null || !AUTH_KEY.equals(getAuthKeyFromStorage(ctx))) {
                return null;
            }

            String sessionInfoString = (String) SharedPreferencesUtils.getParam(ctx, AUTH_KEY + "czy_owner_sp_file_session_info_model", "");
            mSessionInfoModel = GsonUtils.getBean(sessionInfoString, SessionInfoModel.class);
            if(mSessionInfoModel == null){
                MyLog.i(TAG, "mSessionInfoModel is null:");
            }

        }
        return mSessionInfoModel;
    }

    public String getSession(Context ctx) {
        // Returns "" rather than null when not logged in or when no session model can be loaded;
        // the field is read only after getSessionInfoModel has filled it.
        return isLogined() && getSessionInfoModel(ctx) != null ? mSessionInfoModel.getSession() : "";
    }

    public void setSessionInfoModel(SessionInfoModel sessionInfoModel) {
        this.mSessionInfoModel = sessionInfoModel;
    }

    /**
     * The Context overloads also persist the model as JSON under the current AUTH_KEY; the
     * overloads without Context change memory only, so their value is gone once the process ends.
     */
    public void setSessionInfoModel(Context ctx, SessionInfoModel sessionInfoModel) {
        this.mSessionInfoModel = sessionInfoModel;
        SharedPreferencesUtils.setParam(ctx, AUTH_KEY + "czy_owner_sp_file_session_info_model", GsonUtils.GsonToString(sessionInfoModel));
    }

    public UserInfoModel getUserInfoModel(Context ctx) {
        // Same reload steps and key check as getSessionInfoModel, reading the user-info entry.
        if (mUserInfoModel == null) {

            if (AUTH_KEY == null) {
                getLastLoginUser();
                if (mUser == null) {
                    return null;
                }
                generateAuthKey(mUser.getUserAccount(), mUser.getUserPassword());
            }

            if (AUTH_KEY == null || !AUTH_KEY.equals(getAuthKeyFromStorage(ctx))) {
                return null;
            }

            String userInfoString = (String) SharedPreferencesUtils.getParam(ctx, AUTH_KEY + "czy_owner_sp_file_user_info_model", "");
            mUserInfoModel = GsonUtils.getBean(userInfoString, UserInfoModel.class);
            MyLog.i(TAG, "mUserInfoModel is null:");

        }
        return mUserInfoModel;
    }

    public void setUserInfoModel(UserInfoModel userInfoModel) {
        this.mUserInfoModel = userInfoModel;
    }

    public void setUserInfoModel(Context ctx, UserInfoModel userInfoModel) {
        this.mUserInfoModel = userInfoModel;
        SharedPreferencesUtils.setParam(ctx, AUTH_KEY + "czy_owner_sp_file_user_info_model", GsonUtils.GsonToString(userInfoModel));
    }

    public OwnerInfoModel getOwnerInfoModel(Context ctx) {
        // Same reload steps and key check as getSessionInfoModel, reading the owner-info entry.
        if (mOwnerInfoModel == null) {

            if (AUTH_KEY == null) {
                getLastLoginUser();
                if (mUser == null) {
                    return null;
                }
                generateAuthKey(mUser.getUserAccount(), mUser.getUserPassword());
            }

            if (AUTH_KEY == null || !AUTH_KEY.equals(getAuthKeyFromStorage(ctx))) {
                return null;
            }

            String ownerInfoString = (String) SharedPreferencesUtils.getParam(ctx, AUTH_KEY + "czy_owner_sp_file_owner_info_model", "");
            mOwnerInfoModel = GsonUtils.getBean(ownerInfoString, OwnerInfoModel.class);
            MyLog.i(TAG, "mOwnerInfoModel is null:");

        }
        return mOwnerInfoModel;
    }

    public void setOwnerInfoModel(OwnerInfoModel ownerInfoModel) {
        this.mOwnerInfoModel = ownerInfoModel;
    }

    public void setOwnerInfoModel(Context ctx, OwnerInfoModel ownerInfoModel) {
        this.mOwnerInfoModel = ownerInfoModel;
        SharedPreferencesUtils.setParam(ctx, AUTH_KEY + "czy_owner_sp_file_owner_info_model", GsonUtils.GsonToString(ownerInfoModel));
    }

    public List<ChainStoresModel> getmChainStoresList(Context ctx) {
        // Unlike the model getters, an empty list also triggers a reload, so an account whose
        // stored store list is empty goes back to storage on every call.
        if (mChainStoresList == null || mChainStoresList.size() == 0) {

            if (AUTH_KEY == null) {
                getLastLoginUser();
                if (mUser == null) {
                    return null;
                }
                generateAuthKey(mUser.getUserAccount(), mUser.getUserPassword());
            }

            if (AUTH_KEY == null || !AUTH_KEY.equals(getAuthKeyFromStorage(ctx))) {
                return null;
            }

            String chainStoresString = (String) SharedPreferencesUtils.getParam(ctx, AUTH_KEY + "czy_owner_sp_file_chain_stores_model", "");
            // With nothing stored, the default "" makes Gson return null, so this method can
            // return null even when the key check passes.
            mChainStoresList = new Gson().fromJson(chainStoresString, new TypeToken<List<ChainStoresModel>>() {
            }.getType());
            MyLog.i(TAG, "mChainStoresList is null:");

        }
        return mChainStoresList;
    }

    public void setmChainStoresList(List<ChainStoresModel> mChainStoresList) {
        this.mChainStoresList = mChainStoresList;
    }

    public void setmChainStoresList(Context ctx, List<ChainStoresModel> mChainStoresList) {
        this.mChainStoresList = mChainStoresList;
        SharedPreferencesUtils.setParam(ctx, AUTH_KEY + "czy_owner_sp_file_chain_stores_model", GsonUtils.GsonToString(mChainStoresList));
    }

    public String getUserAccount() {
        // A null account triggers a database lookup of the last login; the result is still null
        // when no account logged in within seven days.
        if (userAccount == null) {
            getLastLoginUser();
        }
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getUserPassword() {
        // Same lookup as getUserAccount; both fields are filled together from the same row.
        if (userPassword == null) {
            getLastLoginUser();
        }
        return userPassword;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }

    public String getAUTH_KEY() {
        return AUTH_KEY;
    }

    public void setAUTH_KEY(String AUTH_KEY) {
        this.AUTH_KEY = AUTH_KEY;
    }

    public List<CarInfo> getCarInfoList() {
        return mCarInfoList;
    }

    /**
     * The default index becomes the first car flagged default, else 0, and -1 for a null or empty
     * list; flags [false, true, true] give 1.
     */
    public void setCarInfoList(List<CarInfo> carInfoList) {
        mCarInfoList = carInfoList;
        if (mCarInfoList == null || mCarInfoList.size() == 0) {
            defaultCarIndex = -1;
        } else {
            defaultCarIndex = 0;
            for (int i = 0; i < mCarInfoList.size(); i++) {
                if (mCarInfoList.get(i).isDefault()) {
                    defaultCarIndex = i;
                    break;
                }
            }
        }
    }

    public int getDefaultCarIndex() {
        return defaultCarIndex;
    }

    /**
     * No range check is made; getDefaultCar indexes the list directly with this value.
     */
    public void setDefaultCarIndex(int defaultCarIndex) {
        this.defaultCarIndex = defaultCarIndex;
    }

    public CarInfo getDefaultCar() {
        // Returns null for a missing list, an empty list or index -1; otherwise the car at
        // defaultCarIndex.
        return (mCarInfoList == null || mCarInfoList.size() == 0 || defaultCarIndex == -1) ? null : mCarInfoList.get(defaultCarIndex);
    }

    public boolean isCloseMall() {
        return isCloseMall;
    }

    public void setCloseMall(boolean closeMall) {
        isCloseMall = closeMall;
    }
}
