/*
 * Static helpers built around the running Application. getApp finds it once through ActivityThread
 * and caches it, and the package, name, version and listener helpers all go through it. The
 * process and location checks take the caller's Context instead. mapToBeanByField builds an object
 * by reflection: for each key it tries a public setter, then a declared field matched by name or
 * by @JSONField name, and convert adjusts numbers and nulls to the target type.
 */
package app.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.alibaba.fastjson.annotation.JSONField;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

/**
 * App-wide helpers: the application object and its package facts, the main-thread handler,
 * location and process checks, and filling a bean from a map.
 */
public final class BeanMapUtils {

    /** Handler of the main looper, shared by every caller. */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The same Handler object as mainHandler, so posts through either name go into one main-thread
     * queue.
     */
    public static final Handler handler = mainHandler;

    /**
     * Cached after the first successful lookup and guarded by getApp's lock.
     */
    private static Application sApp;

    private BeanMapUtils() {
    }

    /**
     * The running Application, taken from the process's ActivityThread.
     */
    public static synchronized Application getApp() {
        // Looked up only once; later calls return the cached object without using reflection.
        if (sApp == null) {
            try {
                Class<?> activityThread = Class.forName("android.app.ActivityThread");
                Method currentApplication = activityThread.getMethod("currentApplication");
                sApp = (Application) currentApplication.invoke(null);
            } catch (Exception e) {
                throw new IllegalStateException("no Application available", e);
            }
            // A null result is never cached, so the next call tries the lookup again.
            if (sApp == null) {
                throw new IllegalStateException("no Application available");
            }
        }
        return sApp;
    }

    public static boolean isLocationEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return false;
        }
        // API 28 and up answer with the system-wide location switch. Older versions count location
        // as on when either the GPS or the network provider is enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return lm.isLocationEnabled();
        }
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * True when this process carries the package's own name (not a ":sub" process).
     */
    public static boolean isMainProcess(Context context) {
        // Example: package "pkg" running in process "pkg:push" gives false; in process "pkg" it
        // gives true.
        return context.getPackageName().equals(currentProcessName(context));
    }

    private static String currentProcessName(Context context) {
        // API 28 and up report the process name directly; older versions search the running
        // processes for this pid.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> infos = am.getRunningAppProcesses();
            if (infos != null) {
                int pid = Process.myPid();
                for (ActivityManager.RunningAppProcessInfo info : infos) {
                    if (info.pid == pid) {
                        return info.processName;
                    }
                }
            }
        }
        // When no entry matches, the package name is returned, so isMainProcess then answers true.
        return context.getPackageName();
    }

    public static String getAppPackageName() {
        return getApp().getPackageName();
    }

    public static String getAppName() {
        Application app = getApp();
        ApplicationInfo info = app.getApplicationInfo();
        CharSequence label = app.getPackageManager().getApplicationLabel(info);
        // A missing label gives an empty string rather than null.
        return label == null ? "" : label.toString();
    }

    public static String getAppVersionName() {
        PackageInfo pi = packageInfo();
        // Empty string when the package info or its version name is missing.
        return pi == null || pi.versionName == null ? "" : pi.versionName;
    }

    public static int getAppVersionCode() {
        PackageInfo pi = packageInfo();
        // -1 means the package info could not be read.
        return pi == null ? -1 : pi.versionCode;
    }

    /** Foreground/background listener kept per owner; see AppUtils. */
    public static void registerAppStatusChangedListener(Object owner, com.belvovia.common.utils.Utils.AppStateListener listener) {
        // Uses the same per-owner registry as AppUtils, so an owner registered here can be removed
        // through either class.
        AppUtils.registerAppStatusChangedListener(owner, listener);
    }

    public static void unregisterAppStatusChangedListener(Object owner) {
        AppUtils.unregisterAppStatusChangedListener(owner);
    }

    private static PackageInfo packageInfo() {
        Application app = getApp();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Null lets the version getters return their defaults.
            return null;
        }
    }

    /**
     * Builds a clazz instance and fills it from map: each key goes to the setter "set" + key,
     * else to the field of that name or whose @JSONField name is the key. Unknown keys are skipped.
     */
    public static Object mapToBeanByField(Map<String, ?> map, Class<?> clazz) throws Exception {
        // Needs a no-argument constructor that reflection can reach. Any reflective failure here
        // or in the setters propagates to the caller.
        Object bean = clazz.getDeclaredConstructor().newInstance();
        // A null map yields the new instance with only its default values.
        if (map == null) {
            return bean;
        }
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            // Null and empty keys are skipped because the setter name is built from the key's
            // first character.
            if (key == null || key.isEmpty()) {
                continue;
            }
            // A setter wins over a field: for key "id", a public setId is called and the field id
            // is left alone.
            if (!invokeSetter(bean, clazz, key, value)) {
                Field field = findField(clazz, key);
                if (field != null) {
                    // Lets private fields be written.
                    field.setAccessible(true);
                    field.set(bean, convert(value, field.getType()));
                }
            }
        }
        return bean;
    }

    private static boolean invokeSetter(Object bean, Class<?> clazz, String key, Object value) throws Exception {
        // Example: key "userName" gives "setUserName"; only the first letter is upper-cased.
        String name = "set" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
        // Only public methods, inherited ones included, are searched. The first one-parameter
        // match is used, with no check of the value's type.
        for (Method m : clazz.getMethods()) {
            if (m.getName().equals(name) && m.getParameterTypes().length == 1) {
                m.invoke(bean, convert(value, m.getParameterTypes()[0]));
                return true;
            }
        }
        return false;
    }

    private static Field findField(Class<?> clazz, String key) {
        // Walks from clazz up through its superclasses, stopping before Object, so inherited
        // fields are found too.
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                JSONField json = f.getAnnotation(JSONField.class);
                // Matches either the Java field name or the @JSONField name; key "user_id" finds a
                // field userId annotated with name "user_id".
                if (f.getName().equals(key) || (json != null && key.equals(json.name()))) {
                    return f;
                }
            }
        }
        return null;
    }

    private static Object convert(Object value, Class<?> type) {
        if (value instanceof Number) {
            Number n = (Number) value;
            // Numbers are narrowed or widened to the target type; a Double 3.7 for an int becomes
            // 3, and 12L for a String becomes "12".
            if (type == int.class || type == Integer.class) return n.intValue();
            if (type == long.class || type == Long.class) return n.longValue();
            if (type == double.class || type == Double.class) return n.doubleValue();
            if (type == float.class || type == Float.class) return n.floatValue();
            if (type == short.class || type == Short.class) return n.shortValue();
            if (type == String.class) return n.toString();
        }
        // Reflection cannot set null into a primitive, so null becomes false for boolean and an
        // Integer zero for the other primitives.
        if (value == null && type.isPrimitive()) {
            return type == boolean.class ? Boolean.FALSE : (Object) 0;
        }
        // Any other value passes through unchanged, so a mismatched type fails in the reflective
        // call.
        return value;
    }

    /**
     * The application's launcher icon drawn at its own size and encoded as PNG in Base64 without
     * line breaks; an icon without a size is drawn at 96x96.
     */
    public static String getAppIconBase64(Context context) {
        android.graphics.drawable.Drawable icon = context.getApplicationInfo().loadIcon(context.getPackageManager());
        // An icon with no intrinsic size reports a non-positive value, hence the 96 fallback; a
        // 144x144 icon yields a 144x144 bitmap.
        int width = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : 96;
        int height = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : 96;
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
        // Setting bounds equal to the bitmap size makes the drawable fill it exactly.
        icon.setBounds(0, 0, width, height);
        icon.draw(canvas);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        // NO_WRAP leaves out the line breaks that the default Base64 flags insert every 76
        // characters.
        return android.util.Base64.encodeToString(out.toByteArray(), android.util.Base64.NO_WRAP);
    }
}
