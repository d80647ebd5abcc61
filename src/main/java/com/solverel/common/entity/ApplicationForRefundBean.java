/*
 * Holds a refund application's data: the most money that can be refunded, a description, the
 * refund types to choose from and the goods involved. Every value, money included, is kept as
 * text. Only getters exist, so each field stays null unless it is filled from outside.
 */
package com.solverel.common.entity;

import java.util.List;

public class ApplicationForRefundBean {
    private String maxReturnMoney;
    private String returnDesc;
    private List<ReturnTypeListBean> returnTypeList;
    private List<GoodsListBean> goodsList;

    public String getMaxReturnMoney() {
        return maxReturnMoney;
    }

    public String getReturnDesc() {
        return returnDesc;
    }

    public List<ReturnTypeListBean> getReturnTypeList() {
        return returnTypeList;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    /**
     * A name/value pair; both are strings, so a numeric value must be parsed by the caller.
     */
    public static class ReturnTypeListBean {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }

    public static class GoodsListBean {
        private String goodsImg;
        private String goodsCount;
        private String price;
        private String goodsName;

        public String getGoodsImg() {
            return goodsImg;
        }

        public String getGoodsCount() {
            return goodsCount;
        }

        public String getPrice() {
            return price;
        }

        public String getGoodsName() {
            return goodsName;
        }
    }
}
