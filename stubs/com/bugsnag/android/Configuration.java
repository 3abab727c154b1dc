// Stand-in for bugsnag-android (not served by any registry here): how errors are reported: app version, error types and the callbacks run on each event.
package com.bugsnag.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Configuration {

    private final ErrorTypes enabledErrorTypes = new ErrorTypes();
    private final List<OnErrorCallback> onErrorCallbacks = new ArrayList<>();
    private String appVersion;

    /** A configuration for the app (no API key nor endpoint is read here: nothing is sent). */
    public static Configuration load(Context context) {
        return new Configuration();
    }

    public ErrorTypes getEnabledErrorTypes() {
        return enabledErrorTypes;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void addOnError(OnErrorCallback callback) {
        onErrorCallbacks.add(callback);
    }

    List<OnErrorCallback> getOnErrorCallbacks() {
        return onErrorCallbacks;
    }
}
