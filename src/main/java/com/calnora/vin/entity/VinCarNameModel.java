/*
 * Camel-case bean for year, maker, vehicle and sales names; its setters take parameters named like
 * the underscored ListBean fields but store into camel-case fields.
 */
package com.calnora.vin.entity;

public class VinCarNameModel {

    private String vehicleOfYear;
    private String manufactureCn;
    private String vehicleNameCn;
    private String nameOfSales;

    public String getVehicleOfYear() {
        return vehicleOfYear;
    }

    /**
     * Only the parameter name differs from the field; the value is stored unchanged, with no
     * trimming or null check.
     */
    public void setVehicleOfYear(String Vehicle_of_year) {
        this.vehicleOfYear = Vehicle_of_year;
    }

    public String getManufactureCn() {
        return manufactureCn;
    }

    public void setManufactureCn(String Manufacture_CN) {
        this.manufactureCn = Manufacture_CN;
    }

    public String getVehicleNameCn() {
        return vehicleNameCn;
    }

    public void setVehicleNameCn(String Vehicle_Name_CN) {
        this.vehicleNameCn = Vehicle_Name_CN;
    }

    public String getNameOfSales() {
        return nameOfSales;
    }

    public void setNameOfSales(String Name_of_sales) {
        this.nameOfSales = Name_of_sales;
    }
}
