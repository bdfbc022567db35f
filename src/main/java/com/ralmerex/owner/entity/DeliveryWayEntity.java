/*
 * Serializable bean carrying one delivery option as received: ids for its province, city and area,
 * the owner it belongs to, a selected flag, and three parallel groups (number, volume, weight).
 * Each group has a default amount, a default price, an increase step and an increase price. The
 * class only stores these values; nothing here computes a charge from them or checks that they
 * agree. Amounts and prices are double except numberDefault and numberIncrease, which are int, so
 * a fractional count cannot be stored in them.
 */
package com.ralmerex.owner.entity;

import java.io.Serializable;

public class DeliveryWayEntity implements Serializable {

    /**
     * cityId : 440105
     * numberDefaultPrice : 24
     * deliveryWayId : 3
     * volumeIncrease : 0
     * provinceId : 440000
     * volumeDefaultPrice : 0
     * weightDefault : 3
     * superDeliveryWayId : 0
     * numberIncrease : 0
     * areaId : 440105
     * numberIncreasePrice : 0
     * numberDefault : 0
     * weightIncrease : 0
     * name : 207测试1--。..
     * volumeDefault : 0
     * belongsType : Store
     * volumeIncreasePrice : 0
     * belongsTypeId : 277
     * weightDefaultPrice : 16
     * selected : true
     */

    private String address;
    /**
     * Location ids are plain ints; in the sample above areaId repeats cityId, and nothing here
     * ties the three ids together.
     */
    private int cityId;
    /**
     * Count group: numberDefaultPrice and numberIncreasePrice are double, while numberDefault and
     * numberIncrease below are int.
     */
    private double numberDefaultPrice;
    private int deliveryWayId;
    /**
     * Volume group; every member is a double, and all of them are 0 in the sample.
     */
    private double volumeIncrease;
    private int provinceId;
    private double volumeDefaultPrice;
    private double weightDefault;
    /**
     * Stays 0 unless set, which is also the sample value; no parent delivery way is looked up
     * here.
     */
    private int superDeliveryWayId;
    private int numberIncrease;
    private int areaId;
    private double numberIncreasePrice;
    private int numberDefault;
    private double weightIncrease;
    private String name;
    private double volumeDefault;
    private String belongsType;
    private double volumeIncreasePrice;
    /**
     * A String even though the sample shows a number, so comparing it with an int id needs a
     * conversion first.
     */
    private String belongsTypeId;
    private double weightDefaultPrice;
    /**
     * Read through isSelected rather than getSelected; it is false until set.
     */
    private boolean selected;
    /**
     * Not listed in the sample block; it completes the weight group beside weightDefault,
     * weightDefaultPrice and weightIncrease.
     */
    private double weightIncreasePrice;

    public double getWeightIncreasePrice() {
        return weightIncreasePrice;
    }

    public void setWeightIncreasePrice(double weightIncreasePrice) {
        this.weightIncreasePrice = weightIncreasePrice;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public double getNumberDefaultPrice() {
        return numberDefaultPrice;
    }

    public void setNumberDefaultPrice(double numberDefaultPrice) {
        this.numberDefaultPrice = numberDefaultPrice;
    }

    public int getDeliveryWayId() {
        return deliveryWayId;
    }

    public void setDeliveryWayId(int deliveryWayId) {
        this.deliveryWayId = deliveryWayId;
    }

    public double getVolumeIncrease() {
        return volumeIncrease;
    }

    public void setVolumeIncrease(double volumeIncrease) {
        this.volumeIncrease = volumeIncrease;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public double getVolumeDefaultPrice() {
        return volumeDefaultPrice;
    }

    public void setVolumeDefaultPrice(double volumeDefaultPrice) {
        this.volumeDefaultPrice = volumeDefaultPrice;
    }

    public double getWeightDefault() {
        return weightDefault;
    }

    public void setWeightDefault(double weightDefault) {
        this.weightDefault = weightDefault;
    }

    public int getSuperDeliveryWayId() {
        return superDeliveryWayId;
    }

    public void setSuperDeliveryWayId(int superDeliveryWayId) {
        this.superDeliveryWayId = superDeliveryWayId;
    }

    public int getNumberIncrease() {
        return numberIncrease;
    }

    public void setNumberIncrease(int numberIncrease) {
        this.numberIncrease = numberIncrease;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public double getNumberIncreasePrice() {
        return numberIncreasePrice;
    }

    public void setNumberIncreasePrice(double numberIncreasePrice) {
        this.numberIncreasePrice = numberIncreasePrice;
    }

    public int getNumberDefault() {
        return numberDefault;
    }

    public void setNumberDefault(int numberDefault) {
        this.numberDefault = numberDefault;
    }

    public double getWeightIncrease() {
        return weightIncrease;
    }

    public void setWeightIncrease(double weightIncrease) {
        this.weightIncrease = weightIncrease;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getVolumeDefault() {
        return volumeDefault;
    }

    public void setVolumeDefault(double volumeDefault) {
        this.volumeDefault = volumeDefault;
    }

    public String getBelongsType() {
        return belongsType;
    }

    public void setBelongsType(String belongsType) {
        this.belongsType = belongsType;
    }

    public double getVolumeIncreasePrice() {
        return volumeIncreasePrice;
    }

    public void setVolumeIncreasePrice(double volumeIncreasePrice) {
        this.volumeIncreasePrice = volumeIncreasePrice;
    }

    public String getBelongsTypeId() {
        return belongsTypeId;
    }

    public void setBelongsTypeId(String belongsTypeId) {
        this.belongsTypeId = belongsTypeId;
    }

    public double getWeightDefaultPrice() {
        return weightDefaultPrice;
    }

    public void setWeightDefaultPrice(double weightDefaultPrice) {
        this.weightDefaultPrice = weightDefaultPrice;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
