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
