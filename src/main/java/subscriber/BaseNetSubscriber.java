package subscriber;

/**
 * Subscriber for network calls: items go to doOnNext, failures to doOnError (see
 * CallbackSubscriber).
 */
public abstract class BaseNetSubscriber<T> extends CallbackSubscriber<T> {
}
