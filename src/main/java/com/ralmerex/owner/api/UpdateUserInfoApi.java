/*
 * Builds the request that edits the user's profile: nickname, logo, sex, address and birthday.
 * Callers set only the fields they want. getObservable maps them to request keys, removes the null
 * ones and passes the map to getOwnUpdateApi.
 */
package com.ralmerex.owner.api;

import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.Collections;
import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 修改用户信息：昵称、头像、性别、地址、生日；空串表示不修改
 */
public class UpdateUserInfoApi extends BaseApi {
    private String session;
    /**
     * logo is sent as a plain string parameter; no file is uploaded by this class.
     */
    private String logo;
    private String nickName;
    private String sex;
    private String addr;
    private String birthday;

    public UpdateUserInfoApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        setShowProgress(true);
        setCache(false);
        setMothed(UserHelper.getInstance().getUserAccount() + "/own/update");
        setCookieNetWorkTime(0);
        setCookieNoNetWorkTime(0);
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        HashMap<String, Object> map = new HashMap<>();
        // Two keys differ from the field names: nickName is sent as "name" and addr as "address";
        // the rest use their field names.
        map.put("session", getSession());
        map.put("logo", getLogo());
        map.put("name", getNickName());
        map.put("sex", getSex());
        map.put("address", getAddr());
        map.put("birthday", getBirthday());
        // Retrofit refuses a null value in a query map, so parameters left unset are not sent.
        map.values().removeAll(Collections.singleton(null));
        // Empty strings survive the null removal, so a field set to "" is sent, which the class
        // comment treats as no change, while a field never set is not sent at all.
        return httpPostService.getOwnUpdateApi(map);
    }
}
