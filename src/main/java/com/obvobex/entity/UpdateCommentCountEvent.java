/*
 * Immutable carrier of one comment count, fixed when constructed and only read afterwards.
 */
package com.obvobex.entity;

public class UpdateCommentCountEvent {
    private int commentCount;

    public UpdateCommentCountEvent(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getCommentCount() {
        return commentCount;
    }
}
