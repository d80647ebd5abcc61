/*
 * Mutable bean carrying five strings for one vehicle entry: maker and vehicle names, year and
 * image; each getter returns exactly what its setter stored, and every field is null until set.
 */
package com.calnora.vin.entity;

public class VehicleNameListModel {

    private String manufactureVehicleName;
    private String vehicleNameCn;
    private String manufactureCn;
    /**
     * Kept as a string, so no parsing or range check of the year happens here.
     */
    private String vehicleOfYear;
    /**
     * Stored as an opaque string; nothing in this class checks or loads it.
     */
    private String carImg;

    public String getManufactureVehicleName() {
        return manufactureVehicleName;
    }

    public void setManufactureVehicleName(String manufactureVehicleName) {
        this.manufactureVehicleName = manufactureVehicleName;
    }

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

    public String getCarImg() {
        return carImg;
    }

    public void setCarImg(String carImg) {
        this.carImg = carImg;
    }

}
