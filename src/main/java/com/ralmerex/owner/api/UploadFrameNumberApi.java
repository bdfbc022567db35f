/*
 * Uploads a photo of a vehicle frame number as a multipart request. The caller sets session and
 * the local path. getObservable wraps the file as one form part and sends it through getVinInfo,
 * together with a map holding the session.
 */
package com.ralmerex.owner.api;

import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 上传车架号照片，识别出车架号（VIN）
 */
public class UploadFrameNumberApi extends BaseApi {
    private String session;
    /**
     * Local path of the photo to upload.
     */
    private String path;

    public UploadFrameNumberApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        setShowProgress(false);
        setCache(false);
        setMothed(UserHelper.getInstance().getUserAccount() + "/pub/getVinInfo");
        setCookieNetWorkTime(0);
        setCookieNoNetWorkTime(0);
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("session", getSession());
        // The photo goes as the single multipart file part "file".
        File file = new File(getPath());
        // The content type is always image/jpeg, whatever the file holds. OkHttp reads the file
        // only when the body is written, so a missing file fails at send time, not here.
        RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), file);
        List<MultipartBody.Part> parts = new ArrayList<>();
        // The part's file name is the last segment of the path, for example photo.jpg for a path
        // ending in /photo.jpg.
        parts.add(MultipartBody.Part.createFormData("file", file.getName(), body));
        return httpPostService.getVinInfo(map, parts);
    }
}
