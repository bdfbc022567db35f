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

        public long getEventTime() {
            return eventTime;
        }

        public String getInOutType() {
            return inOutType;
        }

        public double getInOutAmount() {
            return inOutAmount;
        }

        public int getDebtorOwnerId() {
            return debtorOwnerId;
        }

        public String getDebtorName() {
            return debtorName;
        }

        public String getDebtorPhone() {
            return debtorPhone;
        }

        public String getDebtorLicenseNumber() {
            return debtorLicenseNumber;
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
