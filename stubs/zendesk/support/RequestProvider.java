// Stand-in for the Zendesk SDK (not served by any registry here): the tickets of this device's user. No Zendesk server is reached here, so the store holds no tickets: asking for the comments of a ticket it does not hold answers an error.
package zendesk.support;

import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class RequestProvider {

    private final Map<String, Request> requests = new LinkedHashMap<>();

    RequestProvider() {
    }

    /** Files the ticket in this store under the next id and hands it back. */
    public void createRequest(CreateRequest createRequest, ZendeskCallback<Request> callback) {
        Request request = new Request();
        synchronized (requests) {
            request.id = String.valueOf(requests.size() + 1);
            requests.put(request.id, request);
        }
        request.subject = createRequest.getSubject();
        request.description = createRequest.getDescription();
        request.createdAt = new java.util.Date();
        request.updatedAt = request.createdAt;
        request.publicUpdatedAt = request.createdAt;
        if (createRequest.getCustomFields() != null) {
            request.customFields = new ArrayList<>(createRequest.getCustomFields());
        }
        if (callback != null) {
            callback.onSuccess(request);
        }
    }

    /** Every ticket this store holds, oldest first. */
    public void getAllRequests(ZendeskCallback<java.util.List<Request>> callback) {
        if (callback == null) {
            return;
        }
        synchronized (requests) {
            callback.onSuccess(new ArrayList<>(requests.values()));
        }
    }

    public void getComments(final String requestId, ZendeskCallback<CommentsResponse> callback) {
        Request request = requestId == null ? null : requests.get(requestId);
        if (callback == null) {
            return;
        }
        if (request == null) {
            callback.onError(new ErrorResponse() {
                @Override
                public String getReason() {
                    return "No ticket " + requestId;
                }
            });
            return;
        }
        callback.onSuccess(new CommentsResponse(new ArrayList<>(request.comments), new ArrayList<User>()));
    }
}
