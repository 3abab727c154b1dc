/*
 * Newest first: swapping the arguments reverses the ascending order of update times.
 */
package com.ai.feedbackui.ui;

import java.util.Comparator;

import zendesk.support.Request;

/**
 * 时间倒序
 */
final class UpdatedAtComparator implements Comparator<Request> {
    @Override
    public int compare(Request o1, Request o2) {
        return o2.getUpdatedAt().compareTo(o1.getUpdatedAt());
    }
}
