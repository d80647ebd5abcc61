/*
 * A list of shops with a size value. Each ListBean carries a shop's store id, name, path, address,
 * business scope, reason and numeric status. Callers only read them, since nothing here has a
 * setter.
 */
package com.solverel.common.entity.responses.user;

import java.util.List;

public class MyVipEntity {
    /**
     * Kept as a String, unlike the int size of SubUserResponse and WitnessTogether, so arithmetic
     * on it needs parsing first.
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
        private String storeId;
        private String name;
        private String path;
        private String addr;
        private String mgrscope;
        private String reason;
        /**
         * A primitive int, so it reads 0 whenever no value was set.
         */
        private int status;

        public String getStoreId() {
            return storeId;
        }

        public String getName() {
            return name;
        }

        public String getPath() {
            return path;
        }

        public String getAddr() {
            return addr;
        }

        public String getMgrscope() {
            return mgrscope;
        }

        public String getReason() {
            return reason;
        }

        public int getStatus() {
            return status;
        }
    }
}
