// Stand-in for PictureSelector's FunctionOptions. The stand-in picker uses the type, the selection limit and mode, and the current selection; crop, compression and styling are not offered.
package com.luck.picture.lib.model;

import com.yalantis.ucrop.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class FunctionOptions {

    /** 1 image, 2 video. */
    int type = 1;
    int maxSelectNum = 9;
    /** 1 multiple, 2 single. */
    int selectMode = 1;
    List<LocalMedia> selectMedia = new ArrayList<>();

    public static class Builder {

        private final FunctionOptions options = new FunctionOptions();

        public Builder setType(int value) {
            options.type = value;
            return this;
        }

        public Builder setMaxSelectNum(int value) {
            options.maxSelectNum = value;
            return this;
        }

        public Builder setSelectMode(int value) {
            options.selectMode = value;
            return this;
        }

        public Builder setSelectMedia(List<LocalMedia> selectMedia) {
            options.selectMedia = selectMedia == null ? new ArrayList<LocalMedia>() : new ArrayList<>(selectMedia);
            return this;
        }

        // Crop, compression, video and styling: not offered by the stand-in picker.
        public Builder setCropMode(int value) { return this; }
        /**
         * Minimum count, camera tile, preview, check-number and GIF settings are dropped here too,
         * while the library's builder stores each value in the options it creates.
         */
        public Builder setMinSelectNum(int value) { return this; }
        public Builder setCheckedBoxDrawable(int value) { return this; }
        public Builder setRecordVideoDefinition(int value) { return this; }
        public Builder setRecordVideoSecond(int value) { return this; }
        public Builder setCustomQQ_theme(int value) { return this; }
        public Builder setCropW(int value) { return this; }
        public Builder setCropH(int value) { return this; }
        public Builder setMaxB(int value) { return this; }
        public Builder setPreviewColor(int value) { return this; }
        public Builder setCompleteColor(int value) { return this; }
        public Builder setPreviewBottomBgColor(int value) { return this; }
        public Builder setPreviewTopBgColor(int value) { return this; }
        public Builder setBottomBgColor(int value) { return this; }
        public Builder setGrade(int value) { return this; }
        public Builder setCompressQuality(int value) { return this; }
        public Builder setImageSpanCount(int value) { return this; }
        public Builder setCompressFlag(int value) { return this; }
        public Builder setCompressW(int value) { return this; }
        public Builder setCompressH(int value) { return this; }
        public Builder setThemeStyle(int value) { return this; }
        public Builder setCompress(boolean value) { return this; }
        public Builder setEnablePixelCompress(boolean value) { return this; }
        public Builder setEnableQualityCompress(boolean value) { return this; }
        public Builder setShowCamera(boolean value) { return this; }
        public Builder setEnablePreview(boolean value) { return this; }
        public Builder setEnableCrop(boolean value) { return this; }
        public Builder setCircularCut(boolean value) { return this; }
        public Builder setPreviewVideo(boolean value) { return this; }
        public Builder setGif(boolean value) { return this; }
        public Builder setCheckNumMode(boolean value) { return this; }
        public Builder setNumComplete(boolean value) { return this; }
        public Builder setClickVideo(boolean value) { return this; }
        public Builder setVideoS(long value) { return this; }

        public FunctionOptions create() {
            return options;
        }
    }
}
