/*
 * Read-only detail of a purchase order in the cash records: order id, time and status text, seller
 * store name and image, payment origin, receiving address, send type and ship name, totals, and
 * the goods lines. Compared with TradeCashCShopDetailResponse it has seller and delivery fields in
 * place of shop and car fields, and its goods lines add return data. Every value is a string, or a
 * list of string-only beans, and is read only through getters.
 */
package com.solverel.ui.mine.balance.bean;

import java.util.List;

public class TradeCashDetailResponse {
    private String orderId;
    private String orderTime;
    private String statusDesc;
    private String sellStoreName;
    private String sellStoreImg;
    private String payOrigin;
    private String recAddr;
    private String sendTypeName;
    private String shipName;
    private String totalCount;
    private String totalMoney;
    private String allAmount;
    private String addMoney;
    /**
     * Nothing initialises the list, so it is null until it is filled.
     */
    private List<GoodsOrderGoodsBean> goodsOrderGoods;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getSellStoreName() {
        return sellStoreName;
    }

    public String getSellStoreImg() {
        return sellStoreImg;
    }

    public String getPayOrigin() {
        return payOrigin;
    }

    public String getRecAddr() {
        return recAddr;
    }

    public String getSendTypeName() {
        return sendTypeName;
    }

    public String getShipName() {
        return shipName;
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
     * Has the same five fields as the shop variant's goods line, plus returnType and returnDesc;
     * it is a separate class, not interchangeable with that one.
     */
    public static class GoodsOrderGoodsBean {
        private String goodsName;
        private String standardName;
        private String imgPath;
        private String price;
        private String count;
        private String returnType;
        private String returnDesc;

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

        public String getReturnType() {
            return returnType;
        }

        public String getReturnDesc() {
            return returnDesc;
        }
    }
}
