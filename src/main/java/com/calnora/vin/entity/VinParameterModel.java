package com.calnora.vin.entity;

import java.io.Serializable;
import java.util.List;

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
    }
}
