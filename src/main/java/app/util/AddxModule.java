package app.util;

import android.content.pm.ApplicationInfo;

/**
 * Facts about the running app module.
 */
public final class AddxModule {
    private AddxModule() {
    }

    /** True when the app is a debuggable build. */
    public static boolean isAppDebug() {
        return (BeanMapUtils.getApp().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
