/*
 * Static one-line wrappers around platform calls on job builders, bitmap decode options, receiver
 * registration, canvas clipping and named regex groups. Each forwards its arguments unchanged, so
 * behaviour and API-level requirements are those of the wrapped call.
 */
package androidx.test.core.view;

import android.app.job.JobInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.RectF;

import java.util.regex.Matcher;

public final class ViewHelper {

    public static void requireBatteryNotLow(JobInfo.Builder builder, boolean z) {
        builder.setRequiresBatteryNotLow(z);
    }

    public static void clearOutColorSpace(BitmapFactory.Options options) {
        options.outColorSpace = null;
    }

    /**
     * Returns the sticky Intent matching the filter if there is one, else null, as
     * Context.registerReceiver does.
     */
    public static Intent registerNotExportedReceiver(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        // The flags argument is fixed at 4 (RECEIVER_NOT_EXPORTED) here, unlike
        // registerReceiverWithFlags, where the caller passes them.
        return context.registerReceiver(broadcastReceiver, intentFilter, 4);
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    public static void clearOutConfig(BitmapFactory.Options options) {
        options.outConfig = null;
    }

    public static void requireStorageNotLow(JobInfo.Builder builder, boolean z) {
        builder.setRequiresStorageNotLow(z);
    }

    /**
     * Only broadcasts sent with the named permission reach the receiver; the null scheduler makes
     * onReceive run on the main thread, and i carries the export flags.
     */
    public static void registerBillingReceiver(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, int i) {
        context.registerReceiver(broadcastReceiver, intentFilter, "com.google.android.finsky.permission.PLAY_BILLING_LIBRARY_BROADCAST", null, i);
    }

    public static void clearPreferredColorSpace(BitmapFactory.Options options) {
        options.inPreferredColorSpace = null;
    }

    public static void registerReceiverWithFlags(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, int i) {
        context.registerReceiver(broadcastReceiver, intentFilter, i);
    }

    /**
     * Throws IllegalArgumentException if the pattern has no group named argumentName, and
     * IllegalStateException if no match was attempted or it failed; returns null if the group took
     * no part in the match.
     */
    public static String getArgumentName(Matcher matcher) {
        return matcher.group("argumentName");
    }

    public static void clipOutRect(Canvas canvas, RectF rectF) {
        canvas.clipOutRect(rectF);
    }

    /**
     * Same contract as getArgumentName, for the typeChar group.
     */
    public static String getTypeChar(Matcher matcher) {
        return matcher.group("typeChar");
    }
}
