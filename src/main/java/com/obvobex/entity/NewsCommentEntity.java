/*
 * Holds one page of news comments, as Gson reads it from the data getNewsCommentList returns. Each
 * ListBean carries a comment together with the article it belongs to, plus reply and store fields.
 */
package com.obvobex.entity;

import java.util.List;

public class NewsCommentEntity {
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
        private String commentId;
        private String commentTime;
        private String content;
        private String coverPicType;
        /**
         * isReply is a String flag kept as sent. replyContent comes alongside it, and either stays
         * null when its key is absent from the JSON.
         */
        private String isReply;
        private String picPath;
        private String replyContent;
        private String storeName;
        private String storePic;
        private String title;
        /**
         * viewCount is the only int in ListBean: a missing key leaves it 0, while the String
         * fields stay null.
         */
        private int viewCount;

        public String getArticleId() {
            return articleId;
        }

        public String getCommentId() {
            return commentId;
        }

        public String getCommentTime() {
            return commentTime;
        }

        public String getContent() {
            return content;
        }

        public String getCoverPicType() {
            return coverPicType;
        }

        public String getIsReply() {
            return isReply;
        }

        public String getPicPath() {
            return picPath;
        }

        public String getReplyContent() {
            return replyContent;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getStorePic() {
            return storePic;
        }

        public String getTitle() {
            return title;
        }

        public int getViewCount() {
            return viewCount;
        }
    }
}
