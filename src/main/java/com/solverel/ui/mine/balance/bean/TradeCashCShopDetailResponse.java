/*
 * Read-only detail of a shop order in the cash records: shop name and image, car number, order and
 * account times, totals, and the goods lines. Money and counts arrive as strings, so callers parse
 * them before doing any arithmetic. There are no setters, so fields are filled reflectively and
 * stay null when absent.
 */
package com.solverel.ui.mine.balance.bean;

import java.util.List;

public class TradeCashCShopDetailResponse {
    private String shopName;
    private String shopImg;
    private String carNo;
    private String orderTime;
    private String accountTime;
    private String totalCount;
    private String totalMoney;
    private String allAmount;
    private String addMoney;
    private List<GoodsOrderGoodsBean> goodsOrderGoods;

    public String getShopName() {
        return shopName;
    }

    public String getShopImg() {
        return shopImg;
    }

    public String getCarNo() {
        return carNo;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getAccountTime() {
        return accountTime;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getAllAmount() {
        return allAmount;
    }

    public String getAddMoney() {
        return addMoney;
    }

    public List<GoodsOrderGoodsBean> getGoodsOrderGoods() {
        return goodsOrderGoods;
    }

    /**
     * One goods line: name, standard name, image path, price and count, all strings. It shares its
     * simple name with TradeCashDetailResponse's nested class, but the two are separate types, and
     * this one has no return fields.
     */
    public static class GoodsOrderGoodsBean {
        private String goodsName;
        private String standardName;
        private String imgPath;
        private String price;
        private String count;

        public String getGoodsName() {
            return goodsName;
        }

        public String getStandardName() {
            return standardName;
        }

        public String getImgPath() {
            return imgPath;
        }

        public String getPrice() {
            return price;
        }

        public String getCount() {
            return count;
        }
    }
}
