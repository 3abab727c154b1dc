// Stand-in for com.blankj:rxbus (not served by any registry here): a tagged event bus on RxJava 1; post/postSticky deliver on the main thread to every subscription whose tag matches and whose Callback type accepts the event.
package com.blankj.rxbus;

import android.util.Log;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public final class RxBus {

    private static final String TAG = "RxBus";
    private static final RxBus DEFAULT = new RxBus();

    private final Subject<Message, Message> bus = new SerializedSubject<>(PublishSubject.<Message>create());
    private final Map<Object, List<Subscription>> subscriptions = new HashMap<>();
    private final Map<String, Message> stickies = new HashMap<>();

    public static RxBus getDefault() {
        return DEFAULT;
    }

    /** Posts an event without tag: it reaches the subscriptions made without tag. */
    public void post(Object event) {
        post(event, "");
    }

    public void post(Object event, String tag) {
        if (event == null || tag == null) {
            Log.e(TAG, "event and tag must not be null");
            return;
        }
        bus.onNext(new Message(event, tag));
    }

    /** Posts like {@link #post(Object, String)} and keeps the event as the last one of its type and tag. */
    public void postSticky(Object event, String tag) {
        if (event == null || tag == null) {
            Log.e(TAG, "event and tag must not be null");
            return;
        }
        Message message = new Message(event, tag);
        synchronized (stickies) {
            // Nothing in this stub reads the stored sticky events back, whereas the library hands
            // the last stored one to a sticky subscription when it is made.
            stickies.put(event.getClass().getName() + "#" + tag, message);
        }
        bus.onNext(message);
    }

    public <T> void subscribe(Object subscriber, Callback<T> callback) {
        subscribe(subscriber, "", callback);
    }

    public <T> void subscribe(Object subscriber, final String tag, final Callback<T> callback) {
        if (subscriber == null || tag == null || callback == null) {
            Log.e(TAG, "subscriber, tag and callback must not be null");
            return;
        }
        final Class<?> type = eventType(callback);
        Subscription subscription = bus
                .filter(new Func1<Message, Boolean>() {
                    @Override
                    public Boolean call(Message message) {
                        return tag.equals(message.tag) && type.isInstance(message.event);
                    }
                })
                .onBackpressureBuffer()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Message>() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public void call(Message message) {
                        try {
                            callback.onEvent((T) message.event);
                        } catch (RuntimeException e) {
                            Log.e(TAG, "callback of tag \"" + tag + "\" failed", e);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.e(TAG, "bus error", throwable);
                    }
                });
        synchronized (subscriptions) {
            List<Subscription> list = subscriptions.get(subscriber);
            if (list == null) {
                list = new ArrayList<>();
                subscriptions.put(subscriber, list);
            }
            list.add(subscription);
        }
    }

    /** Ends every subscription made with this subscriber. */
    public void unregister(Object subscriber) {
        List<Subscription> list;
        synchronized (subscriptions) {
            list = subscriptions.remove(subscriber);
        }
        if (list == null) {
            return;
        }
        for (Subscription subscription : list) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }

    /** The T of the callback's class (Callback<DeviceBean> gives DeviceBean); Object when it can't be read. */
    private static Class<?> eventType(Callback<?> callback) {
        Class<?> c = callback.getClass();
        while (c != null && c != Object.class) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType
                    && ((ParameterizedType) superType).getRawType() == Callback.class) {
                Type arg = ((ParameterizedType) superType).getActualTypeArguments()[0];
                if (arg instanceof ParameterizedType) {
                    arg = ((ParameterizedType) arg).getRawType();
                }
                return arg instanceof Class ? (Class<?>) arg : Object.class;
            }
            c = c.getSuperclass();
        }
        return Object.class;
    }

    private static final class Message {
        final Object event;
        final String tag;

        Message(Object event, String tag) {
            this.event = event;
            this.tag = tag;
        }
    }

    public abstract static class Callback<T> {
        public abstract void onEvent(T t);
    }
}
