/*
 * One after-sale application in detail: its id, status text, apply date, reason, refund amount and
 * the goods it covers. All of these are text, and they are set only from outside.
 */
package com.solverel.common.entity;

import java.util.ArrayList;

public class DetailsBean {
    private String returnsId;
    private String statusDesc;
    private String applyDate;
    private String reason;
    private String refundMoney;
    /**
     * An ArrayList field, so whatever fills it must supply an ArrayList; it is null when absent,
     * so check it before iterating.
     */
    private ArrayList<GoodsListBean> goodsList;

    public String getReturnsId() {
        return returnsId;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public String getReason() {
        return reason;
    }

    public String getRefundMoney() {
        return refundMoney;
    }

    public ArrayList<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    /**
     * Has the same fields as ApplyAfterBean.ListBean.GoodsListBean except fee; the two types are
     * distinct and cannot be used in each other's place.
     */
    public static class GoodsListBean {
        private String name;
        private String skuName;
        private String price;
        private String num;
        private boolean goodsNew;
        private String storeType;
        private String pic;

        public String getName() {
            return name;
        }

        public String getSkuName() {
            return skuName;
        }

        public String getPrice() {
            return price;
        }

        public String getNum() {
            return num;
        }

        public boolean isGoodsNew() {
            return goodsNew;
        }

        public String getStoreType() {
            return storeType;
        }

        public String getPic() {
            return pic;
        }
    }
}
