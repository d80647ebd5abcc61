/*
 * One batch of cash records: a size string and the entries, each with a type, detail and reference
 * ids, date, description, money text and a click flag.
 */
package com.solverel.ui.mine.balance.bean;

import java.util.List;

public class TradeCashResponse {
    private String size;
    private List<ListBean> list;

    public String getSize() {
        return size;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String type;
        private String detailId;
        private String refId;
        private String date;
        private String desc;
        private String moneyDesc;
        /**
         * A primitive, so it reads false when it is never set.
         */
        private boolean click;

        public String getType() {
            return type;
        }

        public String getDetailId() {
            return detailId;
        }

        public String getRefId() {
            return refId;
        }

        public String getDate() {
            return date;
        }

        public String getDesc() {
            return desc;
        }

        public String getMoneyDesc() {
            return moneyDesc;
        }

        public boolean isClick() {
            return click;
        }
    }
}
