/*
 * Reads the running app's name, version code, version name and package identifier from Android's
 * Context and PackageManager. Each PackageInfo lookup takes the package name, returns early when
 * it is blank, queries with no flags, and on NameNotFoundException prints the stack trace and
 * falls back to -1 or an empty string.
 */
package com.belvovia.common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * @Description: app的信息
 */
public final class AppInfoUtils {
    /**
     * Null, empty and whitespace-only strings count as blank, so lookups stop before reaching the
     * PackageManager.
     */
    private static boolean isBlank(String str) {
        if (null == str) return true;
        int len = str.length();
        for (int i = 0; i < len; i++)
            if (!Character.isWhitespace(str.charAt(i))) return false;
        return true;
    }

    public static String getAppName(Context context) {
        return getAppName(context, context.getPackageName());
    }

    public static int getAppVersionCode(Context context) {
        String pkgName = getAppPackageName(context);
        int appVersionCode = -1;
        PackageInfo pkgInfo;
        // A blank package name returns -1 without querying.
        if (isBlank(pkgName)) return appVersionCode;
        try {
            pkgInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
            // If PackageInfo is null the code stays -1, whereas the name lookups below return null
            // in that case.
            if (null != pkgInfo)
                appVersionCode = pkgInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            appVersionCode = -1;
        }
        return appVersionCode;
    }

    public static String getAppVersionName(Context context) {
        String pkgName = getAppPackageName(context);
        String appVersionName = "";
        PackageInfo pkgInfo;
        // Blank and not-found both give an empty string, while a null PackageInfo gives null, so
        // callers may see either.
        if (isBlank(pkgName)) return appVersionName;
        try {
            pkgInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
            if (null != pkgInfo) appVersionName = pkgInfo.versionName;
            else appVersionName = null;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            appVersionName = "";
        }
        return appVersionName;
    }

    public static String getAppName(Context context, String pkgName) {
        String appName = "";
        PackageInfo pkgInfo;
        if (isBlank(pkgName)) return appName;
        try {
            PackageManager pkgMgr = context.getPackageManager();
            pkgInfo = pkgMgr.getPackageInfo(pkgName, 0);
            if (null != pkgInfo)
                appName = pkgInfo.applicationInfo.loadLabel(pkgMgr).toString();
            else
                appName = null;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            appName = "";
        }
        return appName;
    }

    public static String getAppPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getApplicationid(Context context){

        // Reads the name from ApplicationInfo instead of Context.getPackageName, which
        // getAppPackageName uses.
        return context.getApplicationInfo().packageName;
    }
}
