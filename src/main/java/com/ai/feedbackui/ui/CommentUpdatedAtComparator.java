/*
 * Orders request details newest first by comparing each wrapped request's update time with the
 * arguments swapped.
 */
package com.ai.feedbackui.ui;

import java.util.Comparator;

import zendesk.model.RequestDetails;

final class CommentUpdatedAtComparator implements Comparator<RequestDetails> {
    @Override
    public int compare(RequestDetails o1, RequestDetails o2) {
        return o2.getRequest().getUpdatedAt().compareTo(o1.getRequest().getUpdatedAt());
    }
}
