/*
 * Carries eleven String fields whose names also appear in VinDetailsModel.ListBean, exposed
 * through plain getters and setters. Nothing here copies between the two classes, so code that
 * builds one from the other must move each field itself. Each field stays null until its setter
 * runs.
 */
package com.calnora.vin.entity;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so adding, removing or retyping a field changes
 * the derived identifier. Older serialized instances would then no longer read back.
 */
public class VinMikeyModel implements Serializable {
    private String mikey;

    private String Manufacture_CN;

    private String Vehicle_Name_CN;

    private String Name_of_sales;

    private String Vehicle_Series_Name_CN;

    private String Year_of_production;

    private String Capacity;

    private String Engine_description;

    private String Transmission_description;

    private String Engine_Code;

    private String Drive_form;

    public String getMikey() {
        return mikey;
    }

    public void setMikey(String mikey) {
        this.mikey = mikey;
    }

    public String getManufacture_CN() {
        return Manufacture_CN;
    }

    /**
     * As in ListBean, the capitalised field and its parameter, which starts in lower case, are
     * different identifiers, so the bare assignment writes the field. setMikey needs this. because
     * its parameter name matches the field exactly.
     */
    public void setManufacture_CN(String manufacture_CN) {
        Manufacture_CN = manufacture_CN;
    }

    public String getVehicle_Name_CN() {
        return Vehicle_Name_CN;
    }

    public void setVehicle_Name_CN(String vehicle_Name_CN) {
        Vehicle_Name_CN = vehicle_Name_CN;
    }

    public String getName_of_sales() {
        return Name_of_sales;
    }

    public void setName_of_sales(String name_of_sales) {
        Name_of_sales = name_of_sales;
    }

    public String getVehicle_Series_Name_CN() {
        return Vehicle_Series_Name_CN;
    }

    public void setVehicle_Series_Name_CN(String vehicle_Series_Name_CN) {
        Vehicle_Series_Name_CN = vehicle_Series_Name_CN;
    }

    public String getYear_of_production() {
        return Year_of_production;
    }

    public void setYear_of_production(String year_of_production) {
        Year_of_production = year_of_production;
    }

    public String getCapacity() {
        return Capacity;
    }

    public void setCapacity(String capacity) {
        Capacity = capacity;
    }

    public String getEngine_description() {
        return Engine_description;
    }

    public void setEngine_description(String engine_description) {
        Engine_description = engine_description;
    }

    public String getTransmission_description() {
        return Transmission_description;
    }

    public void setTransmission_description(String transmission_description) {
        Transmission_description = transmission_description;
    }

    public String getEngine_Code() {
        return Engine_Code;
    }

    public void setEngine_Code(String engine_Code) {
        Engine_Code = engine_Code;
    }

    public String getDrive_form() {
        return Drive_form;
    }

    public void setDrive_form(String drive_form) {
        Drive_form = drive_form;
    }
}
