/*
 * Serializable tree for one maintenance-manual result: the top level holds manual ids and names
 * plus two lists, modelsList and timeMileageList. Each ModelsListBean owns a sonModelsList of
 * SonModelsListBean children, and in the sample each child's superModelsId equals its parent's
 * modelsId, which is the only link between the levels. Every nested class also implements
 * Serializable, because Java serialization of the whole object fails if any reachable element is
 * not serializable, and the List objects stored in the fields must be serializable too. Getters
 * return the stored lists themselves, so changes made through them alter this object.
 */
package com.ralmerex.owner.entity;

import java.io.Serializable;
import java.util.List;

public class DetectionResult implements Serializable{

    /**
     * type : default
     * maintenanceManualId : 28
     * manualName : 长安车厂保养手册
     * timeMileageName : 长安车厂保养手册
     * modelsList : [{"modelsName":"发动机","modelsLogo":"2933","sort":0,"modelsId":16,"status":"Normal","sonModelsList":[{"modelsName":"火花塞","modelsLogo":"2949","sort":0,"modelsId":17,"status":"Normal"}]},{"modelsName":"底盘","modelsLogo":"2933","sort":0,"modelsId":3,"status":"Normal","sonModelsList":[{"modelsName":"底盘检查","modelsLogo":"696","sort":0,"modelsId":4,"status":"Normal"}]}]
     * timeMileageList : [{"timeMileageId":249,"time":0,"sort":1,"timeMileageName":"250公里","mileage":"250"},{"timeMileageId":250,"time":0,"sort":1,"timeMileageName":"300公里","mileage":"300"},{"timeMileageId":300,"time":0,"sort":1,"timeMileageName":"400公里","mileage":"400"},{"timeMileageId":400,"time":0,"sort":1,"timeMileageName":"600公里","mileage":"600"},{"timeMileageId":600,"time":0,"sort":1,"timeMileageName":"1000公里","mileage":"1000"},{"timeMileageId":1000,"time":0,"sort":1,"timeMileageName":"2000公里","mileage":"2000"}]
     */
    private int maintainMileage;
    /**
     * Top-level timeMileageId sits beside the per-entry ids in timeMileageList; nothing here
     * checks that it matches one of those entries.
     */
    private int timeMileageId;
    private String manualName;
    /**
     * A free String tag, default in the sample; no set of allowed values is enforced.
     */
    private String type;
    private int maintenanceManualId;
    private String timeMileageName;
    /**
     * Null until set, so callers that iterate it must handle null as well as an empty list.
     */
    private List<ModelsListBean> modelsList;

    public int getMaintainMileage() {
        return maintainMileage;
    }

    public void setMaintainMileage(int maintainMileage) {
        this.maintainMileage = maintainMileage;
    }

    public int getTimeMileageId() {
        return timeMileageId;
    }

    public void setTimeMileageId(int timeMileageId) {
        this.timeMileageId = timeMileageId;
    }

    /**
     * Declared among the methods but still an ordinary instance field, null until set, like
     * modelsList.
     */
    private List<TimeMileageListBean> timeMileageList;

    public String getManualName() {
        return manualName;
    }

    public void setManualName(String manualName) {
        this.manualName = manualName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getMaintenanceManualId() {
        return maintenanceManualId;
    }

    public void setMaintenanceManualId(int maintenanceManualId) {
        this.maintenanceManualId = maintenanceManualId;
    }

    public String getTimeMileageName() {
        return timeMileageName;
    }

    public void setTimeMileageName(String timeMileageName) {
        this.timeMileageName = timeMileageName;
    }

    public List<ModelsListBean> getModelsList() {
        return modelsList;
    }

    public void setModelsList(List<ModelsListBean> modelsList) {
        this.modelsList = modelsList;
    }

    public List<TimeMileageListBean> getTimeMileageList() {
        return timeMileageList;
    }

    public void setTimeMileageList(List<TimeMileageListBean> timeMileageList) {
        this.timeMileageList = timeMileageList;
    }

    /**
     * One mileage checkpoint; every sample entry has sort 1, so sort alone does not give a unique
     * order.
     */
    public static class TimeMileageListBean implements Serializable{
        /**
         * timeMileageId : 249
         * time : 0
         * sort : 1
         * timeMileageName : 250公里
         * mileage : 250
         */

        private int timeMileageId;
        /**
         * An int kept beside the mileage; it is 0 in every sample entry.
         */
        private int time;
        /**
         * Kept as given; this class never sorts the list by it.
         */
        private int sort;
        private String timeMileageName;
        /**
         * A long, although the sample writes mileage as a quoted string such as 250, so the JSON
         * mapper must turn that text into a number.
         */
        private long mileage;

        public int getTimeMileageId() {
            return timeMileageId;
        }

        public void setTimeMileageId(int timeMileageId) {
            this.timeMileageId = timeMileageId;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getTimeMileageName() {
            return timeMileageName;
        }

        public void setTimeMileageName(String timeMileageName) {
            this.timeMileageName = timeMileageName;
        }

        public long getMileage() {
            return mileage;
        }

        public void setMileage(long mileage) {
            this.mileage = mileage;
        }
    }

    /**
     * Root item with its own id, name, logo reference, sort and status; superModelsId is 0 in the
     * sample for these roots.
     */
    public static class ModelsListBean implements Serializable {
        /**
         * superModelsId : 0
         * modelsName : 发动机
         * modelsLogo : 2933
         * sort : 0
         * modelsId : 16
         * status : Normal
         * sonModelsList : [{"superModelsId":16,"modelsName":"火花塞","modelsLogo":"2949","sort":0,"modelsId":17,"status":"Normal"}]
         */

        private int superModelsId;
        private String modelsName;
        /**
         * Logo is held as a String, matching the quoted values in the sample.
         */
        private String modelsLogo;
        private int sort;
        private int modelsId;
        /**
         * Free text, Normal in the sample; no enum limits it.
         */
        private String status;
        /**
         * Null when the input has no children; the tree stops here because SonModelsListBean has
         * no list of its own.
         */
        private List<SonModelsListBean> sonModelsList;

        public int getSuperModelsId() {
            return superModelsId;
        }

        public void setSuperModelsId(int superModelsId) {
            this.superModelsId = superModelsId;
        }

        public String getModelsName() {
            return modelsName;
        }

        public void setModelsName(String modelsName) {
            this.modelsName = modelsName;
        }

        public String getModelsLogo() {
            return modelsLogo;
        }

        public void setModelsLogo(String modelsLogo) {
            this.modelsLogo = modelsLogo;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getModelsId() {
            return modelsId;
        }

        public void setModelsId(int modelsId) {
            this.modelsId = modelsId;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public List<SonModelsListBean> getSonModelsList() {
            return sonModelsList;
        }

        public void setSonModelsList(List<SonModelsListBean> sonModelsList) {
            this.sonModelsList = sonModelsList;
        }

        /**
         * Leaf item with the same fields as its parent minus the child list; superModelsId points
         * back to the parent's modelsId.
         */
        public static class SonModelsListBean implements Serializable {
            /**
             * superModelsId : 16
             * modelsName : 火花塞
             * modelsLogo : 2949
             * sort : 0
             * modelsId : 17
             * status : Normal
             */

            private int superModelsId;
            private String modelsName;
            private String modelsLogo;
            private int sort;
            private int modelsId;
            private String status;

            public int getSuperModelsId() {
                return superModelsId;
            }

            public void setSuperModelsId(int superModelsId) {
                this.superModelsId = superModelsId;
            }

            public String getModelsName() {
                return modelsName;
            }

            public void setModelsName(String modelsName) {
                this.modelsName = modelsName;
            }

            public String getModelsLogo() {
                return modelsLogo;
            }

            public void setModelsLogo(String modelsLogo) {
                this.modelsLogo = modelsLogo;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public int getModelsId() {
                return modelsId;
            }

            public void setModelsId(int modelsId) {
                this.modelsId = modelsId;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
