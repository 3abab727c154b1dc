// Stand-in for FlutterBoost (com.idlefish.flutterboost, not served by any registry here): told of an event sent to the platform side under a key.
package com.idlefish.flutterboost;

import java.util.Map;

public interface EventListener {
    void onEvent(String key, Map<String, Object> args);
}
