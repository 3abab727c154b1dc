/*
 * Answers questions about the running app and opens its store page. Most checks read the shared
 * Application through Utils.getApp. Process, version and listener calls pass straight to
 * BeanMapUtils and AppUtils. The store methods build a market URI for this package and fall back
 * to a web page when no activity can handle it.
 */
package com.ai.guard.vicohome.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Process;

import androidx.core.app.NotificationManagerCompat;

import java.io.File;
import java.util.List;

import app.util.AppUtils;
import app.util.BeanMapUtils;

/**
 * Facts about this app (process, version, build region, debug flag, foreground state) and the
 * store pages that update it. App-state listeners are kept by app.util.AppUtils.
 */
public class AppRegionUtils {
    /** Package prefix of the China build. */
    private static final String CHINA_APP_PACKAGE_PREFIX = "com.ai.addx.vicoo";
    /**
     * Store app packages; openStore pins the market intent to one of them, so no other handler of
     * market URIs is offered.
     */
    private static final String GOOGLE_PLAY_PACKAGE = "com.android.vending";
    private static final String YING_YONG_BAO_PACKAGE = "com.tencent.android.qqdownloader";

    protected AppRegionUtils() {
    }

    public static boolean isMainProcess(Context context) {
        return BeanMapUtils.isMainProcess(context);
    }

    public static int getAppVersionCode() {
        return BeanMapUtils.getAppVersionCode();
    }

    public static String getAppVersionName() {
        return BeanMapUtils.getAppVersionName();
    }

    public static void registerAppStatusChangedListener(Object owner, com.belvovia.common.utils.Utils.AppStateListener listener) {
        AppUtils.registerAppStatusChangedListener(owner, listener);
    }

    public static void unregisterAppStatusChangedListener(Object owner) {
        AppUtils.unregisterAppStatusChangedListener(owner);
    }

    public static boolean isChinaApp() {
        // A prefix test, so any package name that begins with this text, including longer ones,
        // counts as the China build.
        return Utils.getApp().getPackageName().startsWith(CHINA_APP_PACKAGE_PREFIX);
    }

    public static boolean isAppDebug() {
        // Tests the debuggable bit of the installed package's flags at run time rather than a
        // compile-time constant.
        return (Utils.getApp().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** Whether this app's process is the one the user sees. */
    public static boolean isAppForeground() {
        ActivityManager am = (ActivityManager) Utils.getApp().getSystemService(Context.ACTIVITY_SERVICE);
        // A missing service or process list is read as background.
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        // Only this process's entry counts, and only IMPORTANCE_FOREGROUND gives true, so visible
        // or service importance gives false.
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == pid) {
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        // This process was not in the list.
        return false;
    }

    /** Whether the user lets this app post notifications. */
    public static boolean isNeedShowNotification() {
        return NotificationManagerCompat.from(Utils.getApp()).areNotificationsEnabled();
    }

    /** Whether an su binary is on one of the usual paths. */
    public static boolean isDeviceRooted() {
        String[] locations = {"/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/",
                "/system/bin/failsafe/", "/data/local/xbin/", "/data/local/bin/", "/data/local/",
                "/system/sbin/", "/vendor/bin/"};
        for (String location : locations) {
            // Each directory is joined with su, e.g. /system/xbin/ gives /system/xbin/su; the
            // first file that exists ends the search.
            if (new File(location + "su").exists()) {
                return true;
            }
        }
        return false;
    }

    /** The app icon as a bitmap. */
    public static Bitmap getBitmap(Context context) {
        Drawable icon = context.getApplicationInfo().loadIcon(context.getPackageManager());
        // A bitmap icon is returned as the drawable's own bitmap instead of being redrawn.
        if (icon instanceof BitmapDrawable) {
            return ((BitmapDrawable) icon).getBitmap();
        }
        // Icons without an intrinsic size report -1; clamping to 1 keeps createBitmap from
        // rejecting the size, so such an icon becomes a 1×1 bitmap.
        int width = Math.max(icon.getIntrinsicWidth(), 1);
        int height = Math.max(icon.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds must be set before drawing, or the drawable draws into an empty rectangle.
        icon.setBounds(0, 0, width, height);
        icon.draw(canvas);
        return bitmap;
    }

    /** Finishes every activity and ends the process. */
    public static void exitApp() {
        // Every tracked activity is asked to finish before the process exits with status 0.
        for (Activity activity : com.belvovia.common.utils.Utils.getActivityList()) {
            activity.finish();
        }
        System.exit(0);
    }

    public static void openGooglePlay(Context context) {
        openStore(context, GOOGLE_PLAY_PACKAGE, "market://details?id=" + context.getPackageName(),
                "https://play.google.com/store/apps/details?id=" + context.getPackageName());
    }

    public static void openYingYongBao(Context context) {
        openStore(context, YING_YONG_BAO_PACKAGE, "market://details?id=" + context.getPackageName(),
                "https://a.app.qq.com/o/simple.jsp?pkgname=" + context.getPackageName());
    }

    /** Opens the app's page in the given store app, or in the browser when it is missing. */
    private static void openStore(Context context, String storePackage, String marketUri, String webUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketUri));
        intent.setPackage(storePackage);
        // Starting an activity from a context that is not an activity needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl));
            if (!(context instanceof Activity)) {
                web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(web);
        }
    }
}
