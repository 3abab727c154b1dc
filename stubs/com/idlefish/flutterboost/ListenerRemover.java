// Stand-in for FlutterBoost (com.idlefish.flutterboost, not served by any registry here): removes the listener it was given for.
package com.idlefish.flutterboost;

public interface ListenerRemover {
    void remove();
}
