// Stand-in for the Zendesk SDK (not served by any registry here): the messaging step that hands a list of items to a callback.
package zendesk.classic.messaging;

import java.util.List;

import zendesk.core.Callback;

public final class eooeies_1743164323807_0OO0O00o {

    /** Hands the items to the callback. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void eooeies_1743164323807_0o00OOoOo(eooeies_1743164323807_0OO0O00o owner, List<?> items, Callback<?> callback) {
        if (callback != null) {
            ((Callback) callback).onSuccess(items);
        }
    }
}
