/*
 * RxJava 1 subscriber that forwards each item to doOnNext and each error to doOnError. After an
 * error or completion it unsubscribes itself, so subclasses only implement the two hooks.
 */
package subscriber;

import rx.Subscriber;

public abstract class CallbackSubscriber<T> extends Subscriber<T> {
    public CallbackSubscriber(){
        super();
    }

    public CallbackSubscriber(Subscriber<?> subscriber) {
        super(subscriber);
    }

    public CallbackSubscriber(Subscriber<?> subscriber, boolean shareSubscriptions) {
        super(subscriber, shareSubscriptions);
    }

    @Override
    public void onCompleted() {
        if (!isUnsubscribed()){
            unsubscribe();
        }
    }

    @Override
    public void onError(Throwable e) {
        // The trace is printed before the subclass hook runs, and unsubscribing happens only after
        // the hook returns.
        e.printStackTrace();
        doOnError(e);
        if (!isUnsubscribed()){
            unsubscribe();
        }
    }

    @Override
    public void onNext(T t) {
        doOnNext(t);
    }

    public abstract void doOnNext(T t);

    public abstract void doOnError(Throwable e);
}
