package com.calnora.vin.entity;

/**
 * Leaf of the category tree: a read-only id and name.
 */
public class VinThreeModel {
    private String category_id;
    private String category_name;

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }
}
