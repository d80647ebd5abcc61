/*
 * Response bean for the after-sale selection screen: an overall total plus a list of order goods
 * lines. Each line holds the response values as strings, along with client-side flags such as
 * isChecked and isGoodsNew and two tag lists. Amounts like fee and price arrive as decimal
 * strings, so they must be parsed before any arithmetic. The tag-list getters never return null,
 * while the outer list getter can.
 */
package com.solverel.common.entity.responses.ApplyAfterSale;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 售后选择界面响应实体
 */

public class SelectApplyAfterSaleBean {


    /**
     * goodsOrderGoodss : [{"count":"2001","fee":"221.00","feeTypeDesc":"测试","goodsId":"40M15","goodsOrderGoodsId":"M41H40","name":"测试","price":"110.50","skuCfg":"其它 : 默认","standardcfg":"其它 : 默认","status":"D","statusDoc":"待发货"}]
     */

    private String allTotal;
    /**
     * Stays null if the response has no goods lines; getGoodsOrderGoodss returns it unchanged,
     * with no empty-list fallback like the nested tag getters.
     */
    private List<GoodsOrderGoodssBean> goodsOrderGoodss;

    public String getAllTotal() {
        return allTotal;
    }

    public void setAllTotal(String allTotal) {
        this.allTotal = allTotal;
    }

    public List<GoodsOrderGoodssBean> getGoodsOrderGoodss() {
        return goodsOrderGoodss;
    }

    public void setGoodsOrderGoodss(List<GoodsOrderGoodssBean> goodsOrderGoodss) {
        this.goodsOrderGoodss = goodsOrderGoodss;
    }

    /**
     * One goods line of the order; it implements Serializable while the outer bean does not, so
     * single lines can be serialized on their own.
     */
    public static class GoodsOrderGoodssBean implements Serializable{
        /**
         * count : 2001
         * fee : 221.00
         * feeTypeDesc : 测试
         * goodsId : 40M15
         * goodsOrderGoodsId : M41H40
         * name : 测试
         * price : 110.50
         * skuCfg : 其它 : 默认
         * standardcfg : 其它 : 默认
         * status : D
         * statusDoc : 待发货
         */

        private String count;
        /**
         * Decimal strings such as "221.00" or "110.50"; parse them before doing arithmetic.
         */
        private String fee;
        private String feeTypeDesc;
        private String goodsId;
        private String goodsOrderGoodsId;
        private String name;
        /**
         * Absent from the sample response above, so it stays null unless a setter or the response
         * fills it.
         */
        private String path;
        private String price;
        private String skuCfg;
        private String standardcfg;
        /**
         * status holds a short code ("D" in the sample), and statusDoc holds the matching readable
         * text.
         */
        private String status;
        private String statusDoc;
        /**
         * Client-side selection state, not in the sample response; false until setChecked is
         * called.
         */
        private boolean isChecked = false;
        /**
         * Defaults to false when the response or the caller never sets it.
         */
        private boolean isGoodsNew;
        private String storeType;

        /**
         * Returns a fresh empty list when unset, so callers can iterate without a null check;
         * items added to that fresh list are not kept, because it is never stored in the field.
         */
        public List<String> getGoodsTagsTop() {
            if (goodsTagsTop == null) {
                return new ArrayList<>();
            } else
                return goodsTagsTop;
        }

        /**
         * Passing null here is allowed; the getter then falls back to an empty list again.
         */
        public void setGoodsTagsTop(List<String> goodsTagsTop) {
            this.goodsTagsTop = goodsTagsTop;
        }

        public List<String> getGoodsTagsBottom() {
            if (goodsTagsBottom == null) {
                return new ArrayList<>();
            } else
                return goodsTagsBottom;
        }

        public void setGoodsTagsBottom(List<String> goodsTagsBottom) {
            this.goodsTagsBottom = goodsTagsBottom;
        }

        /**
         * Both lists default to null; their getters above replace null with an empty list.
         */
        private List<String> goodsTagsTop;
        private List<String> goodsTagsBottom;

        /**
         * Getter and setter follow the boolean bean convention for a property named "checked".
         */
        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public String getFeeTypeDesc() {
            return feeTypeDesc;
        }

        public void setFeeTypeDesc(String feeTypeDesc) {
            this.feeTypeDesc = feeTypeDesc;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsOrderGoodsId() {
            return goodsOrderGoodsId;
        }

        public void setGoodsOrderGoodsId(String goodsOrderGoodsId) {
            this.goodsOrderGoodsId = goodsOrderGoodsId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getSkuCfg() {
            return skuCfg;
        }

        public void setSkuCfg(String skuCfg) {
            this.skuCfg = skuCfg;
        }

        public String getStandardcfg() {
            return standardcfg;
        }

        public void setStandardcfg(String standardcfg) {
            this.standardcfg = standardcfg;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatusDoc() {
            return statusDoc;
        }

        public void setStatusDoc(String statusDoc) {
            this.statusDoc = statusDoc;
        }

        /**
         * Bean-style accessors expose this flag as the property "goodsNew".
         */
        public boolean isGoodsNew() {
            return isGoodsNew;
        }

        public void setGoodsNew(boolean goodsNew) {
            isGoodsNew = goodsNew;
        }

        public String getStoreType() {
            return storeType;
        }

        public void setStoreType(String storeType) {
            this.storeType = storeType;
        }

    }
}
