/*
 * Holds one page of news-material articles, as Gson reads it from getNewsMaterialList's data. Each
 * entry has a list of picture paths where the collect and comment entities have a single picPath.
 */
package com.obvobex.entity;

import java.util.List;

public class NewsMaterailEntity {
    private int size;
    private List<ListBean> list;

    public int getSize() {
        return size;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String articleId;
        private int coverPicType;
        private List<String> picList;
        private String publishDate;
        private String title;
        private int viewCount;

        public String getArticleId() {
            return articleId;
        }

        public int getCoverPicType() {
            return coverPicType;
        }

        public List<String> getPicList() {
            return picList;
        }

        public String getPublishDate() {
            return publishDate;
        }

        public String getTitle() {
            return title;
        }

        public int getViewCount() {
            return viewCount;
        }

        /**
         * setViewCount is the only setter in these entities, so viewCount is the one field a
         * caller can change after Gson has filled it.
         */
        public void setViewCount(int viewCount) {
            this.viewCount = viewCount;
        }
    }
}
