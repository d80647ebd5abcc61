/*
 * Holds the text fields of one matched result, each exposed through a getter and setter:
 * category_name, parent_name, prices, a discount, oe_numbers, note_parts and name1. All values are
 * Strings with no parsing or arithmetic, and no field is derived from another. In particular,
 * discount_system_market_price is stored as given rather than computed from system_market_price
 * and discount, so changing either of those leaves it untouched.
 */
package com.calnora.vin.entity;

import java.io.Serializable;

/**
 * Implements Serializable without a declared serialVersionUID, so the stream identifier is derived
 * from the class structure. Editing its fields breaks reading of data serialized before the edit.
 * Every field is null until set.
 */
public class VinMatchingResultsBean implements Serializable {

    private String category_name;

    private String system_market_price;

    private String discount;

    /**
     * Held as one String; nothing here splits it or counts entries in it.
     */
    private String oe_numbers;

    private String discount_system_market_price;

    private String parent_name;

    private String name1;

    private String note_parts;

    public String getParent_name() {
        return parent_name;
    }

    public void setParent_name(String parent_name) {
        this.parent_name = parent_name;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getSystem_market_price() {
        return system_market_price;
    }

    public void setSystem_market_price(String system_market_price) {
        this.system_market_price = system_market_price;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getOe_numbers() {
        return oe_numbers;
    }

    public void setOe_numbers(String oe_numbers) {
        this.oe_numbers = oe_numbers;
    }

    public String getDiscount_system_market_price() {
        return discount_system_market_price;
    }

    public void setDiscount_system_market_price(String discount_system_market_price) {
        this.discount_system_market_price = discount_system_market_price;
    }

    public String getName1() {
        return name1;
    }

    public void setName1(String name1) {
        this.name1 = name1;
    }

    public String getNote_parts() {
        return note_parts;
    }

    public void setNote_parts(String note_parts) {
        this.note_parts = note_parts;
    }
}
