/*
 * Pairs a mileage and a section as two independent Strings, null until set; unlike
 * VinDetailsModel, it does not implement Serializable.
 */
package com.calnora.vin.entity;

public class VinMileagesModel  {
    private String mileage;
    private String section;

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }
}
