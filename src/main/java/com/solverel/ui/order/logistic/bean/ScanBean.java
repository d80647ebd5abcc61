/*
 * Holds one scanned bill as plain data: bill and order ids, a status code with its description,
 * delivery type, code and time, goodsCount, an info text, and the store's name, picture, address,
 * owner and phone. It also holds two nested lists. GoodsListBean gives one line of goods with
 * goodsName, skuName, goodsNum and pickNum. OrderListBean gives one order with its store and
 * lackStatus. Every field is a String or a List and has only a getter, so counts such as
 * goodsCount, goodsNum and pickNum must be parsed by callers, and nothing here gives a default in
 * place of null. The outer class and both nested classes implement Serializable, so the whole
 * bean, lists included, can be put into an Intent or Bundle as long as the list implementations
 * are serialisable too.
 */
package com.solverel.ui.order.logistic.bean;

import java.io.Serializable;
import java.util.List;

public class ScanBean implements Serializable {
    private String orderId;
    private String billId;
    private String billCode;
    private String billTime;
    private String status;
    private String statusDesc;
    private String deliveryType;
    private String deliveryCode;
    private String deliveryTime;
    private String goodsCount;
    private String info;
    private String storeName;
    private String storeImg;
    private String storeAddr;
    private String storeOwner;
    private String storeOwnerTel;
    private List<GoodsListBean> goodsList;
    private List<OrderListBean> orderList;

    public String getOrderId() {
        return orderId;
    }

    public String getBillId() {
        return billId;
    }

    public String getBillCode() {
        return billCode;
    }

    public String getBillTime() {
        return billTime;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public String getDeliveryCode() {
        return deliveryCode;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public String getGoodsCount() {
        return goodsCount;
    }

    public String getInfo() {
        return info;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreImg() {
        return storeImg;
    }

    public String getStoreAddr() {
        return storeAddr;
    }

    public String getStoreOwner() {
        return storeOwner;
    }

    public String getStoreOwnerTel() {
        return storeOwnerTel;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public static class GoodsListBean implements Serializable {
        private String goodsName;
        private String skuName;
        private String goodsNum;
        private String pickNum;

        public String getGoodsName() {
            return goodsName;
        }

        public String getSkuName() {
            return skuName;
        }

        public String getGoodsNum() {
            return goodsNum;
        }

        public String getPickNum() {
            return pickNum;
        }
    }

    public static class OrderListBean implements Serializable {
        private String orderId;
        private String storeName;
        private String storeImg;
        private String lackStatus;

        public String getOrderId() {
            return orderId;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getStoreImg() {
            return storeImg;
        }

        public String getLackStatus() {
            return lackStatus;
        }
    }
}
