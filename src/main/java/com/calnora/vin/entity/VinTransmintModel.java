/*
 * Serializable bundle of a VIN with its car icon, sales name, OE number, category id and mikey,
 * carried between callers as Strings through paired accessors.
 */
package com.calnora.vin.entity;

import java.io.Serializable;

public class VinTransmintModel implements Serializable {

    /**
     * No format check is made on the VIN; any String, including null, is stored as given.
     */
    private String vin;

    private String car_icon;

    /**
     * Name_of_sales keeps the capitalised spelling used in VinSynchroModel, and its setter assigns
     * without this. because the parameter name differs in case.
     */
    private String Name_of_sales;

    private String oenumber;

    private String category_id;

    private String mikey;

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getOenumber() {
        return oenumber;
    }

    public void setOenumber(String oenumber) {
        this.oenumber = oenumber;
    }

    public String getName_of_sales() {
        return Name_of_sales;
    }

    public void setName_of_sales(String name_of_sales) {
        Name_of_sales = name_of_sales;
    }

    public String getCar_icon() {
        return car_icon;
    }

    public void setCar_icon(String car_icon) {
        this.car_icon = car_icon;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getMikey() {
        return mikey;
    }

    public void setMikey(String mikey) {
        this.mikey = mikey;
    }
}
