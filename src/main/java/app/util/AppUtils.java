package app.util;

import com.belvovia.common.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * App facts (see BeanMapUtils) and foreground/background listeners kept per owner: registering
 * again for the same owner replaces its listener, unregistering the owner removes it.
 */
public class AppUtils {
    private static final Map<Object, Utils.AppStateListener> LISTENERS = new HashMap<>();

    protected AppUtils() {
    }

    public static String getAppName() {
        return BeanMapUtils.getAppName();
    }

    public static void registerAppStatusChangedListener(Object owner, Utils.AppStateListener listener) {
        synchronized (LISTENERS) {
            Utils.AppStateListener old = LISTENERS.put(owner, listener);
            if (old != null) {
                Utils.removeAppStateListener(old);
            }
        }
        Utils.addAppStateListener(listener);
    }

    public static void unregisterAppStatusChangedListener(Object owner) {
        Utils.AppStateListener listener;
        synchronized (LISTENERS) {
            listener = LISTENERS.remove(owner);
        }
        if (listener != null) {
            Utils.removeAppStateListener(listener);
        }
    }
}
