/*
 * A page of notices: a size next to a list whose entries each have a title, content, release time,
 * an H5 page link and a reference id.
 */
package com.solverel.common.entity;

import java.util.List;

public class CouponNewsBean {
    /**
     * An int, so it reads 0 when absent, and it is not computed from list.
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
        private String title;
        private String content;
        private String releasetime;
        private String h5Url;
        private String refId;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getReleasetime() {
            return releasetime;
        }

        public String getH5Url() {
            return h5Url;
        }

        public String getRefId() {
            return refId;
        }
    }
}
