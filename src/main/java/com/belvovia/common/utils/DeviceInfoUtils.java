/*
 * Reads device and system facts through static methods: platform feature flags, build fields,
 * locale data, memory state and screen size. No state is kept between calls, and the methods that
 * take a Context query it afresh each time.
 */
package com.belvovia.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.util.Locale;

public final class DeviceInfoUtils {

    /**
     * Logs six telephony-related feature flags in one debug line under the tag
     * "PhoneHardwareUtil", but the result depends only on FEATURE_TELEPHONY.
     */
    public static boolean isContainsTelephonyFeature(Context context){
        PackageManager pm=context.getPackageManager();
        Log.d("PhoneHardwareUtil",
                "FEATURE_TELEPHONY:"+pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)
                +"--FEATURE_TELEPHONY_EUICC:"+pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY_EUICC)
                +"--FEATURE_TELEPHONY_CDMA:"+pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY_CDMA)
                +"--FEATURE_TELEPHONY_GSM:"+pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY_GSM)
                +"--FEATURE_TELEPHONY_IMS:"+pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY_IMS)
                +"--FEATURE_TELEPHONY_MBMS:"+pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY_MBMS)
        );
        return pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }

    public static boolean isContainsCameraAutoFocusFeature(Context context){
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_AUTOFOCUS);
    }

    public static boolean isHarmonyOs() {
        try {
            // Looks up a class by reflection, with one package segment taken from
            // BuildConfig.lowerKey, and calls its static getOsBrand method; for a static method
            // the receiver passed to invoke is ignored.
            Class<?> buildExClass = Class.forName("com." + BuildConfig.lowerKey + ".system.BuildEx");
            Object osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass);
            return "harmony".equalsIgnoreCase(osBrand.toString());
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * 获取设备厂商，如Xiaomi
     *
     * @return 设备厂商
     */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * 获取系统版本号
     *
     * @return 系统版本号
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 获取系统当前使用的语言
     *
     * @return 当前语言
     */
    public static String getSystemLanguage() {
        // Only the language code is returned, so en_US and en_GB both give "en".
        return Locale.getDefault().getLanguage();
    }

    /**
     * 获取系统支持的语言
     *
     * @return 支持的语言
     */
    public static Locale[] getSystemLanguageList() {
        return Locale.getAvailableLocales();
    }

    /**
     * 获取手机型号
     *
     * @return 手机型号
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }
    /**
     * True on a device the system marks as low-RAM, or while the system reports low memory.
     */
    public static boolean isLowMemory(Context context) {
        android.app.ActivityManager am = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // With no activity manager available, the device is treated as not low on memory.
        if (am == null) {
            return false;
        }
        android.app.ActivityManager.MemoryInfo info = new android.app.ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        // isLowRamDevice is fixed for the device, while lowMemory is a snapshot taken by the
        // getMemoryInfo call just above.
        return am.isLowRamDevice() || info.lowMemory;
    }

    /**
     * True when the screen is below 720 px on its short side, too small for full-size pictures.
     */
    public static boolean isOutFitVisual(Context context) {
        android.util.DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The short side is used, so orientation does not matter: 1080x2400 gives 1080 (false),
        // and 854x480 gives 480 (true).
        return Math.min(dm.widthPixels, dm.heightPixels) < 720;
    }
}
