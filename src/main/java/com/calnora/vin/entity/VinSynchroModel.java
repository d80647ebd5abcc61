/*
 * Serializable holder for vehicle identity data: mikey, engine code, guide price, manufacturer and
 * vehicle names, model year, sales name and brand, all kept as Strings behind plain accessors.
 */
package com.calnora.vin.entity;

import java.io.Serializable;

public class VinSynchroModel implements Serializable {

    private String      mikey;

    /**
     * Fields whose names start with a capital are assigned in their setters without this., which
     * works only because each parameter name starts in lowercase; renaming a parameter to match
     * its field exactly would turn the assignment into a self-assignment.
     */
    private String      Engine_Code;

    /**
     * The guide price is text rather than a number, so its format is whatever the setter was
     * given.
     */
    private String      Guide_price;

    private String      Manufacture_CN;

    private String      Vehicle_Name_CN;

    private String      Vehicle_of_year;

    private String      Name_of_sales;

    private String      CarBrand;

    public String getMikey() {
        return mikey;
    }

    public void setMikey(String mikey) {
        this.mikey = mikey;
    }

    public String getEngine_Code() {
        return Engine_Code;
    }

    public void setEngine_Code(String engine_Code) {
        Engine_Code = engine_Code;
    }

    public String getGuide_price() {
        return Guide_price;
    }

    public void setGuide_price(String guide_price) {
        Guide_price = guide_price;
    }

    public String getManufacture_CN() {
        return Manufacture_CN;
    }

    public void setManufacture_CN(String manufacture_CN) {
        Manufacture_CN = manufacture_CN;
    }

    public String getVehicle_Name_CN() {
        return Vehicle_Name_CN;
    }

    public void setVehicle_Name_CN(String vehicle_Name_CN) {
        Vehicle_Name_CN = vehicle_Name_CN;
    }

    public String getVehicle_of_year() {
        return Vehicle_of_year;
    }

    public void setVehicle_of_year(String vehicle_of_year) {
        Vehicle_of_year = vehicle_of_year;
    }

    public String getName_of_sales() {
        return Name_of_sales;
    }

    public void setName_of_sales(String name_of_sales) {
        Name_of_sales = name_of_sales;
    }

    public String getCarBrand() {
        return CarBrand;
    }

    public void setCarBrand(String carBrand) {
        CarBrand = carBrand;
    }
}
