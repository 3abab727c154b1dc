// Stand-in for the Zendesk SDK (not served by any registry here): a callback handed a result.
package zendesk.core;

public interface Callback<T> {
    void onSuccess(T result);
}
