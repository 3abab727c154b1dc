package registry;

import android.os.Build;
import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

/**
 * Chooses an implementation of an interface by the device's API level. Subclasses register
 * implementation class names with the lowest API level each needs; build() returns an instance
 * of the one with the highest level the device meets, or the default when none can be made.
 */
public abstract class ServiceRegistryBase<T> {
    private static final String TAG = "ServiceRegistryBase";

    private final Class<T> serviceType;
    private final T defaultService;
    private final Map<Integer, String> implementations = new TreeMap<>();

    protected ServiceRegistryBase(Class<T> serviceType, T defaultService) {
        this.serviceType = serviceType;
        this.defaultService = defaultService;
    }

    protected final void register(int minApiLevel, String className) {
        implementations.put(minApiLevel, className);
    }

    public final T build() {
        T chosen = defaultService;
        for (Map.Entry<Integer, String> entry : implementations.entrySet()) {
            if (Build.VERSION.SDK_INT < entry.getKey()) {
                break;
            }
            try {
                Class<? extends T> clazz = Class.forName(entry.getValue()).asSubclass(serviceType);
                chosen = clazz.getDeclaredConstructor().newInstance();
            } catch (Exception | LinkageError e) {
                Log.w(TAG, "cannot use " + entry.getValue(), e);
            }
        }
        return chosen;
    }
}
