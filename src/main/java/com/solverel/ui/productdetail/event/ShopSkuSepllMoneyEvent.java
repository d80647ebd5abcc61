/*
 * Immutable event carrying a single price value, which is set in the constructor and read through
 * the getter.
 */
package com.solverel.ui.productdetail.event;

public class ShopSkuSepllMoneyEvent {
    /**
     * sku变更事件
     * */
    private double skuSpellMoeny; //价格

    public ShopSkuSepllMoneyEvent(double skuSpellMoeny){
        this.skuSpellMoeny = skuSpellMoeny;
    }

    public double getSkuSpellMoeny() {
        return skuSpellMoeny;
    }
}
