/*
 * Holds one maintenance plan as plain data: a manual id, name and type, plus three lists of nested
 * records for vehicle models, time and mileage intervals, and points. Each PointBean refers to a
 * model and an interval by modelsId and timeMileageId, and its equals and hashCode use only that
 * pair. No method here checks that those ids match entries in the other two lists. The getters
 * return the stored list references as they were set, and every list stays null until its setter
 * is called.
 */
package com.ralmerex.owner.entity;

import java.util.List;

/**
 * 保养计划实体
 */
public class MaintenanceManual {

    private int maintenanceManualId;
    private String manualName;
    private String timeMileageName;
    /**
     * Starts null, because no initializer creates an empty list.
     */
    private List<ModelsBean> models;
    private List<TimeMileageBean> timeMileage;
    /**
     * Points are linked to the models and timeMileage lists only by their int ids, not by object
     * references.
     */
    private List<PointBean> point;
    private String type;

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

    public List<ModelsBean> getModels() {
        return models;
    }

    public void setModels(List<ModelsBean> models) {
        this.models = models;
    }

    public List<TimeMileageBean> getTimeMileage() {
        return timeMileage;
    }

    public void setTimeMileage(List<TimeMileageBean> timeMileage) {
        this.timeMileage = timeMileage;
    }

    public List<PointBean> getPoint() {
        return point;
    }

    public void setPoint(List<PointBean> point) {
        this.point = point;
    }

    /**
     * A model entry whose sort value is only stored; nothing in this class orders the models list
     * by it.
     */
    public static class ModelsBean {

        private int modelsId;
        /**
         * A plain int; no lookup from it to another ModelsBean happens in this class.
         */
        private int superModelsId;
        private String modelsName;
        private String modelsLogo;
        private int sort;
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

    /**
     * One interval in the plan, with a time value and a mileage value kept side by side.
     */
    public static class TimeMileageBean {

        private int timeMileageId;
        private int time;
        private int sort;
        private String timeMileageName;
        /**
         * Held as a long while time is an int, so mileage values beyond the int range still fit.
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
     * One plan point, identified for equality by its model and interval ids rather than by
     * manualPointId.
     */
    public static class PointBean {
        private int timeMileageId;
        private int manualPointId;
        private int maintenanceManualId;
        private int modelsId;
        /**
         * The accessors are named isRequired and setRequired, so bean-style tools see this as a
         * property called required.
         */
        private boolean isRequired;
        private String status;

        public int getTimeMileageId() {
            return timeMileageId;
        }

        public void setTimeMileageId(int timeMileageId) {
            this.timeMileageId = timeMileageId;
        }

        public int getManualPointId() {
            return manualPointId;
        }

        public void setManualPointId(int manualPointId) {
            this.manualPointId = manualPointId;
        }

        public int getMaintenanceManualId() {
            return maintenanceManualId;
        }

        public void setMaintenanceManualId(int maintenanceManualId) {
            this.maintenanceManualId = maintenanceManualId;
        }

        public int getModelsId() {
            return modelsId;
        }

        public void setModelsId(int modelsId) {
            this.modelsId = modelsId;
        }

        public boolean isRequired() {
            return isRequired;
        }

        public void setRequired(boolean required) {
            isRequired = required;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Returns the String field declared below the accessors; the is prefix does not make it a
         * boolean.
         */
        public String isEmpty() {
            return isEmpty;
        }

        public void setEmpty(String empty) {
            isEmpty = empty;
        }

        private String isEmpty;

        @Override
        public boolean equals(Object o) {
            // The instanceof test is also false for null, so equals(null) returns false without
            // throwing.
            if (!(o instanceof PointBean)) {
                return false;
            }
            PointBean mt = (PointBean) o;
            // manualPointId, maintenanceManualId, isRequired, status and isEmpty are ignored. For
            // example, two points with modelsId 5 and timeMileageId 2 but different manualPointId
            // values are equal, so a HashSet keeps only one of them.
            return this.modelsId == mt.modelsId && this.timeMileageId == mt.timeMileageId;
        }

        @Override
        public int hashCode() {
            // Built from the same two fields as equals, so equal points always hash alike. For
            // modelsId 5 and timeMileageId 2 the result is 31 * 5 + 2 = 157. Pairs such as (0, 31)
            // and (1, 0) share the hash 31 but are still told apart by equals, and large ids wrap
            // around silently through int overflow.
            return 31 * modelsId + timeMileageId;
        }

        @Override
        public String toString() {
            // Leaves out status and isEmpty, so two points that print alike can still differ in
            // those fields.
            return "PointBean{" +
                    "timeMileageId=" + timeMileageId +
                    ", manualPointId=" + manualPointId +
                    ", maintenanceManualId=" + maintenanceManualId +
                    ", modelsId=" + modelsId +
                    ", isRequired=" + isRequired +
                    '}';
        }
    }
}
