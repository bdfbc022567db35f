/*
 * Shows the signed-in user's profile (avatar, nickname, sex, phone, address, birthday) and lets
 * each field be edited. The profile comes from UserInfoApi, either from the network or from a
 * cached JSON string, and setUserInfo fills the labels. Each edit first updates its label, then
 * calls UpdateUserInfoData with only that field filled in; the other arguments are empty strings.
 * Avatar edits follow this path: camera or gallery (with a runtime permission request on API 23+),
 * then the system crop intent, then saving the cropped bitmap to tempFile, then a multipart
 * upload, then UpdateUserInfoData with the returned URL. tempFile is shared by capture, crop
 * saving and upload, and initViews creates its directory.
 */
package com.ralmerex.owner.ui.userinfo;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.ralmerex.otherlib.wheelview.adapters.ArrayWheelAdapter;
import com.ralmerex.otherlib.wheelview.widget.OnWheelScrollListener;
import com.ralmerex.otherlib.wheelview.widget.WheelView;
import com.ralmerex.owner.R;
import com.ralmerex.owner.api.UpdateUserInfoApi;
import com.ralmerex.owner.api.UserInfoApi;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.UpLoadUserPortraitModel;
import com.ralmerex.owner.entity.UserInfoModel;
import com.ralmerex.owner.net.api.BaseResultEntity;
import com.ralmerex.owner.net.http.HttpManager;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.ralmerex.owner.permission.Acp;
import com.ralmerex.owner.permission.AcpListener;
import com.ralmerex.owner.permission.AcpOptions;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.StringUtils;
import com.ralmerex.owner.utils.TimeUtils;
import com.ralmerex.owner.utils.glide.GlideUtils;
import com.ralmerex.owner.widget.ActionSheetDialog;
import com.ralmerex.owner.widget.RoundImageView;
import com.easemob.cases.MessageHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 个人中心
 */
public class UserInfoActivity extends BaseActivity {
    //修改昵称
    public static final int USER_NAME = 4;
    //修改详细地址
    public static final int USER_DETAIL_ADRESS = 5;
    /***使用照相机拍照获取图片*/
    private static final int PHOTO_CARMERA = 1;
    /*** 使用相册中的图片*/
    private static final int PHOTO_PICK = 2;
    /*** 剪裁图片*/
    private static final int PHOTO_CUT = 3;

    /**
     * Colour used for both entries of the sex action sheet; it is assigned each time userSex runs.
     */
    private ActionSheetDialog.SheetItemColor sheetItemColor;
    @BindView(R.id.roundimgview)
    RoundImageView mRoundimgview;
    @BindView(R.id.tv_user_name_value)
    TextView tvUserNameValue;
    @BindView(R.id.tv_user_sex_value)
    TextView tvUserSexValue;
    @BindView(R.id.tv_user_phone_value)
    TextView tvUserPhoneValue;
    @BindView(R.id.tv_user_detail_adress_value)
    TextView tvUserDetailAdressValue;
    @BindView(R.id.tv_user_birthday)
    TextView tvUserBirthday;

    /**
     * Birthday picker dialog, rebuilt on every showDateDialog call; the button handlers dismiss it
     * through this field.
     */
    private Dialog mDateDialog;
    /**
     * Today's year, taken once in initViews; the year wheel counts back 100 years from it.
     */
    private int currentYear;
    /**
     * Holds a 1-based month (Calendar.MONTH + 1), so showDateDialog subtracts 1 to get a wheel
     * index.
     */
    private int currentMonth;
    /**
     * Today's day of month, 1-based; showDateDialog subtracts 1 for the default day-wheel index.
     */
    private int currentDay;
    /**
     * 用来存储临时文件的file
     */
    private File tempFile = new File(Environment.getExternalStorageDirectory() + "/ownerCache", getPhotoFileName());

    /**
     * Builds a name from the current time, with "IMG" quoted as a literal, e.g.
     * IMG_yyyyMMdd_HHmmss.jpg. Each call reads the clock again, so the tempFile name and the
     * upload file name can differ.
     */
    private String getPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
        return dateFormat.format(date) + ".jpg";
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_userinfo;
    }

    @Override
    protected void initInjector() {
        getToolbarTitle().setText(R.string.user_info);
    }

    @Override
    protected void initViews() {
        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so January (0) is stored as 1.
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        // 拍照和剪裁后的头像都写入 tempFile，先建好它所在的目录
        tempFile.getParentFile().mkdirs();
        // Starts the profile request; the labels stay empty until onNext or onCacheNext calls
        // setUserInfo.
        userInfoData();
    }

    @Override
    protected void updateViews() {

    }

    /**
     * Does nothing when model is null, whether it comes from the network or from a cache entry
     * with no data.
     */
    private void setUserInfo(UserInfoModel model) {
        if (model != null) {
            String userLogo = model.getUserLogo();
            String nickName = model.getNickName();
            int sex = model.getSex();
            String phone = model.getPhone();
            String addr = model.getAddr();
            // The default person icon serves as both placeholder and error image, so a missing or
            // broken logo URL still shows an avatar; both listener callbacks are empty.
            GlideUtils.loadImage(UserInfoActivity.this, userLogo, mRoundimgview, new GlideUtils.ImageLoadListener<String, GlideDrawable>() {
                @Override
                public void onLoadingComplete(String imageUri, ImageView view, GlideDrawable loadedImage) {

                }

                @Override
                public void onLoadingError(String imageUri, Exception exception) {

                }
            }, R.mipmap.person_default_icon, R.mipmap.person_default_icon);
            tvUserNameValue.setText(nickName);
            // Sex 0 is shown as female and 1 as male; any other value leaves the label unchanged.
            // This matches the "0"/"1" strings sent by userSex.
            if (sex == 0) {
                tvUserSexValue.setText("女");
            } else if (sex == 1) {
                tvUserSexValue.setText("男");
            }
            tvUserPhoneValue.setText(phone);
            tvUserDetailAdressValue.setText(addr);
            // A birthday of 0 counts as unset and clears the label; showDateDialog then treats the
            // empty text as "no birthday" and defaults to today.
            if (model.getBirthday() != 0) {
                SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                // Birthday is epoch milliseconds, formatted in the device time zone, the same zone
                // timeMilliSecond uses when it parses a picked date back.
                String date = sDateFormat.format(model.getBirthday());
                tvUserBirthday.setText(date);
            } else {
                tvUserBirthday.setText("");
            }
        }
    }

    /**
     * 获取个人信息
     */
    private void userInfoData() {
        // onNext handles a live response; onCacheNext receives the raw cached JSON and must parse
        // it here before the same display path runs.
        UserInfoApi api = new UserInfoApi(new HttpOnNextListener<UserInfoModel>() {
            @Override
            public void onNext(UserInfoModel userInfoModel) {
                setUserInfo(userInfoModel);
            }

            @Override
            public void onCacheNext(String string) {
                super.onCacheNext(string);
                Gson gson = new Gson();
                // A TypeToken keeps the generic argument, so Gson builds UserInfoModel inside the
                // wrapper instead of plain maps.
                Type mPatactopm = new TypeToken<BaseResultEntity<UserInfoModel>>() {
                }.getType();
                BaseResultEntity<UserInfoModel> userInfoModelBaseResultEntity = gson.fromJson(string, mPatactopm);
                setUserInfo(userInfoModelBaseResultEntity.getData());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, this);
        // Every API call in this screen sends the session token from UserHelper's stored session
        // model.
        api.setSession(UserHelper.getInstance().getSessionInfoModel(UserInfoActivity.this).getSession());
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * 点击头像
     */
    @OnClick(R.id.roundimgview)
    public void userPortrait(View view) {
        // Action sheet with two choices; touching outside the sheet closes it, but the back key
        // does not.
        new ActionSheetDialog(UserInfoActivity.this).builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.ThemeColor,
                        new ActionSheetDialog.OnSheetItemClickListener() {

                            @Override
                            public void onClick(int which) {
                                // On API 23+ the camera is launched only from the permission
                                // callback in onClickAllPermission; older versions launch it
                                // directly.
                                if (Build.VERSION.SDK_INT >= 23) {
                                    onClickAllPermission();
                                } else {
                                    // EXTRA_OUTPUT makes the camera write the full photo into
                                    // tempFile, so the PHOTO_CARMERA result reads that file, not
                                    // the returned intent.
                                    Intent mIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                    mIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                            Uri.fromFile(tempFile));
                                    startActivityForResult(mIntent, PHOTO_CARMERA);
                                }

                            }
                        })
                .addSheetItem("相册", ActionSheetDialog.SheetItemColor.ThemeColor,
                        new ActionSheetDialog.OnSheetItemClickListener() {

                            @Override
                            public void onClick(int which) {
                                if (Build.VERSION.SDK_INT >= 23) {
                                    onClickWRITE();
                                } else {
                                    // Gallery picker limited to external images; the chosen
                                    // content URI comes back in the PHOTO_PICK result's data.
                                    Intent mIntent = new Intent(Intent.ACTION_PICK, null);
                                    mIntent.setDataAndType(
                                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                            "image/*");
                                    startActivityForResult(mIntent, PHOTO_PICK);
                                }

                            }
                        })
                .show();
    }

    /**
     * 用户昵称
     */
    @OnClick(R.id.rl_user_name)
    public void userName(View view) {
        // Sends the current nickname under "userInfoName"; the USER_NAME result is read back under
        // the same key.
        Intent intent = new Intent(UserInfoActivity.this, UpdateUserNameActivity.class);
        intent.putExtra("userInfoName", tvUserNameValue.getText().toString().trim());
        startActivityForResult(intent, USER_NAME);

    }

    /**
     * 用户电话
     */
    @OnClick(R.id.rl_user_phone)
    public void userPhone(View view) {
        // Started without a request code, so nothing in onActivityResult updates the phone label.
        startActivity(new Intent(this, UpdateUserPhone.class));
    }

    /**
     * 用户详细地址
     */
    @OnClick(R.id.rl_user_detail_adress)
    public void userDetailAdress(View view) {
        // Sends the current address under "userInfoAdress"; the USER_DETAIL_ADRESS branch reads
        // the edited value under that key.
        Intent intent = new Intent(UserInfoActivity.this, UpdateUserAdressActivity.class);
        intent.putExtra("userInfoAdress", tvUserDetailAdressValue.getText().toString().trim());
        startActivityForResult(intent, USER_DETAIL_ADRESS);
    }

    /**
     * 用户生日
     */
    @OnClick(R.id.tv_user_birthday)
    public void userBirtchday(View view) {
        showDateDialog();
    }

    /**
     * 用户性别
     */
    @OnClick(R.id.rl_user_sex)
    public void userSex(View view) {
        // Both choices set the label right away, before the server replies; a failed update is
        // reported only by the error toast.
        sheetItemColor = ActionSheetDialog.SheetItemColor.ThemeColor;
        new ActionSheetDialog(UserInfoActivity.this).builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(true)
                .addSheetItem(getResources().getString(R.string.user_man), sheetItemColor,
                        new ActionSheetDialog.OnSheetItemClickListener() {

                            @Override
                            public void onClick(int which) {
                                tvUserSexValue.setText(getResources().getString(R.string.user_man));
                                // "1" means male, as in setUserInfo; the four other arguments stay
                                // empty so only sex is sent as a change.
                                UpdateUserInfoData("", "", "1", "", "");
                            }
                        })
                .addSheetItem(getResources().getString(R.string.user_woman), sheetItemColor,
                        new ActionSheetDialog.OnSheetItemClickListener() {

                            @Override
                            public void onClick(int which) {
                                tvUserSexValue.setText(getResources().getString(R.string.user_woman));
                                // "0" means female, matching the sex == 0 branch in setUserInfo.
                                UpdateUserInfoData("", "", "0", "", "");

                            }
                        })
                .show();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches by request code for the avatar flow (pick, camera, crop) and for the two text
        // editors started with USER_NAME and USER_DETAIL_ADRESS.
        switch (requestCode) {
            case PHOTO_PICK:
                //从相册中选取图片
                try {

                    // Continues only when a result intent came back; its data URI is sent to the
                    // cropper at 150×150 pixels.
                    if (data != null) {
                        Uri uri = data.getData();
                        startPhotoZoom(uri, 150);
                    }
                } catch (Exception e) {

                }
                break;
            case PHOTO_CARMERA:
                //拍照后修改图片大小
                try {
                    // The camera returns no data when EXTRA_OUTPUT is set, so success is judged by
                    // RESULT_OK and the photo is read from tempFile.
                    if (resultCode == RESULT_OK && tempFile != null) {
                        startPhotoZoom(Uri.fromFile(tempFile), 150);
                    }
                } catch (Exception e) {

                }
                break;
            case PHOTO_CUT:
                // setPicToView must run before the upload, because it overwrites tempFile with the
                // cropped bitmap that UpdateUserPortraits then reads.
                if (data != null) {
                    try {
                        setPicToView(data);
                        UpdateUserPortraits(tempFile.getPath());
                    } catch (Exception e) {

                    }
                }
                break;
            case USER_NAME:
                // The edited name is shown, then sent as the nickname argument;
                // UpdateUserInfoData's onNext copies it into the cached model.
                if (data != null) {
                    Bundle extras = data.getExtras();
                    String name = extras.getString("userInfoName");
                    tvUserNameValue.setText(name);
                    UpdateUserInfoData("", name, "", "", "");
                }
                break;
            case USER_DETAIL_ADRESS:
                // Same pattern as USER_NAME, but the value travels in the addr argument.
                if (data != null) {
                    Bundle extras = data.getExtras();
                    String adress = extras.getString("userInfoAdress");
                    tvUserDetailAdressValue.setText(adress);
                    UpdateUserInfoData("", "", "", adress, "");
                }
                break;
            default:
                break;
        }
    }

    /***
     * 传name则修改用户名称
     * 传logo地址则修改头像
     * 传sex则修改性别（传0 则为女；传1则为男）
     * 传address则修改用户地址
     * 传birthday则修改用户生日
     */
    private void UpdateUserInfoData(final String logo, final String nickname, final String sex, final String addr, final String birthday) {
        // Empty strings mark fields left unchanged. On success, a non-empty logo or nickname is
        // also copied into UserHelper's cached model and pushed to MessageHelper's current-user
        // profile.
        UpdateUserInfoApi api = new UpdateUserInfoApi(new HttpOnNextListener<String>() {
            @Override
            public void onNext(String id) {
                MyLog.e("yang", "修改成功");
                PhoneUtils.ShowToastMessage(UserInfoActivity.this, "修改成功");
                //拿到当前用户信息，修改了图片或者昵称后同步更新
                if (!StringUtils.isEmpty(logo) && UserHelper.getInstance().getUserInfoModel(UserInfoActivity.this) != null) {
                    UserHelper.getInstance().getUserInfoModel(UserInfoActivity.this).setUserLogo(logo);
                    // MessageHelper gets nickname and logo together, both read back from the
                    // updated cached model, so the unchanged field keeps its stored value.
                    MessageHelper.getInstance().getUserProfileManager().setCurrentUser(
                            UserHelper.getInstance().getUserInfoModel(UserInfoActivity.this).getNickName(),
                            UserHelper.getInstance().getUserInfoModel(UserInfoActivity.this).getUserLogo());
                } else if (!StringUtils.isEmpty(nickname) && UserHelper.getInstance().getUserInfoModel(UserInfoActivity.this) != null) {
                    UserHelper.getInstance().getUserInfoModel(UserInfoActivity.this).setNickName(nickname);
                    MessageHelper.getInstance().getUserProfileManager().setCurrentUser(
                            UserHelper.getInstance().getUserInfoModel(UserInfoActivity.this).getNickName(),
                            UserHelper.getInstance().getUserInfoModel(UserInfoActivity.this).getUserLogo());
                }

            }

            @Override
            public void onError(Throwable e) {
                // The server or transport message is both logged and shown to the user as a toast.
                super.onError(e);
                MyLog.e("yang", "错误信息====" + e.getMessage());
                PhoneUtils.ShowToastMessage(UserInfoActivity.this, e.getMessage());
            }
        }, this);
        // All five fields are set on every call, including the empty ones that mark unchanged
        // values.
        api.setSession(UserHelper.getInstance().getSessionInfoModel(this).getSession());
        api.setLogo(logo);
        api.setNickName(nickname);
        api.setSex(sex);
        api.setAddr(addr);
        api.setBirthday(birthday);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /***
     * 修改头像
     */
    private void UpdateUserPortraits(String imagePath) {
        // Uploaded through xUtils, not HttpManager; the session goes in a body field, not through
        // an Api object.
        RequestParams params = new RequestParams("https://api.owner.example/res/upload");
        params.addBodyParameter("session", UserHelper.getInstance().getSessionInfoModel(UserInfoActivity.this).getSession());
        // 使用multipart表单上传文件
        params.setMultipart(true);
        try {
            // If opening the file fails, the exception is only printed and the post still goes out
            // without a file part.
            params.addBodyParameter("file",
                    new FileInputStream(new File(imagePath)), "img/jpg", getPhotoFileName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Only a non-null checked payload is parsed; otherwise nothing else happens here.
                String resultData = PhoneUtils.checkResponseFlag(UserInfoActivity.this, result);
                if (resultData != null) {
                    Gson gson = new Gson();
                    Type mType = new TypeToken<List<UpLoadUserPortraitModel>>() {
                    }.getType();
                    // The payload is a JSON array of upload models; the URL of the first one
                    // becomes the new logo passed to UpdateUserInfoData.
                    List<UpLoadUserPortraitModel> yourClassList = gson.fromJson(resultData, mType);
                    for (int i = 0; i < yourClassList.size(); i++) {
                        String logo = yourClassList.get(0).getUrl();
                        UpdateUserInfoData(logo, "", "", "", "");
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Upload failures are only logged; the cropped image already shown in the avatar
                // view stays on screen.
                Log.e("update", "onError==" + ex.toString());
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
     * Asks for CAMERA and WRITE_EXTERNAL_STORAGE together; the camera intent is launched only in
     * onGranted, and a denial shows the denied list in a toast.
     */
    public void onClickAllPermission() {
        Acp.getInstance(UserInfoActivity.this).request(new AcpOptions.Builder()
                .setPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        Intent mIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        mIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
                        startActivityForResult(mIntent, PHOTO_CARMERA);

                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        PhoneUtils.ShowToastMessage(UserInfoActivity.this, permissions.toString() + "权限拒绝");
                    }
                });
    }

    /**
     * Gallery path for API 23+: only storage permission is requested, and the pick intent is
     * started only after it is granted.
     */
    public void onClickWRITE() {
        Acp.getInstance(UserInfoActivity.this).request(new AcpOptions.Builder()
                .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        Intent mIntent = new Intent(Intent.ACTION_PICK, null);
                        mIntent.setDataAndType(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                "image/*");
                        startActivityForResult(mIntent, PHOTO_PICK);
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        PhoneUtils.ShowToastMessage(UserInfoActivity.this, permissions.toString() + "权限拒绝");
                    }
                });
    }

    /**
     * Starts the system crop activity at a 1:1 aspect ratio with size×size output; callers pass
     * 150.
     */
    private void startPhotoZoom(Uri uri, int size) {
        MyLog.e("hep", uri + "");
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");

        // aspectX,aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);

        // outputX,outputY 是剪裁图片的宽高
        intent.putExtra("outputX", size);
        intent.putExtra("outputY", size);
        // With return-data set, the cropped bitmap comes back in the result extras under "data",
        // where setPicToView reads it.
        intent.putExtra("return-data", true);

        startActivityForResult(intent, PHOTO_CUT);
    }

    // 将进行剪裁后的图片显示到UI界面上
    private void setPicToView(Intent picdata) {
        // Without extras nothing is shown or saved, and tempFile keeps its earlier contents for
        // the upload that follows.
        Bundle bundle = picdata.getExtras();
        if (bundle != null) {
            Bitmap photo = bundle.getParcelable("data");
            mRoundimgview.setImageBitmap(photo);
            saveCropPic(photo);
        }
    }

    // 保存剪裁后的图片
    private void saveCropPic(Bitmap bitmap) {
        ByteArrayOutputStream baos = null;
        FileOutputStream fos = null;
        try {
            baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);

            fos = null;
            try {
                fos = new FileOutputStream(tempFile);
                fos.write(baos.toByteArray());
                fos.flush();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            try {
                if (null != baos) {
                    baos.close();
                }
                if (null != fos) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void showDateDialog() {
        Date date = null;
        // Defaults point the wheels at today's month and day; they are replaced only when a
        // birthday string parses.
        int m = currentMonth - 1;
        int d = currentDay - 1;

        Calendar calendar = Calendar.getInstance();
        // The date is parsed from the label, not from the model, so a birthday picked in this
        // session is what preselects the wheels next time.
        if (!TextUtils.isEmpty(tvUserBirthday.getText())) {
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            try {
                date = dateFormat.parse(tvUserBirthday.getText().toString());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null) {
                calendar.setTime(date);
            }
        }

        WindowManager wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        mDateDialog = new Dialog(this, R.style.AlertDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_archive_add_date, null);
        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        Button btnOK = (Button) view.findViewById(R.id.btn_sure);
        final WheelView wvYear = (WheelView) view.findViewById(R.id.wv_archive_date_year);
        final WheelView wvMonth = (WheelView) view.findViewById(R.id.wv_archive_date_month);
        final WheelView wvDay = (WheelView) view.findViewById(R.id.wv_archive_date_day);
        final String[] yearArray = new String[100];
        int yearIndex = 0;
        // Index 0 is the current year and index 99 is 99 years earlier; yearIndex maps the parsed
        // birthday year onto this list, e.g. a birthday 30 years back gives index 30.
        for (int year = currentYear; year > currentYear - 100; year--) {
            yearArray[currentYear - year] = year + "年";
            if (date != null && calendar.get(Calendar.YEAR) == year) {
                yearIndex = currentYear - year;
            }
        }

        ArrayWheelAdapter<String> yearAdapter = new ArrayWheelAdapter<String>(this, yearArray);
        yearAdapter.setTextSize(20);
        wvYear.setViewAdapter(yearAdapter);
        wvYear.setCurrentItem(yearIndex);

        // After the year wheel stops, the day wheel is rebuilt for the selected year and month so
        // that February length follows leap years.
        OnWheelScrollListener yearListener = new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                int a = wvDay.getCurrentItem();
                int day = getDayOfMonth(Integer.parseInt(yearArray[wvYear.getCurrentItem()].replace("年", ""))
                        , (wvMonth.getCurrentItem() + 1));
                String dayArray[] = new String[day];
                for (int i = 0; i < dayArray.length; i++) {
                    dayArray[i] = (i + 1) + "日";
                }
                // Keeps the previous day index inside the new list, e.g. index 30 (31日) becomes 27
                // (28日) when moving to February of a non-leap year.
                a = a >= dayArray.length ? dayArray.length - 1 : a;
                ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(UserInfoActivity.this, dayArray);
                adapter.setTextSize(20);
                wvDay.setViewAdapter(adapter);
                wvDay.setCurrentItem(a);

            }
        };
        wvYear.addScrollingListener(yearListener);

        // Twelve labels, 1月 to 12月; index i is month i + 1, the same numbering as Calendar.MONTH.
        final String[] monthArray = new String[12];

        for (int i = 0; i < 12; i++) {
            monthArray[i] = (i + 1) + "月";
            if (date != null && calendar.get(Calendar.MONTH) == i) {
                m = i;
            }
        }
        ArrayWheelAdapter<String> monthAdapter = new ArrayWheelAdapter<String>(this, monthArray);
        monthAdapter.setTextSize(20);
        wvMonth.setViewAdapter(monthAdapter);
        wvMonth.setCurrentItem(m);

        // Same rebuild as yearListener, triggered after the month wheel settles.
        OnWheelScrollListener monthListener = new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                int a = wvDay.getCurrentItem();
                int day = getDayOfMonth(Integer.parseInt(yearArray[wvYear.getCurrentItem()].replace("年", ""))
                        , (wvMonth.getCurrentItem() + 1));
                String dayArray[] = new String[day];
                for (int i = 0; i < dayArray.length; i++) {
                    dayArray[i] = (i + 1) + "日";
                }
                a = a >= dayArray.length ? dayArray.length - 1 : a;
                ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(UserInfoActivity.this, dayArray);
                adapter.setTextSize(20);
                wvDay.setViewAdapter(adapter);
                wvDay.setCurrentItem(a);

            }
        };
        wvMonth.addScrollingListener(monthListener);

        // The first day list uses the preselected year and month; m is a zero-based index, so m +
        // 1 gives getDayOfMonth's 1-based month.
        int day = getDayOfMonth(Integer.parseInt(yearArray[yearIndex].replace("年", "")), (m + 1));
        String dayArray[] = new String[day];
        for (int i = 0; i < dayArray.length; i++) {
            dayArray[i] = (i + 1) + "日";
            if (date != null && calendar.get(Calendar.DAY_OF_MONTH) == (i + 1)) {
                d = i;
            }
        }
        ArrayWheelAdapter<String> dayAdapter = new ArrayWheelAdapter<String>(this, dayArray);
        dayAdapter.setTextSize(20);
        wvDay.setViewAdapter(dayAdapter);
        wvDay.setCurrentItem(d);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDateDialog.dismiss();
            }
        });

        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String y = yearArray[wvYear.getCurrentItem()].replace("年", "");
                // Zero-padding by prefixing "0" and taking the last two characters: month 3 gives
                // "03" and month 12 gives "012", which becomes "12".
                String m = "0" + (wvMonth.getCurrentItem() + 1);
                String d = "0" + (wvDay.getCurrentItem() + 1);
                final String date = (y + "-" + m.substring(m.length() - 2) + "-" + d.substring(d
                        .length() - 2));
                // Both sides are turned into timestamps with the same pattern, so a date after the
                // current day is rejected and today itself is allowed.
                long userTime = TimeUtils.getTimeStamp(date, "yyyy-MM-dd");
                long currentTime = TimeUtils.getTimeStamp(TimeUtils.formatTimeDifference3(System.currentTimeMillis()), "yyyy-MM-dd");
                //验证日期差距
                if (userTime > currentTime) {
                    PhoneUtils.ShowToastMessage(UserInfoActivity.this, "请选择正确的日期");
                } else {
                    tvUserBirthday.setText(date);
                    // The server receives the chosen day as epoch milliseconds from
                    // timeMilliSecond, the same unit setUserInfo formats.
                    UpdateUserInfoData("", "", "", "", timeMilliSecond(date) + "");
                    mDateDialog.dismiss();
                }
            }
        });
        mDateDialog.setContentView(view);
        mDateDialog.setCancelable(true);
        mDateDialog.setCanceledOnTouchOutside(true);
        /*设置dialog的宽度为屏幕宽度的0.86*/
        Window dialogWindow = mDateDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The dialog width is 86% of the default display width; the height comes from the window
        // attributes as they stand.
        lp.width = (int) (display.getWidth() * 0.86);
        dialogWindow.setAttributes(lp);
        mDateDialog.show();
    }

    /**
     * A 1-based month goes into Calendar's zero-based MONTH field, which points at the following
     * month; day 0 then rolls back to the last day of the requested month. For example, month 2 in
     * a leap year gives 29.
     */
    private int getDayOfMonth(int year, int month) {
        Calendar time = Calendar.getInstance();
        time.set(Calendar.YEAR, year);
        time.set(Calendar.MONTH, month);
        time.set(Calendar.DAY_OF_MONTH, 0);
        return time.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Parses yyyy-MM-dd at local midnight and returns 0 if parsing fails, the same value
     * setUserInfo treats as "no birthday".
     */
    private long timeMilliSecond(String time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        long millionSeconds = 0;//毫秒
        try {
            millionSeconds = simpleDateFormat.parse(time).getTime();
        } catch (Exception e) {
        }
        return millionSeconds;
    }

    /**
     * Its body is empty; taps on the birthday label open the date dialog through userBirtchday.
     */
    @OnClick(R.id.tv_user_birthday)
    public void userBirthday(View view) {
    }
}
