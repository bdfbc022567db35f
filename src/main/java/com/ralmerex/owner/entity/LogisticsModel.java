/*
 * Serializable holder for one parcel's tracking data: carrier name, waybill number, a state code,
 * goods images and a nested list of TracesBean steps. TracesBean is Serializable too, so the
 * nested steps do not stop Java serialization of the parcel.
 */
package com.ralmerex.owner.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One parcel of an order with its tracking steps, oldest first. state: 2=在途中, 3=签收, 4=问题件.
 */
public class LogisticsModel implements Serializable {

    private String shipperName;    //承运公司
    private String logisticCode;    //运单编号
    /**
     * state is a String, so compare it with equals on the codes, not as a number.
     */
    private String state;
    private List<String> goodsLogoList;
    private List<TracesBean> traces;

    public String getShipperName() {
        return shipperName;
    }

    public String getLogisticCode() {
        return logisticCode;
    }

    public String getState() {
        return state;
    }

    public List<String> getGoodsLogoList() {
        return goodsLogoList;
    }

    public List<TracesBean> getTraces() {
        return traces;
    }

    public static class TracesBean implements Serializable {

        private String acceptTime;
        private String acceptStation;

        public String getAcceptTime() {
            return acceptTime;
        }

        public String getAcceptStation() {
            return acceptStation;
        }
    }
}
