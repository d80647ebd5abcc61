/*
 * Serializable holder for one OE search result row, with the same String fields as
 * VinOeNumberModel except that remark takes the place of note_parts; accessors store and return
 * values unchanged.
 */
package com.calnora.vin.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and adding or
 * renaming a field changes it, which stops earlier serialized instances from being read back.
 */
public class VinOeSearchModel implements Serializable {

    private String    parent_name;

    private String    category_name;

    private String    remark;

    private String    oe_numbers;

    private String    system_market_price;

    private String    name1;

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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOe_numbers() {
        return oe_numbers;
    }

    public void setOe_numbers(String oe_numbers) {
        this.oe_numbers = oe_numbers;
    }

    public String getName1() {
        return name1;
    }

    public void setName1(String name1) {
        this.name1 = name1;
    }
}
