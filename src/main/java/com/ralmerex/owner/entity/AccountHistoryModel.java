package com.ralmerex.owner.entity;

import java.util.List;

/**
 * One page of the account's balance history (/own/accountHistory).
 */
public class AccountHistoryModel {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One balance movement. sort and myGroupName are not sent by the server: TransactionRecordActivity
     * fills them to group the rows under month headers.
     */
    public static class ListBean {

        private String eventName;    //事件名称
        private long eventTime;    //发生时间
        private String inOutType;    //in=收入, out=支出
        private double inOutAmount;    //金额
        private int debtorOwnerId;    //借余额人id
        private String debtorName;
        private String debtorPhone;
        private String debtorLicenseNumber;
        private int sort;
        private String myGroupName;

        public String getEventName() {
            return eventName;
        }

        public void setEventName(String eventName) {
            this.eventName = eventName;
        }

        public long getEventTime() {
            return eventTime;
        }

        public void setEventTime(long eventTime) {
            this.eventTime = eventTime;
        }

        public String getInOutType() {
            return inOutType;
        }

        public void setInOutType(String inOutType) {
            this.inOutType = inOutType;
        }

        public double getInOutAmount() {
            return inOutAmount;
        }

        public void setInOutAmount(double inOutAmount) {
            this.inOutAmount = inOutAmount;
        }

        public int getDebtorOwnerId() {
            return debtorOwnerId;
        }

        public void setDebtorOwnerId(int debtorOwnerId) {
            this.debtorOwnerId = debtorOwnerId;
        }

        public String getDebtorName() {
            return debtorName;
        }

        public void setDebtorName(String debtorName) {
            this.debtorName = debtorName;
        }

        public String getDebtorPhone() {
            return debtorPhone;
        }

        public void setDebtorPhone(String debtorPhone) {
            this.debtorPhone = debtorPhone;
        }

        public String getDebtorLicenseNumber() {
            return debtorLicenseNumber;
        }

        public void setDebtorLicenseNumber(String debtorLicenseNumber) {
            this.debtorLicenseNumber = debtorLicenseNumber;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getMyGroupName() {
            return myGroupName;
        }

        public void setMyGroupName(String myGroupName) {
            this.myGroupName = myGroupName;
        }
    }
}
