/*
 * Describes a display module: an id, a name, an int type code and a showData payload declared as
 * Object, plus a list of child modules. Each child module holds its own goods list and two flags,
 * expanded and picked, that are only changed through setters. The child list and each goods list
 * have no setters and stay as they were filled.
 */
package com.ralmerex.owner.entity;

import java.util.List;

public class WorkShowEntity {
    private int modelsId;
    private String modelsName;
    /**
     * Readers cast showData according to this code; the shown code defines no mapping between
     * codes and payload types.
     */
    private int showDataType;
    private Object showData;
    private List<SonModelsBean> sonModels;

    public int getModelsId() {
        return modelsId;
    }

    public void setModelsId(int modelsId) {
        this.modelsId = modelsId;
    }

    public String getModelsName() {
        return modelsName;
    }

    public void setModelsName(String modelsName) {
        this.modelsName = modelsName;
    }

    public int getShowDataType() {
        return showDataType;
    }

    public void setShowDataType(int showDataType) {
        this.showDataType = showDataType;
    }

    /**
     * Declared Object, so any parsed structure can land here and the caller must cast it.
     */
    public Object getShowData() {
        return showData;
    }

    public void setShowData(Object showData) {
        this.showData = showData;
    }

    /**
     * Null unless filled, because the field has no initializer and no setter.
     */
    public List<SonModelsBean> getSonModels() {
        return sonModels;
    }

    public static class SonModelsBean {
        private int modelsId;
        private String modelsName;
        /**
         * No constructor sets expanded or picked, so both start false until changed through
         * setExpanded and setPicked.
         */
        private boolean expanded;
        private boolean picked;
        private List<GoodsEntity> goods;

        public int getModelsId() {
            return modelsId;
        }

        public void setModelsId(int modelsId) {
            this.modelsId = modelsId;
        }

        public String getModelsName() {
            return modelsName;
        }

        public void setModelsName(String modelsName) {
            this.modelsName = modelsName;
        }

        public boolean isExpanded() {
            return expanded;
        }

        public void setExpanded(boolean expanded) {
            this.expanded = expanded;
        }

        public boolean isPicked() {
            return picked;
        }

        public void setPicked(boolean picked) {
            this.picked = picked;
        }

        /**
         * Null unless filled; there is no setter to replace the list.
         */
        public List<GoodsEntity> getGoods() {
            return goods;
        }
    }
}
