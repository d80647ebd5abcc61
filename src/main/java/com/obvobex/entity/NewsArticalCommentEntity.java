package com.obvobex.entity;

import java.util.List;

/**
 * One page of comments: the size and total counts plus the comment list. Each comment has a store
 * picture and name, a comment time, its content, a reply flag and the reply text, all held as
 * strings.
 */
public class NewsArticalCommentEntity {
    private int size;
    private int total;
    private List<ListBean> list;

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String storePic;
        private String storeName;
        private String commentTime;
        private String content;
        /**
         * isReply is a string, not a boolean, so callers must compare its text.
         */
        private String isReply;
        private String replyContent;

        public String getStorePic() {
            return storePic;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getCommentTime() {
            return commentTime;
        }

        public String getContent() {
            return content;
        }

        public String getIsReply() {
            return isReply;
        }

        public String getReplyContent() {
            return replyContent;
        }
    }
}
