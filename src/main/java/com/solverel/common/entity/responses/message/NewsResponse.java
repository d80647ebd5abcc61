/*
 * One page of news: an int size and a list of nested ListBean items. Each item has a title,
 * content, path, an H5 URL, and creation and edit times, all as Strings.
 */
package com.solverel.common.entity.responses.message;

import java.util.List;

public class NewsResponse {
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
        private String path;
        /**
         * Spelled h5Url here, while BannerBean and SubjectBannerBean use h5url, so the casing
         * differs between these types.
         */
        private String h5Url;
        private String createtime;
        private String edittime;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getPath() {
            return path;
        }

        public String getH5Url() {
            return h5Url;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getEdittime() {
            return edittime;
        }
    }
}
