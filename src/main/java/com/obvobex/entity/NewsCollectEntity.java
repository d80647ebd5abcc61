/*
 * Holds one page of collected news articles, as Gson reads it from the data getNewsCollectList
 * returns. Field names must match the JSON keys, since nothing maps them. A missing list stays
 * null rather than empty, and size comes from the JSON, not from list.size().
 */
package com.obvobex.entity;

import java.util.List;

public class NewsCollectEntity {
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
        private String coverPicType;
        private String picPath;
        private String title;
        private String publishDate;
        private int viewCount;

        public String getArticleId() {
            return articleId;
        }

        public String getCoverPicType() {
            return coverPicType;
        }

        public String getPicPath() {
            return picPath;
        }

        public String getTitle() {
            return title;
        }

        public String getPublishDate() {
            return publishDate;
        }

        public int getViewCount() {
            return viewCount;
        }
    }
}
