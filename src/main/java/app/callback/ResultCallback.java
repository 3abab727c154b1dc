/*
 * Callback that reports an operation's success with code, description and result, or its failure.
 */
package app.callback;

public interface ResultCallback<T> {
    void onSuccess(int code, String desc, T t);

    void onError(int code, String desc);
}
