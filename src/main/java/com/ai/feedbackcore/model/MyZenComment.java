package com.ai.feedbackcore.model;

import java.io.Serializable;

import zendesk.support.CommentResponse;

/**
 * Serializable snapshot of a Zendesk comment, kept with the cached ticket history. A null comment
 * gives a snapshot whose author is null.
 */
public class MyZenComment implements Serializable {
    private Long authorId;

    public MyZenComment(CommentResponse comment) {
        if (comment != null) {
            authorId = comment.getAuthorId();
        }
    }

    public Long getAuthorId() {
        return authorId;
    }
}
