/*
 * Declares three no-argument hooks for a request starting, succeeding and failing.
 */
package dialog;

public interface RequestCallback {
    void onFailed();

    void onStart();

    void onSuccess();
}
