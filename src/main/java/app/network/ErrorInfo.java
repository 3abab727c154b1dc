package app.network;

/**
 * What a failed call hands to ResponseCallback.onError.
 */
public interface ErrorInfo {
}
