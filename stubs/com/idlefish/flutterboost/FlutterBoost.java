// Stand-in for FlutterBoost (com.idlefish.flutterboost, not served by any registry here): the event hub between Flutter pages and the platform, and the cached engine the pages share (the engine stand-in: the app's plugins' channels, no Dart). Listeners are kept by key; events sent to Flutter have no Flutter side to reach here, and are only logged.
package com.idlefish.flutterboost;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FlutterBoost {

    private static final FlutterBoost INSTANCE = new FlutterBoost();

    private final Map<String, List<EventListener>> listeners = new HashMap<>();
    private io.flutter.embedding.engine.FlutterEngine engine;

    private FlutterBoost() {
    }

    public static FlutterBoost instance() {
        return INSTANCE;
    }

    public ListenerRemover addEventListener(final String key, final EventListener listener) {
        synchronized (listeners) {
            List<EventListener> list = listeners.get(key);
            if (list == null) {
                list = new ArrayList<>();
                listeners.put(key, list);
            }
            list.add(listener);
        }
        return new ListenerRemover() {
            @Override
            public void remove() {
                synchronized (listeners) {
                    List<EventListener> list = listeners.get(key);
                    if (list != null) {
                        list.remove(listener);
                    }
                }
            }
        };
    }

    /** The activity on top of the app's stack, as the app's activity list knows it; null when none is live. */
    public android.app.Activity currentActivity() {
        return com.belvovia.common.utils.Utils.getTopActivity();
    }

    /** The cached engine; the first page to open starts it (the app runs no FlutterBoost setup of its own). */
    public synchronized io.flutter.embedding.engine.FlutterEngine getEngine() {
        if (engine == null) {
            engine = new io.flutter.embedding.engine.FlutterEngine(com.belvovia.common.utils.Utils.getApp());
        }
        return engine;
    }

    public void sendEventToFlutter(String key, Map<String, Object> args) {
        Log.d("FlutterBoost", "no Flutter here; event " + key + " not sent");
    }
}
