// Stand-in for the Zendesk SDK (not served by any registry here): the messaging step that hands a list of items to a callback.
package zendesk.classic.messaging;

import java.util.List;

import zendesk.core.Callback;

public final class MessagingItemsDispatcher {

    /** Hands the items to the callback. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void dispatchItems(MessagingItemsDispatcher owner, List<?> items, Callback<?> callback) {
        if (callback != null) {
            ((Callback) callback).onSuccess(items);
        }
    }
}
