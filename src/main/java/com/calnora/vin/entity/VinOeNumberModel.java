/*
 * Plain mutable holder for one OE part record: parent and category names, OE number text, a market
 * price, name1 and a parts note. Each is a String set and read through paired accessors with no
 * validation, so every field stays null until its setter runs.
 */
package com.calnora.vin.entity;

/**
 * vin car OE Number
 */
public class VinOeNumberModel {

    private String    parent_name;

    private String    category_name;

    private String    oe_numbers;

    /**
     * The price is kept as text, so nothing here parses or rounds it; callers that compare or add
     * prices must convert it first.
     */
    private String    system_market_price;

    private String    name1;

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

    public String getNote_parts() {
        return note_parts;
    }

    public void setNote_parts(String note_parts) {
        this.note_parts = note_parts;
    }
}
