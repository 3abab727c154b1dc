// Stand-in for bugsnag-android (not served by any registry here): a module of the SDK's internals, loaded in the background (nothing to load here).
package com.bugsnag.android.internal.dag;

public class DependencyModule {

    public static void resolveProperties(DependencyModule module) {
    }
}
