/*
 * Holds a support request and its comments response together; both start null and are set
 * independently through the setters.
 */
package zendesk.model;

import zendesk.support.CommentsResponse;
import zendesk.support.Request;

public final class RequestDetails {
    private Request request;
    private CommentsResponse commentsResponse;

    public CommentsResponse getCommentsResponse() {
        return commentsResponse;
    }

    public Request getRequest() {
        return request;
    }

    public void setCommentsResponse(CommentsResponse commentsResponse) {
        this.commentsResponse = commentsResponse;
    }

    public void setRequest(Request request) {
        this.request = request;
    }
}
