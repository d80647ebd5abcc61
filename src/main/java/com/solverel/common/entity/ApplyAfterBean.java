/*
 * Holds a page of after-sale applications: a size alongside a list, each entry carrying its store,
 * status text, refund amount and the goods it covers. Only getters exist, so every field keeps its
 * default (null, 0 or false) unless it is filled from outside.
 */
package com.solverel.common.entity;

import java.util.ArrayList;
import java.util.List;

public class ApplyAfterBean {
    /**
     * A separate count that is not derived from list, so the two can differ; iterate by the list's
     * own size.
     */
    private int size;
    private List<ListBean> list;

    public int getSize() {
        return size;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String applyType;
        private String returnsId;
        private String sellStoreId;
        private String sellStoreName;
        private String statusDesc;
        private String refundMoney;
        /**
         * Declared as ArrayList rather than List, so whatever fills it must supply an ArrayList.
         */
        private ArrayList<GoodsListBean> goodsList;

        public String getApplyType() {
            return applyType;
        }

        public String getReturnsId() {
            return returnsId;
        }

        public String getSellStoreId() {
            return sellStoreId;
        }

        public String getSellStoreName() {
            return sellStoreName;
        }

        public String getStatusDesc() {
            return statusDesc;
        }

        public String getRefundMoney() {
            return refundMoney;
        }

        public ArrayList<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        /**
         * Its fields overlap those of DetailsBean.GoodsListBean, but this one also has fee; the
         * two are distinct types.
         */
        public static class GoodsListBean {
            private String name;
            private String pic;
            private String skuName;
            private String price;
            private String fee;
            private String num;
            /**
             * A primitive boolean, so an absent value reads as false rather than null.
             */
            private boolean goodsNew;
            private String storeType;

            public String getName() {
                return name;
            }

            public String getPic() {
                return pic;
            }

            public String getSkuName() {
                return skuName;
            }

            public String getPrice() {
                return price;
            }

            public String getFee() {
                return fee;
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
        }
    }
}
