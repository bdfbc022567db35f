/*
 * Holds the descriptive attributes of one vehicle, including its VIN, as a flat Serializable bean
 * in which every field is a String with a plain getter and setter. Nothing here parses, validates
 * or derives values. A setter stores exactly what it is given, each getter returns it unchanged,
 * and a field that was never set stays null. Callers that need numbers, such as door or seat
 * counts, must convert the text themselves.
 */
package com.ralmerex.owner.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes a default one from the class shape, and
 * adding, removing or retyping a field changes it for serialized instances.
 */
public class FrameNumberModel implements Serializable {

    /**
     * Field names keep their underscores and are mirrored in the accessor names, such as
     * getBrand_name. Renaming a field without its pair of accessors, or the reverse, changes the
     * property name seen through the getters and setters.
     */
    private String brand_name;
    private String car_body;
    private String cylinder_number;     //  气缸数
    private String gears_num;           //  档位
    private String transmission_type;
    private String air_bag;             //   空车气囊
    private String manufacturer;
    private String cylinder_form;
    /**
     * The capital T carries into getFuel_Type and setFuel_Type, so this property's name breaks the
     * all-lowercase underscore style of the other fields.
     */
    private String fuel_Type;
    private String vehicle_level;
    private String made_year;
    private String car_type;
    private String model_name;
    private String output_volume;
    /**
     * Stored as given, with no length or character check.
     */
    private String vin;
    private String sale_name; //  销售名称
    private String power;           //  功率
    private String jet_type;

    private String engine_type;
    private String assembly_factory;

    /**
     * Kept as text like the other counts and measures, so a non-numeric string is accepted; a
     * caller doing arithmetic must parse it and handle a failed parse.
     */
    private String door_num;       //  门数
    private String seat_num;         //座位数
    /**
     * No unit is attached here, so any unit is only whatever is written inside the stored text.
     */
    private String car_weight;

    /**
     * Accessors are not declared in field order, but each pair reads and writes only its own
     * field.
     */
    public String getCylinder_number() {
        return cylinder_number;
    }

    public void setCylinder_number(String cylinder_number) {
        this.cylinder_number = cylinder_number;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getTransmission_type() {
        return transmission_type;
    }

    public void setTransmission_type(String transmission_type) {
        this.transmission_type = transmission_type;
    }

    public String getCylinder_form() {
        return cylinder_form;
    }

    public void setCylinder_form(String cylinder_form) {
        this.cylinder_form = cylinder_form;
    }

    public String getGears_num() {
        return gears_num;
    }

    public void setGears_num(String gears_num) {
        this.gears_num = gears_num;
    }

    public String getCar_type() {
        return car_type;
    }

    public void setCar_type(String car_type) {
        this.car_type = car_type;
    }

    public String getAir_bag() {
        return air_bag;
    }

    public void setAir_bag(String air_bag) {
        this.air_bag = air_bag;
    }

    public String getCar_body() {
        return car_body;
    }

    public void setCar_body(String car_body) {
        this.car_body = car_body;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getEngine_type() {
        return engine_type;
    }

    public void setEngine_type(String engine_type) {
        this.engine_type = engine_type;
    }

    public String getFuel_Type() {
        return fuel_Type;
    }

    public void setFuel_Type(String fuel_Type) {
        this.fuel_Type = fuel_Type;
    }

    public String getDoor_num() {
        return door_num;
    }

    public void setDoor_num(String door_num) {
        this.door_num = door_num;
    }

    public String getModel_name() {
        return model_name;
    }

    public void setModel_name(String model_name) {
        this.model_name = model_name;
    }

    public String getOutput_volume() {
        return output_volume;
    }

    public void setOutput_volume(String output_volume) {
        this.output_volume = output_volume;
    }

    public String getJet_type() {
        return jet_type;
    }

    public void setJet_type(String jet_type) {
        this.jet_type = jet_type;
    }

    public String getAssembly_factory() {
        return assembly_factory;
    }

    public void setAssembly_factory(String assembly_factory) {
        this.assembly_factory = assembly_factory;
    }

    public String getMade_year() {
        return made_year;
    }

    public void setMade_year(String made_year) {
        this.made_year = made_year;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getSale_name() {
        return sale_name;
    }

    public void setSale_name(String sale_name) {
        this.sale_name = sale_name;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public String getVehicle_level() {
        return vehicle_level;
    }

    public void setVehicle_level(String vehicle_level) {
        this.vehicle_level = vehicle_level;
    }

    public String getSeat_num() {
        return seat_num;
    }

    public void setSeat_num(String seat_num) {
        this.seat_num = seat_num;
    }

    public String getCar_weight() {
        return car_weight;
    }

    public void setCar_weight(String car_weight) {
        this.car_weight = car_weight;
    }
}
