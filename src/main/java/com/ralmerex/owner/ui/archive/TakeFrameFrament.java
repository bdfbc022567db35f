/*
 * Captures a photo of a vehicle's frame number and returns the recognised number to the hosting
 * activity. The take-picture button triggers CameraSurfaceView, whose callback shows the loading
 * view on start, hides it on failure and passes the saved image path to getVinNumber. That method
 * uploads the image with the user's session. A non-empty VIN in the reply becomes the activity
 * result under SCANNING_FRAME_INTENT with SCANNING_FRAME_RESULTCODE and the activity finishes,
 * while an empty VIN only shows a toast and keeps the screen.
 */
package com.ralmerex.owner.ui.archive;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmerex.owner.R;
import com.ralmerex.owner.api.UploadFrameNumberApi;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.FrameNumberModel;
import com.ralmerex.owner.net.http.HttpManager;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.ralmerex.owner.ui.BaseFragment;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.StringUtils;
import com.ralmerex.owner.widget.takephoto.CameraSurfaceView;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public class TakeFrameFrament extends BaseFragment {
    @BindView(R.id.cameraSurfaceView)
    CameraSurfaceView cameraSurfaceView;
    /**
     * Bundle key under which the recognised FrameNumberModel is returned to the caller.
     */
    public static final String SCANNING_FRAME_INTENT = "FrameNumberModel";
    public static final int SCANNING_FRAME_REQUESTCODE = 10012;
    /**
     * Result code passed to setResult when a VIN is recognised.
     */
    public static final int SCANNING_FRAME_RESULTCODE = 10011;
    @BindView(R.id.takePic)
    Button takePic;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_take_frame_number;
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected void initViews() {
        cameraSurfaceView.setOnTakeSuccessPath(new CameraSurfaceView.OnTakeSuccessPath() {
            @Override
            public void onPath(String path) {
                getVinNumber(path);
            }

            @Override
            public void onStart() {
                mLoadView.ShowLoadView();
            }

            @Override
            public void onFail() {
                mLoadView.CancleLoadView();
            }
        });

    }


    @Override
    protected void updateViews() {

    }

    //上传拍摄的图片，并解析图片上的车码
    private void getVinNumber(String path) {
        // The host must be an RxAppCompatActivity, since getActivity() is cast to it for the
        // request; the loading view is hidden first on both a reply and an error.
        UploadFrameNumberApi api = new UploadFrameNumberApi(new HttpOnNextListener<FrameNumberModel>() {
            @Override
            public void onNext(FrameNumberModel model) {
                mLoadView.CancleLoadView();
                if (!StringUtils.isEmpty(model.getVin())) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(SCANNING_FRAME_INTENT, model);
                    intent.putExtras(bundle);
                    getActivity().setResult(SCANNING_FRAME_RESULTCODE, intent);
                    getActivity().finish();
                } else {
                    PhoneUtils.ShowToastMessage(getActivity(), "未识别出车架号");
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mLoadView.CancleLoadView();
            }
        }, (RxAppCompatActivity) getActivity());
        api.setSession(UserHelper.getInstance().getSession(getActivity()));
        api.setPath(path);
        HttpManager.getInstance().doHttpDeal(api);
    }

    @OnClick({R.id.takePic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.takePic:
                cameraSurfaceView.takePicture();
                break;
        }
    }
}
