/*
 * Wraps a list of ListBean rows, each a flat set of string fields; the list stays null until
 * setList is called, and getList returns that same reference, not a copy.
 */
package com.calnora.vin.entity;

import java.util.List;

public class VinApplyCarModel {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested row type, so it can be created without an outer VinApplyCarModel; it carries
     * mikey plus the same four values VinCarNameModel holds under camel-case names.
     */
    public static class ListBean {
        private String mikey;
        /**
         * The capitalised, underscored field names are used as they stand and the accessors mirror
         * them, so renaming a field means renaming its getter and setter too.
         */
        private String Manufacture_CN;
        private String Vehicle_Name_CN;
        private String Name_of_sales;
        private String Vehicle_of_year;

        public String getMikey() {
            return mikey;
        }

        public void setMikey(String mikey) {
            this.mikey = mikey;
        }

        public String getManufacture_CN() {
            return Manufacture_CN;
        }

        public void setManufacture_CN(String Manufacture_CN) {
            this.Manufacture_CN = Manufacture_CN;
        }

        public String getVehicle_Name_CN() {
            return Vehicle_Name_CN;
        }

        public void setVehicle_Name_CN(String Vehicle_Name_CN) {
            this.Vehicle_Name_CN = Vehicle_Name_CN;
        }

        public String getName_of_sales() {
            return Name_of_sales;
        }

        public void setName_of_sales(String Name_of_sales) {
            this.Name_of_sales = Name_of_sales;
        }

        public String getVehicle_of_year() {
            return Vehicle_of_year;
        }

        public void setVehicle_of_year(String Vehicle_of_year) {
            this.Vehicle_of_year = Vehicle_of_year;
        }

    }
}
