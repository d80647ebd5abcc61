package com.calnora.vin.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable result of the parameter query: a result code and the categories, each carrying only
 * its name. CategorysBean is Serializable as well, which Java serialization of the whole object
 * needs.
 */
public class VinParameterModel implements Serializable {
    private int recode;
    private List<CategorysBean> categorys;

    public int getRecode() {
        return recode;
    }

    public List<CategorysBean> getCategorys() {
        return categorys;
    }

    public static class CategorysBean implements Serializable {
        private String category_name;

        public String getCategory_name() {
            return category_name;
        }
    }
}
