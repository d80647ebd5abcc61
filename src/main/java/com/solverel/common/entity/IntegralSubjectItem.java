/*
 * Two-level read-only structure: a size string and a list of groups, each group holding a time
 * string and a list of detail entries with memo, score and ctime.
 */
package com.solverel.common.entity;

import java.util.List;

public class IntegralSubjectItem {
    private String size;
    private List<ListBean> list;

    public String getSize() {
        return size;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String time;
        private List<StoreScoreDetailDtoListBean> storeScoreDetailDtoList;

        public String getTime() {
            return time;
        }

        public List<StoreScoreDetailDtoListBean> getStoreScoreDetailDtoList() {
            return storeScoreDetailDtoList;
        }

        public static class StoreScoreDetailDtoListBean {
            private String memo;
            /**
             * The score is a String, so summing or comparing entries needs parsing each one, and a
             * null passed to a parser such as Integer.parseInt throws.
             */
            private String score;
            private String ctime;

            public String getMemo() {
                return memo;
            }

            public String getScore() {
                return score;
            }

            public String getCtime() {
                return ctime;
            }
        }
    }
}
