package app.network;

/**
 * Result of an asynchronous call: onSuccess with the response, or onError.
 */
public abstract class ResponseCallback<T> {
    public abstract void onSuccess(T response);

    public abstract void onError(ErrorInfo errorInfo);
}
