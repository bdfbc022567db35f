/*
 * Binds one review row per order item: product image, name, price, count and spec text, a star
 * rating, a note field and a four-column grid of attached pictures. Each row's holder rebuilds a
 * LocalMedia list from the item's picList paths, and the grid adapter displays that list. Rating
 * changes, note edits, picture removals and picker results are all written back into the same
 * OrderItemsBean, so the adapter's item list holds the review the user is composing. Tapping the
 * add cell opens a camera/album sheet. Either choice calls cameraPhoto, which builds picker
 * options from the adapter-level fields and starts the PictureConfig picker. The picker callbacks
 * then update the row's list, the grid and the item.
 */
package com.ralmerex.owner.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.OrderItemsBean;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.glide.GlideUtils;
import com.ralmerex.owner.widget.ActionSheetDialog;
import com.ralmerex.owner.widget.FullyGridLayoutManager;
import com.calrilor.adapter.BaseViewHolder;
import com.calrilor.adapter.RecyclerArrayAdapter;
import com.luck.picture.lib.model.FunctionOptions;
import com.luck.picture.lib.model.PictureConfig;
import com.yalantis.ucrop.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价
 *
 */

public class OrderEvaluateAdapter extends RecyclerArrayAdapter<OrderItemsBean> {
    /**
     * Used for colours, the image loader, the action sheet and the grid adapter; the activity
     * below is what the picker is started from.
     */
    private Context context;
    private int themeStyle;
    /**
     * These three background colours, like the crop and compress sizes further down, stay at their
     * default 0 and are passed unchanged into FunctionOptions.
     */
    private int previewTopBgColor;
    private int previewBottomBgColor;
    private int bottomBgColor;
    private int selectMode = 1;// 1 单选 2 多选
    /**
     * Caps both the picker selection and the grid, through setSelectMax in setData.
     */
    private int maxSelectNum = 5;// 可选择图片的数量
    private int selectType = 1;
    private int copyMode = 0;
    private boolean enablePreview = true;
    private boolean isPreviewVideo = true;
    private boolean selectImageType = false;
    private int cropW = 0;
    private int cropH = 0;
    private int maxB = 0;
    private int compressW = 0;
    private int compressH = 0;
    private boolean isCompress = false;
    /**
     * previewColor and completeColor are set in cameraPhoto only while isCheckNumMode is true;
     * otherwise they stay 0.
     */
    private int previewColor;
    private int completeColor;
    private boolean isCheckNumMode = true;
    private int compressFlag = 1;
    private boolean clickVideo = false;
    /**
     * Set in cameraPhoto to R.drawable.select_cb when selectImageType is true, else 0.
     */
    private int checkedBoxDrawable;
    private Activity activity;
    /**
     * Records which sheet item was tapped last. The list callbacks read it to decide between
     * replacing and appending pictures. It lives on the adapter, so all rows share it.
     */
    private boolean isFlagCamera = true;

    public OrderEvaluateAdapter(Context context, Activity activity) {
        super(context);
        this.context = context;
        this.activity = activity;
    }

    /**
     * There is a single row type, so every position gets an OrderEvaluateViewHolder.
     */
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderEvaluateViewHolder(parent);
    }

    /**
     * Inner (non-static) class so it can read and write the adapter's picker fields, context,
     * activity and isFlagCamera.
     */
    class OrderEvaluateViewHolder extends BaseViewHolder<OrderItemsBean> {
        private ImageView imgProduct;
        private TextView tvProductDescription;
        private TextView tvProductPrice;
        private TextView tvProductCount;
        private RatingBar ratingbarEvaluate;
        private EditText etEvaluateNote;
        private RecyclerView recyclerView;
        private TextView tvSpac;
        private GridImageAdapter adapter;
        /**
         * Backs the picture grid of the item currently bound. setData replaces it with a fresh
         * list, and the album callback may replace it with the picker's result list.
         */
        private List<LocalMedia> selectMedia = new ArrayList<LocalMedia>();
        /**
         * Kept so the next bind can detach it before setting new text.
         */
        private TextWatcher noteWatcher;

        public OrderEvaluateViewHolder(ViewGroup itemView) {
            super(itemView, R.layout.item_comment_goods);
            imgProduct = $(R.id.img_product);
            tvProductDescription = $(R.id.tv_product_description);
            tvProductPrice = $(R.id.tv_product_price);
            tvProductCount = $(R.id.tv_product_count);
            ratingbarEvaluate = $(R.id.ratingbar_evaluate);
            etEvaluateNote = $(R.id.et_evaluate_note);
            recyclerView = $(R.id.recycler);
            tvSpac=$(R.id.tv_spac);
            selectMedia.clear();
        }

        /**
         * Rebuilds the item's picList from getPath of each selected media, in grid order. Two
         * pictures give a two-entry list, and an empty grid gives an empty list.
         */
        private void savePicList(OrderItemsBean data) {
            List<String> selectList = new ArrayList<>();
            for (LocalMedia m : selectMedia) {
                selectList.add(m.getPath());
            }
            data.setPicList(selectList);
        }

        @Override
        public void setData(final OrderItemsBean data) {
            // A fresh list per bind keeps a recycled holder from showing the previous item's
            // pictures. getPicList must not return null, since the loop iterates it directly.
            selectMedia = new ArrayList<LocalMedia>();
            for (String path : data.getPicList()) {
                LocalMedia media = new LocalMedia();
                media.setPath(path);
                selectMedia.add(media);
            }
            tvProductDescription.setText(data.getItemName());
            // Two decimal places, e.g. a price of 12.5 shows as "￥12.50".
            tvProductPrice.setText("￥" + String.format("%.2f",data.getPrice()));
            tvProductCount.setText("x" + data.getCount());
            tvSpac.setText(data.getSpacValue());
            // default_icon is passed for both placeholder and error image; the load callbacks do
            // nothing.
            GlideUtils.loadImage(context, data.getLogo(), imgProduct, new GlideUtils.ImageLoadListener<String, GlideDrawable>() {
                @Override
                public void onLoadingComplete(String s, ImageView imageView, GlideDrawable resource) {

                }

                @Override
                public void onLoadingError(String s, Exception exception) {

                }
            }, R.mipmap.default_icon, R.mipmap.default_icon);

            FullyGridLayoutManager manager = new FullyGridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(manager);

            // A new grid adapter is created on every bind. Its callback gets type 0 for the add
            // cell and 1 with a position for deleting a picture.
            adapter = new GridImageAdapter(context, new GridImageAdapter.onAddPicClickListener() {
                @Override
                public void onAddPicClick(int type, final int position) {
                    //type 0:拍照      1:删除
                    switch (type) {
                        case 0:
                            new ActionSheetDialog(context).builder().setCancelable(false)
                                    .setCanceledOnTouchOutside(true)
                                    .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.ThemeColor,
                                            new ActionSheetDialog.OnSheetItemClickListener() {
                                                @Override
                                                public void onClick(int which) {
                                                    // isFlagCamera must be set before cameraPhoto,
                                                    // because the picker's list callback reads it later
                                                    // to choose append (camera) or replace (album).
                                                    isFlagCamera = true;
                                                    cameraPhoto(true, data);
                                                }
                                            }).addSheetItem("相册", ActionSheetDialog.SheetItemColor.ThemeColor,
                                    new ActionSheetDialog.OnSheetItemClickListener() {
                                        @Override
                                        public void onClick(int which) {
                                            isFlagCamera = false;
                                            cameraPhoto(false, data);
                                        }
                                    }).show();
                            break;
                        case 1:
                            // Removes the picture, animates only that cell, then saves so the
                            // item's picList matches the grid again.
                            selectMedia.remove(position);
                            adapter.notifyItemRemoved(position);
                            savePicList(data);
                            break;
                        default: {

                        }
                    }


                }
            });
            adapter.setList(selectMedia);
            adapter.setSelectMax(maxSelectNum);
            recyclerView.setAdapter(adapter);

            // The listener is replaced before setRating below. setRating then fires it with this
            // item, so the stored rating is written back unchanged. In the other order, the old
            // listener would write this item's rating into the previously bound item.
            ratingbarEvaluate.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    data.setStart(ratingBar.getRating());
                }
            });
            ratingbarEvaluate.setRating(data.getStart());
            // Detaching the old watcher first stops setText from overwriting the previous item's
            // content with this item's text.
            if (noteWatcher != null) {
                etEvaluateNote.removeTextChangedListener(noteWatcher);
            }
            etEvaluateNote.setText(data.getContent());
            // Attached only after setText, so filling the field does not count as an edit.
            noteWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    data.setContent(s + "");
                }
            };
            etEvaluateNote.addTextChangedListener(noteWatcher);


        }

        /**
         * Rebuilds the picker options on each call from the adapter fields and passes the current
         * selectMedia as the preselected media. isFlag true opens the camera, false opens the
         * album. Both branches handle their results the same way.
         */
        private void cameraPhoto(boolean isFlag, final OrderItemsBean data) {

            themeStyle = ContextCompat.getColor(context, R.color.appThemeColor);

            if (selectImageType) {
                checkedBoxDrawable = R.drawable.select_cb;
            } else {
                checkedBoxDrawable = 0;
            }
            if (isCheckNumMode) {
                previewColor = ContextCompat.getColor(context, R.color.blue);
                completeColor = ContextCompat.getColor(context, R.color.blue);
            }
            // Picks 0 to maxSelectNum items (5), with no crop, no gif, compression quality 100 at
            // grade 3, and four thumbnails per row.
            FunctionOptions options = new FunctionOptions.Builder()
                    .setType(selectType)// 图片or视频
                    .setCropMode(copyMode)
                    .setCompress(isCompress)// 是否压缩
                    .setEnablePixelCompress(true)
                    .setEnableQualityCompress(true)
                    .setMaxSelectNum(maxSelectNum)
                    .setMinSelectNum(0)
                    .setSelectMode(selectMode)   // 多选or单选

                    .setShowCamera(false)
                    .setEnablePreview(enablePreview)
                    .setEnableCrop(false)// 是否裁剪
                    .setCircularCut(false)// 圆形头像裁剪
                    .setPreviewVideo(isPreviewVideo)// 是否可预览视频
                    .setCheckedBoxDrawable(checkedBoxDrawable)
                    .setRecordVideoDefinition(1)
                    .setRecordVideoSecond(60)// 录制视频秒数
                    .setCustomQQ_theme(0)
                    .setGif(false)// 是否显示gif
                    .setCropW(cropW)
                    .setCropH(cropH)
                    .setMaxB(maxB)
                    .setPreviewColor(previewColor)
                    .setCompleteColor(completeColor)
                    .setPreviewBottomBgColor(previewBottomBgColor)
                    .setPreviewTopBgColor(previewTopBgColor)
                    .setBottomBgColor(bottomBgColor)
                    .setGrade(3)// 压缩档次
                    .setCheckNumMode(isCheckNumMode)
                    .setCompressQuality(100)// 图片压缩质量
                    .setImageSpanCount(4)// 每行显示个数
                    .setVideoS(0)
                    .setSelectMedia(selectMedia)
                    .setCompressFlag(compressFlag)
                    .setCompressW(compressW)
                    .setCompressH(compressH)
                    .setThemeStyle(themeStyle)
                    .setNumComplete(false)
                    .setClickVideo(clickVideo)
                    .create();
            if (isFlag) {
                PictureConfig.getInstance().init(options).startOpenCamera(activity, new PictureConfig.OnSelectResultCallback() {
                    @Override
                    public void onSelectSuccess(List<LocalMedia> resultList) {
                        // 1.media.getPath(); 为原图path
                        // 2.media.getCutPath();为裁剪后path，需判断media.isCut();
                        // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();
                        if (!isFlagCamera) {
                            // Album results replace the whole list, while camera results are
                            // appended. For example, with 2 pictures present, a camera shot gives
                            // 3; picking 3 in the album gives exactly those 3.
                            selectMedia = resultList;
                        } else {
                            selectMedia.addAll(resultList);
                        }

                        MyLog.e("callBack_result", selectMedia.size() + "");
                        // Assumes at least one result; get(0) throws on an empty list. The path
                        // chosen is the cut path if only cut, the compressed path if compressed,
                        // and the original path otherwise.
                        LocalMedia media = resultList.get(0);
                        String path = "";
                        if (media.isCut() && !media.isCompressed()) {
                            // 裁剪过
                            path = media.getCutPath();
                        } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                            path = media.getCompressPath();
                        } else {
                            // 原图
                            path = media.getPath();
                        }
                        if (selectMedia != null) {
                            // The grid is pointed at selectMedia again because the album branch
                            // may have swapped in a new list object.
                            adapter.setList(selectMedia);
                            adapter.notifyDataSetChanged();
                            // Stores the original getPath values, not cut or compressed ones.
                            // picList is replaced only when the list has entries.
                            List<String> selectList = new ArrayList<>();
                            selectList.clear();
                            if(selectMedia.size()>0){
                                for (int i=0;i<selectMedia.size();i++){
                                    selectList.add(selectMedia.get(i).getPath());
                                    MyLog.e("yang",selectMedia.get(i).getPath());
                                }
                                data.setPicList(selectList);
                            }
                        }
                    }

                    // Single-result callback: appends one item, saves the paths and refreshes the
                    // grid.
                    @Override
                    public void onSelectSuccess(LocalMedia media) {
                        selectMedia.add(media);
                        savePicList(data);
                        if (selectMedia != null) {
                            adapter.setList(selectMedia);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
            } else {
                // Album branch, handled the same way as the camera branch above.
                PictureConfig.getInstance().init(options).openPhoto(activity, new PictureConfig.OnSelectResultCallback() {
                    @Override
                    public void onSelectSuccess(List<LocalMedia> resultList) {
                        // 1.media.getPath(); 为原图path
                        // 2.media.getCutPath();为裁剪后path，需判断media.isCut();
                        // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();
                        if (!isFlagCamera) {
                            selectMedia = resultList;
                        } else {
                            selectMedia.addAll(resultList);
                        }
                        MyLog.e("callBack_result", selectMedia.size() + "");
                        LocalMedia media = resultList.get(0);
                        String path = "";
                        if (media.isCut() && !media.isCompressed()) {
                            // 裁剪过
                            path = media.getCutPath();
                        } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                            path = media.getCompressPath();
                        } else {
                            // 原图
                            path = media.getPath();
                        }
                        if (selectMedia != null) {
                            adapter.setList(selectMedia);
                            adapter.notifyDataSetChanged();
                            List<String> selectList = new ArrayList<>();
                            selectList.clear();
                            if(selectMedia.size()>0){
                                for (int i=0;i<selectMedia.size();i++){
                                    selectList.add(selectMedia.get(i).getPath());
                                }
                                data.setPicList(selectList);
                            }
                        }
                    }

                    @Override
                    public void onSelectSuccess(LocalMedia media) {
                        selectMedia.add(media);
                        savePicList(data);
                        if (selectMedia != null) {
                            adapter.setList(selectMedia);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        }
    }
}
