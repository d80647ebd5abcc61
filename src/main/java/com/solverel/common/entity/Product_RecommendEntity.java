/*
 * The outer class has no members of its own beyond Result, whose public String fields and boolean
 * isGoodsNew are read directly.
 */
package com.solverel.common.entity;

public class Product_RecommendEntity {

    public static class Result {
        public String id;
        public String storeId;
        public String name;
        public String path;
        public String pType;
        public String pValue;
        public String storeType;
        public boolean isGoodsNew;
    }
}
