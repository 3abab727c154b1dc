// Stand-in for bugsnag-android (not served by any registry here): told of each error event before it is reported; returning false drops the event.
package com.bugsnag.android;

public interface OnErrorCallback {
    boolean onError(Event event);
}
