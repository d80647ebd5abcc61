/*
 * Bean with the same four string properties as VinCarNameModel, declared in a different order; the
 * accessors just store and return the values.
 */
package com.calnora.vin.entity;

public class VinCarYearModel {
    private String manufactureCn;
    private String nameOfSales;
    private String vehicleNameCn;

    public String getVehicleNameCn() {
        return vehicleNameCn;
    }

    public void setVehicleNameCn(String vehicleNameCn) {
        this.vehicleNameCn = vehicleNameCn;
    }

    public String getManufactureCn() {
        return manufactureCn;
    }

    public void setManufactureCn(String manufactureCn) {
        this.manufactureCn = manufactureCn;
    }

    public String getVehicleOfYear() {
        return vehicleOfYear;
    }

    public void setVehicleOfYear(String vehicleOfYear) {
        this.vehicleOfYear = vehicleOfYear;
    }

    /**
     * Declared after its accessors, which Java allows; it starts as null like the other fields and
     * is the value getVehicleOfYear above returns.
     */
    private String vehicleOfYear;

    public String getNameOfSales() {
        return nameOfSales;
    }

    public void setNameOfSales(String nameOfSales) {
        this.nameOfSales = nameOfSales;
    }
}
