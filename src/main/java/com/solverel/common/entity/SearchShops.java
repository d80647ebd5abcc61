/*
 * Read-only result list in which each entry carries keyword, des, goodsId, goodsName, a goodsNo
 * flag and a nested FirstCategoryBean with cid and text.
 */
package com.solverel.common.entity;

import java.util.List;

public class SearchShops {
    /**
     * getOutCome returns this list itself, or null when none was set.
     */
    private List<OutComeBean> outCome;

    public List<OutComeBean> getOutCome() {
        return outCome;
    }

    public static class OutComeBean {
        private String keyword;
        private String des;
        private String goodsId;
        private String goodsName;
        /**
         * Primitive boolean, so an entry without this value reads as false rather than null.
         */
        private boolean goodsNo;
        /**
         * May be null, so check it before calling getCid or getText.
         */
        private FirstCategoryBean firstCategory;

        public String getKeyword() {
            return keyword;
        }

        public String getDes() {
            return des;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public boolean isGoodsNo() {
            return goodsNo;
        }

        public FirstCategoryBean getFirstCategory() {
            return firstCategory;
        }

        public static class FirstCategoryBean {
            private String cid;
            private String text;

            public String getCid() {
                return cid;
            }

            public String getText() {
                return text;
            }
        }
    }
}
