/*
 * Read-only nested structure: a size string and a list of ListBean entries, each with six String
 * fields and a list of PathBean objects that each wrap one path string. Nothing in these classes
 * assigns a field, so any value must be filled in from outside by reflection, and absent ones stay
 * null.
 */
package com.solverel.common.entity;

import java.util.List;

public class GoodsEvaluateCommentsBean {
    /**
     * Kept as a String, not a number, so callers must parse it if they need a count.
     */
    private String size;
    private List<ListBean> list;

    public String getSize() {
        return size;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String picturePath;
        private String storeName;
        private String ctime;
        private String memo;
        private String skuname;
        private String reMemo;
        /**
         * Reading the n-th path of an entry takes getPath().get(n).getPath(), and each level may
         * be null.
         */
        private List<PathBean> path;

        public String getPicturePath() {
            return picturePath;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getCtime() {
            return ctime;
        }

        public String getMemo() {
            return memo;
        }

        public String getSkuname() {
            return skuname;
        }

        public String getReMemo() {
            return reMemo;
        }

        public List<PathBean> getPath() {
            return path;
        }

        public static class PathBean {
            private String path;

            public String getPath() {
                return path;
            }
        }
    }
}
