package com.ai.addxbase;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import com.ai.addxbase.contentprovider.MyApp;
import com.belvovia.common.utils.AppInfoUtils;

import java.util.List;

/**
 * App-wide facts and actions that need no caller context: the app's label and leaving the app.
 */
public final class AppInfoHolder {
    private AppInfoHolder() {
    }

    /**
     * The application label from the package manager.
     */
    public static String getAppName() {
        return AppInfoUtils.getAppName(MyApp.getInstance());
    }

    /**
     * Closes every task of the app, then ends its process.
     */
    public static void exitApp() {
        Context context = MyApp.getInstance();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            List<ActivityManager.AppTask> appTasks = activityManager.getAppTasks();
            if (appTasks != null) {
                for (ActivityManager.AppTask appTask : appTasks) {
                    appTask.finishAndRemoveTask();
                }
            }
        }
        Process.killProcess(Process.myPid());
    }
}
