/*
 * Holds one page of news-material messages, as Gson reads it from getNewsMaterialMsgList's data.
 * Each entry holds a title, content, a release time kept as a String, a refId and an h5Url, none
 * of them parsed further here.
 */
package com.obvobex.entity;

import java.util.List;

public class NewsMaterailMsgEntity {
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
        private String refId;
        private String h5Url;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getReleasetime() {
            return releasetime;
        }

        public String getRefId() {
            return refId;
        }

        public String getH5Url() {
            return h5Url;
        }
    }
}
