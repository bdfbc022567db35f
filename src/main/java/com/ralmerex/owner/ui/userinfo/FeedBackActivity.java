/*
 * Lets the user write feedback, attach up to nine images and send both in one multipart request.
 * initViews reads the "feedback" intent extra to choose the system or store endpoint and title,
 * then binds a four-column image grid to the shared selectMedia list. The grid's add cell opens a
 * sheet offering camera or album. Both build the same picker options and report back through
 * resultCallback, which updates selectMedia and rebinds the adapter. Submitting checks the text,
 * then UpLoadText posts the session, content, an optional store id and every selected image, with
 * the submit button disabled while the request runs.
 */
package com.ralmerex.owner.ui.userinfo;

import android.content.Context;
import android.content.ContextWrapper;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.GridImageAdapter;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.net.utils.JsonUtil;
import com.ralmerex.owner.net.utils.MyLoadView;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.SharedPreferencesUtils;
import com.ralmerex.owner.widget.ActionSheetDialog;
import com.ralmerex.owner.widget.FullyGridLayoutManager;
import com.luck.picture.lib.model.FunctionOptions;
import com.luck.picture.lib.model.PictureConfig;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Function：反馈建议
 * Function: 意见反馈
 */

public class FeedBackActivity extends BaseActivity{

    @BindView(R.id.et_feedback_content)
    EditText etFeedbackContent;
    @BindView(R.id.tv_str_length)
    TextView tvStrLength;
    @BindView(R.id.btn_sure_commit)
    Button btnSureCommit;

    /**
     * Created in initViews. It is shown when an upload starts and hidden on every path that ends
     * one.
     */
    private MyLoadView myLoadView;
    private GridImageAdapter adapter;

    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    /**
     * The picker option fields from here to compressFlag keep their initial values in this class,
     * except themeStyle, checkedBoxDrawable and the two colours that cameraPhoto sets. cameraPhoto
     * reads them on every call.
     */
    private int selectMode = 1;//多选或单选
    private int maxSelectNum = 9;                       // 最大图片选择数量
    /**
     * Also chooses what a tap on a grid cell does in onItemClick: 1 previews the images and 2
     * plays the tapped video.
     */
    private int selectType = 1; // 选择类型
    private int copyMode = 0;
    private int themeStyle;
    private boolean enablePreview = true; // 是否打开预览选项
    private boolean isPreviewVideo = true;//是否预览视频
    private boolean selectImageType = false;

    private int cropW = 0;                             // crop 输出宽度
    private int cropH = 0;                             // crop 输出高度
    private int maxB = 0;                              // 压缩大小上限,单位 Kb
    private int compressW = 0;                              // 压缩宽度
    private int compressH = 0;                              // 压缩高度

    private int checkedBoxDrawable = 0;
    private int previewColor, completeColor, previewBottomBgColor, previewTopBgColor, bottomBgColor;
    private boolean isCompress = false;                 // 是否压缩
    private boolean isCheckNumMode = true;            // 是否是数字勾选模式(带数字效果的)
    private int compressFlag = 1;                       //压缩方式标记
    /**
     * One list shared by the grid adapter, the picker (as the current selection) and the upload
     * loop. An album result can replace it with a new object, so other code must not hold on to an
     * old reference.
     */
    private List<LocalMedia> selectMedia = new ArrayList<>();

    private boolean clickVideo=false;//点击视频直接播放

    /**
     * Stays empty if the extra is neither "system" nor "store". The request path then has no
     * endpoint suffix.
     */
    private String feedBackUrl = "";
    /**
     * Overwritten by the intent extra in initViews before it is read.
     */
    private String feedback="system";

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        getToolbarTitle().setText(R.string.feedback_suggestion);
        etFeedbackContent.addTextChangedListener(new NewWatcher());

        //从哪个activity进入 system，store
        feedback = getIntent().getStringExtra("feedback");

            // The store branch also makes UpLoadText add a storeId body parameter, because that
            // method compares feedBackUrl with the store path.
            if(feedback.equals("system")) {
                getToolbarTitle().setText(getResources().getString(R.string.feedback_system));
                feedBackUrl = "/own/feedbackSystem";
            }else if(feedback.equals("store")){
                feedBackUrl = "/own/feedbackStore";
                getToolbarTitle().setText(getResources().getString(R.string.feedback_store));
            }

        //新建一个自定义加载进度条
        myLoadView = new MyLoadView(this,"正在上传");

        // Four cells per row. FullyGridLayoutManager replaces the usual grid manager here.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(FeedBackActivity.this,
                4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        // The adapter gets the same list object, so removing an item in onAddPicClick changes what
        // the grid shows without a new setList call.
        adapter.setList(selectMedia);
        // Caps the grid at nine images, the same limit the picker is given.
        adapter.setSelectMax(maxSelectNum);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                switch (selectType) {
                    case 1:
                            // 预览图片
                            PictureConfig.getInstance().externalPicturePreview(FeedBackActivity.this, position, selectMedia);
                        break;
                    case 2:
                        // 播放视频
                        if (selectMedia.size() > 0) {
                            PictureConfig.getInstance().externalPictureVideo(FeedBackActivity.this, selectMedia.get(position).getPath());
                        }
                        break;
                }

            }
        });
    }

    /**
     * Records which source the last pick came from. resultCallback reads it to decide between
     * appending and replacing, so it must be set before cameraPhoto is called.
     */
    private  boolean isFlagCamera = true;

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick(int type, int position) {
            // Type 0 is a tap on the add cell. Type 1 deletes the image at position.
            switch (type) {
                case 0:
                    new ActionSheetDialog(FeedBackActivity.this).builder()
                            .setCancelable(false)
                            .setCanceledOnTouchOutside(true)
                            .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.ThemeColor, new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    isFlagCamera = true;
                                    cameraPhoto(true);
                                }
                            })
                            .addSheetItem("相册", ActionSheetDialog.SheetItemColor.ThemeColor, new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    isFlagCamera = false;
                                    cameraPhoto(false);
                                }
                            })
                            .show();


                    break;
                case 1://删除
                    // Removes the item from the shared list. notifyItemRemoved then updates only
                    // that cell and does not redraw the whole grid.
                    selectMedia.remove(position);
                    adapter.notifyItemRemoved(position);
                    break;
            }
        }
    };

    /**
     * Rebuilds the picker options from the fields on every call. openCamera chooses between the
     * camera and the album, and both report to resultCallback.
     */
    private void cameraPhoto(boolean openCamera){
        themeStyle = ContextCompat.getColor(this, R.color.appThemeColor);
        // selectImageType is false, so 0 is passed and the picker keeps its own checkbox style.
        if (selectImageType) {
            checkedBoxDrawable = R.drawable.select_cb;
        } else {
            checkedBoxDrawable = 0;
        }

        // Only the preview and complete text colours get a value. The three background colour
        // fields stay 0.
        if (isCheckNumMode) {
            previewColor = ContextCompat.getColor(this, R.color.blue);
            completeColor = ContextCompat.getColor(this, R.color.blue);
        }

        // The in-picker camera button, cropping and compression are all turned off. The current
        // selection is passed in, and there is no minimum count.
        FunctionOptions options = new FunctionOptions.Builder()
                .setType(selectType)// 选择类型
                .setCropMode(copyMode)// 裁剪模式
                .setCompress(isCompress) // 是否压缩
                .setEnablePixelCompress(true) //是否启用像素压缩
                .setEnableQualityCompress(true) //是否启质量压缩
                .setMaxSelectNum(maxSelectNum)// 最大图片选择数量 int
                .setMinSelectNum(0)// 最小选择数量 int
                .setSelectMode(selectMode) // 多选 or 单选
                .setShowCamera(false)// 是否显示拍照按钮 true or false
                .setEnablePreview(enablePreview) // 是否打开预览选项
                .setEnableCrop(false) // 是否打开剪切选项true or false
                .setCircularCut(false)// 是否显示圆形裁剪 true or false
                .setPreviewVideo(isPreviewVideo) // 是否预览视频 true or false
                .setCheckedBoxDrawable(checkedBoxDrawable) // xml设置样式
                .setRecordVideoDefinition(1) // 视频录制质量 int
                .setRecordVideoSecond(60) // 视频秒数 int
                .setCustomQQ_theme(0)// 自定义相册主题
                .setGif(false)// 是否显示gif图片 true or false
                .setCropW(cropW) // 裁剪宽度 int
                .setCropH(cropH) // 裁剪高度 int
                .setMaxB(maxB) // 压缩最大值kb
                .setPreviewColor(previewColor) // 所有预览字体颜色
                .setCompleteColor(completeColor) // 所有预览字体完成颜色
                .setPreviewBottomBgColor(previewBottomBgColor) // 预览界面底部背景色
                .setPreviewTopBgColor(previewTopBgColor) // 预览界面头部背景色
                .setBottomBgColor(bottomBgColor) // 选择图片页面底部背景色
                .setGrade(3) //压缩档次
                .setCheckNumMode(isCheckNumMode)//是否是数字勾选模式
                .setCompressQuality(100)//多少比例
                .setImageSpanCount(4)// 每行显示个数 int
                .setVideoS(0)//查询多少秒以内的视频
                .setSelectMedia(selectMedia)// 已选择的图片数据
                .setCompressFlag(compressFlag)//压缩方式标记
                .setCompressW(compressW)// 压缩宽度
                .setCompressH(compressH)// 压缩高度
                .setThemeStyle(themeStyle) // 设置主题样式
                .setNumComplete(false) // 是否显示第几张
                .setClickVideo(clickVideo) //点击视频直接播放

                .create();
        if(openCamera){
            PictureConfig.getInstance().init(options).startOpenCamera(FeedBackActivity.this, resultCallback);
        }else{
            PictureConfig.getInstance().init(options).openPhoto(FeedBackActivity.this, resultCallback);
        }

    }
    /**
     * 异步回调监听
     */
    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> list) {
            // Camera results are added to the existing list, and album results replace it. For
            // example, two images plus one camera shot gives three, while an album pick that
            // returns two items leaves exactly those two.
            if(isFlagCamera) {
                selectMedia.addAll(list);
            }else{
                selectMedia = list;
            }
            MyLog.e("callBack_result",selectMedia.size()+"");
            LocalMedia media = list.get(0);
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                String path = media.getCutPath();

            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                String path = media.getCompressPath();

            } else {
                // 原图
                String path = media.getPath();

            }
            if (selectMedia != null) {
                // setList is needed here, not just a notify call, because an album result may have
                // given selectMedia a new list object.
                adapter.setList(selectMedia);
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onSelectSuccess(LocalMedia media) {
          //单独拍照回调
            selectMedia.add(media);
            if (selectMedia != null) {
                adapter.setList(selectMedia);
                adapter.notifyDataSetChanged();
            }
        }
    };


    /**
     * Function：显示剩余可输入字符数
     */
    public class NewWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reads the length from the edit text, not from s, and subtracts it from 200. Twelve
            // characters typed shows 188 remaining.
            tvStrLength.setText("剩余"+(200-(etFeedbackContent.getText().toString().length()))+"个字符");
        }
    }

    /**
     * Swaps the base context for a wrapper so that this activity gets the audio service from the
     * application context. Every other service name goes to the normal lookup.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        //音频服务改从应用级Context获取
        super.attachBaseContext(new ContextWrapper(newBase) {
            @Override
            public Object getSystemService(String name) {
                if (Context.AUDIO_SERVICE.equals(name)) {
                    return getApplicationContext().getSystemService(name);
                }
                return super.getSystemService(name);
            }
        });
    }

    @Override
    protected void updateViews() {

    }
    @OnClick(R.id.btn_sure_commit)
    public void btnSureCommitOnClick(View view) {

            // The checks run in order. Five spaces fail the length check and get the "too short"
            // message. Six spaces pass that check and are caught by the trim check below.
            if (etFeedbackContent.getText().toString().equals("")) {
                PhoneUtils.ShowToastMessage(FeedBackActivity.this, "写出你的问题...");
                etFeedbackContent.requestFocus();
            } else if (etFeedbackContent.getText().toString().length() < 6) {
                PhoneUtils.ShowToastMessage(FeedBackActivity.this, "你的问题描述太短...");
                etFeedbackContent.requestFocus();
            } else if (etFeedbackContent.getText().toString().trim().isEmpty()) {
                PhoneUtils.ShowToastMessage(this, "反馈意见不能全部为空格");
                etFeedbackContent.requestFocus();
            } else {
                // The trimmed text is sent, so surrounding spaces never reach the server.
                UpLoadText(etFeedbackContent.getText().toString().trim());
            }

    }


    /**
     * Function:上传
     * @param feedback_content
     *
     */
    private void UpLoadText(String feedback_content){
        // The loader and the disabled button block a second submit while this request runs.
        myLoadView.ShowLoadView();//显示加载框
        btnSureCommit.setEnabled(false);//禁用提交按钮
        String url="https://api.carowner.example"+feedBackUrl;
        RequestParams params = new RequestParams(url);
        // The session string from the stored session model identifies the user to the endpoint.
        params.addBodyParameter("session",UserHelper.getInstance().getSessionInfoModel(FeedBackActivity.this).getSession());
        params.addBodyParameter("content",feedback_content);
        if(feedBackUrl.equals("/own/feedbackStore")) {
            // The store id is read from preferences under a key built from the user account. It
            // defaults to 0, which is then sent as the string "0".
            params.addBodyParameter("storeId", SharedPreferencesUtils.getParam(this, UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0)+"");
        }
        // Multipart encoding is required because the images are added as file streams.
        params.setMultipart(true);
        try {
            if(selectMedia.size()>0) {
                for (int i = 0; i < selectMedia.size(); i++) {
                    // Parts are named from 1 but file names from 0: with three images they are
                    // file1/pic0.jpg, file2/pic1.jpg and file3/pic2.jpg. A file that cannot be
                    // opened stops the upload and the user is told.
                    params.addBodyParameter("file"+(i + 1), new FileInputStream(new File(selectMedia.get(i).getPath())), "img/jpg", "pic" + i + ".jpg");

                    MyLog.e("yang","图片地址=="+selectMedia.get(i).getPath()+"\n图片个数=="+selectMedia.size());

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            // Undoes the UI changes made above so the user can fix the selection and submit again.
            myLoadView.CancleLoadView();
            btnSureCommit.setEnabled(true);
            PhoneUtils.ShowToastMessage(FeedBackActivity.this, "图片读取失败");
            return;
        }
        // Posts the request asynchronously. Exactly one of onSuccess, onError or onCancelled runs,
        // followed by onFinished.
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                MyLog.e("yang","onSuccess=="+result);
                // exp holds the server's message. It is shown only when flag is not "true".
                String exp=JsonUtil.getJsonValuesString(result,"exp");
                String flag=JsonUtil.getJsonValuesString(result,"flag");
                // Success is signalled by the flag field being the string "true". The activity
                // then closes with finish.
                if( flag.equals("true")){
                    myLoadView.CancleLoadView();
                    PhoneUtils.ShowToastMessage(FeedBackActivity.this,"上传成功");
                    btnSureCommit.setEnabled(true);
                    finish();

                }else{
                    // On failure the screen stays open with the text and images kept. onFinished
                    // turns the submit button back on.
                    myLoadView.CancleLoadView();
                    PhoneUtils.ShowToastMessage(FeedBackActivity.this,exp);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                MyLog.e("yang","onError=="+ex.toString());
                // Shows a toast only. Hiding the loader and turning the button back on are left to
                // onFinished.
                PhoneUtils.ShowToastMessage(FeedBackActivity.this,"上传失败");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after success, error and cancellation alike, which makes it the one place
                // where the loader and the button are always reset.
                myLoadView.CancleLoadView();
                // 请求结束后恢复提交按钮, 以便失败后重新提交
                btnSureCommit.setEnabled(true);
            }
        });
    }
}
