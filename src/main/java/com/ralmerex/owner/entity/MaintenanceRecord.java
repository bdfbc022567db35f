/*
 * Serializable record of one entry in a car's archive, with its timing, cost, mileage,
 * next-service reminder and the line items held in DataBeanModel. carFilesCostTypeId, orderType
 * and createType together tell which kind of record it is. Only itemList, and the name, num and
 * type of each DataBeanModel, can be changed after the object exists; every other field is
 * read-only.
 */
package com.ralmerex.owner.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A record in the car's archive: a service order, an inspection order or a cost the owner entered.
 */
public class MaintenanceRecord implements Serializable {

    private int carFilesRecordId;
    private int carFilesCostTypeId;    //记一笔的费用类型, 0为工单记录
    private String typeName;
    private String serviceName;
    private String orderType;    //serviceOrder/inspectionOrder
    private String createType;    //owner=车主自己记录
    /**
     * serviceTime and nextTime are longs; the class does no conversion on them.
     */
    private long serviceTime;
    /**
     * price is a double here, while DataBeanModel.price is a String, so line item prices must be
     * parsed before they can be added up.
     */
    private double price;
    private int currentMileage;
    private String note;
    private String orderNote;
    private long nextTime;
    /**
     * nextMileage is an int like currentMileage and is 0 when no value was set.
     */
    private int nextMileage;
    private String userOrderId;
    private String orderNumber;
    /**
     * storeId and userOrderId are strings here, unlike the int ids in MyOrderDetailModel, so
     * compare them as strings.
     */
    private String storeId;
    private List<DataBeanModel> itemList;

    public int getCarFilesRecordId() {
        return carFilesRecordId;
    }

    public int getCarFilesCostTypeId() {
        return carFilesCostTypeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getCreateType() {
        return createType;
    }

    public long getServiceTime() {
        return serviceTime;
    }

    public double getPrice() {
        return price;
    }

    public int getCurrentMileage() {
        return currentMileage;
    }

    public String getNote() {
        return note;
    }

    public String getOrderNote() {
        return orderNote;
    }

    public long getNextTime() {
        return nextTime;
    }

    public int getNextMileage() {
        return nextMileage;
    }

    public String getUserOrderId() {
        return userOrderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getStoreId() {
        return storeId;
    }

    public List<DataBeanModel> getItemList() {
        return itemList;
    }

    /**
     * setItemList keeps the list reference it is given without copying it, so later changes to
     * that list show through getItemList.
     */
    public void setItemList(List<DataBeanModel> itemList) {
        this.itemList = itemList;
    }

    /**
     * One line item of a record. name, num and type can be rewritten through setters, while price,
     * isPack, brand and spe are read-only. num and price are strings, so no numeric check is made
     * on them.
     */
    public static class DataBeanModel implements Serializable {

        private String name;
        private String num;
        private String type;    //goods/service...
        private String price;
        private int isPack;    //1=划卡
        private String brand;
        private String spe;    //规格

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getPrice() {
            return price;
        }

        public int getIsPack() {
            return isPack;
        }

        public String getBrand() {
            return brand;
        }

        public String getSpe() {
            return spe;
        }
    }
}
