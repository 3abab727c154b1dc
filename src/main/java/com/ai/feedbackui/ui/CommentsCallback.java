/*
 * Handles the comment reply for one request, turning it into an entry in the activity's shared
 * list and counting it toward the batch total.
 */
package com.ai.feedbackui.ui;

import zendesk.model.RequestDetails;
import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import java.util.ArrayList;
import java.util.Collections;

import zendesk.support.CommentsResponse;
import zendesk.support.Request;

final class CommentsCallback extends ZendeskCallback<CommentsResponse> {
    final FeedbackHistoryActivity activity;
    final Request request;
    final ArrayList<Request> list;
    final boolean refresh;

    CommentsCallback(FeedbackHistoryActivity activity, Request request, ArrayList<Request> list, boolean refresh) {
        this.activity = activity;
        this.request = request;
        this.list = list;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(CommentsResponse response) {
        // Counted first on both success and error, so a failed fetch still moves loadedCount
        // toward the list size and never leaves the indicator running.
        activity.loadedCount++;
        RequestDetails requestDetails = new RequestDetails();
        requestDetails.setRequest(request);
        requestDetails.setCommentsResponse(response);
        activity.feedbackItems.add(requestDetails);
        // Re-sorted on every arrival because replies can come back in any order, which keeps the
        // list newest first.
        Collections.sort(activity.feedbackItems, new CommentUpdatedAtComparator());
        FeedbackHistoryActivity.onCommentsLoaded(activity, list, refresh);
    }

    @Override
    public void onError(ErrorResponse errorInfo) {
        activity.loadedCount++;
        FeedbackHistoryActivity.onCommentsLoaded(activity, list, refresh);
    }
}
