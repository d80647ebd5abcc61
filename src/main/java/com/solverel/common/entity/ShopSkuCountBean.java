/*
 * Read-only holder mixing double prices and a boolean flag with String inventory, limit, limitDesc
 * and skuPic fields.
 */
package com.solverel.common.entity;

/**
 * Result of ApiService.loadSkuCount: stock, prices and purchase limits of the chosen SKU (limits as numeric strings).
 */
public class ShopSkuCountBean {

    private String inventory;
    /**
     * price, exPrice and spellPrice are primitive doubles, so an absent value reads as 0.0 and
     * cannot be told apart from a real zero.
     */
    private double price;
    private double exPrice;
    private double spellPrice;
    /**
     * The getter is getIsAct, not isAct or isIsAct, and the field reads as false when absent.
     */
    private boolean isAct;
    private String maxLimit;
    private String minLimit;
    private String exMaxLimit;
    private String exMinLimit;
    private String limitDesc;
    private String skuPic;

    public String getInventory() {
        return inventory;
    }

    public double getPrice() {
        return price;
    }

    public double getExPrice() {
        return exPrice;
    }

    public double getSpellPrice() {
        return spellPrice;
    }

    public boolean getIsAct() {
        return isAct;
    }

    public String getMaxLimit() {
        return maxLimit;
    }

    public String getMinLimit() {
        return minLimit;
    }

    public String getExMaxLimit() {
        return exMaxLimit;
    }

    public String getExMinLimit() {
        return exMinLimit;
    }

    public String getLimitDesc() {
        return limitDesc;
    }

    public String getSkuPic() {
        return skuPic;
    }
}
