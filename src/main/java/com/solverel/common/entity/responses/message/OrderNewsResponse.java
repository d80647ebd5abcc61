/*
 * One page of order messages, shaped like NewsResponse. Each item also carries a refId, a store
 * name and a goodsNew flag, and has no H5 URL or edit time.
 */
package com.solverel.common.entity.responses.message;

import java.util.List;

public class OrderNewsResponse {
    private int size;
    private List<ListBean> list;

    public int getSize() {
        return size;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * A separate nested class from NewsResponse.ListBean despite the same simple name, so refer to
     * it as OrderNewsResponse.ListBean wherever both are in scope.
     */
    public static class ListBean {
        private String refId;
        private String title;
        private String content;
        private String path;
        private String storeName;
        private String createtime;
        private boolean goodsNew;

        public String getRefId() {
            return refId;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getPath() {
            return path;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getCreatetime() {
            return createtime;
        }

        public boolean isGoodsNew() {
            return goodsNew;
        }
    }
}
