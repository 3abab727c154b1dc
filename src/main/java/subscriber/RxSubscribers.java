/*
 * Gives subscriber.CallbackSubscriber two more names, the outer abstract class and its nested one,
 * whose constructors pass their arguments straight to the parent's matching constructor.
 */
package subscriber;

/**
 * CallbackSubscriber under another name; RxSubscribers.CallbackSubscriber is a third one.
 */
public abstract class RxSubscribers<T> extends subscriber.CallbackSubscriber<T> {

    /**
     * The parent is written with its package because, inside this body, the plain name
     * CallbackSubscriber means this nested class.
     */
    public abstract static class CallbackSubscriber<T> extends subscriber.CallbackSubscriber<T> {
        public CallbackSubscriber() {
            super();
        }

        public CallbackSubscriber(rx.Subscriber<?> subscriber) {
            super(subscriber);
        }

        public CallbackSubscriber(rx.Subscriber<?> subscriber, boolean shareSubscriptions) {
            super(subscriber, shareSubscriptions);
        }
    }
}
