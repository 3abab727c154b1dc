/*
 * Shows short toasts from any thread and keeps at most one on screen. show drops empty text, then
 * either builds the toast at once on the main thread or posts that work to a main-looper handler.
 * showNow cancels the toast it showed last before showing the new one. The icon variants differ
 * only in centering the toast.
 */
package util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import app.util.BeanMapUtils;

/**
 * Short toasts from any thread. A new toast replaces the one still showing. The icon variant
 * shows the same text in the middle of the screen.
 */
public class ToastUtils {

    /**
     * Bound to the main looper, so work posted from a background thread runs on the thread where
     * the toast is shown.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * The toast shown last, read and replaced only in showNow, which runs on the main thread.
     */
    private static Toast sToast;

    /**
     * Protected so the same-named classes in other packages can extend it.
     */
    protected ToastUtils() {
    }

    public static void showShort(int resId) {
        show(BeanMapUtils.getApp().getString(resId), false);
    }

    public static void showShort(CharSequence text) {
        show(text, false);
    }

    public static void showIconShort(int resId) {
        show(BeanMapUtils.getApp().getString(resId), true);
    }

    public static void showIconShort(CharSequence text) {
        show(text, true);
    }

    public static void showToastForShortTime(CharSequence text) {
        show(text, false);
    }

    private static void show(final CharSequence text, final boolean centered) {
        // Null or empty text shows nothing and leaves any earlier toast on screen.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(text, centered);
        } else {
            MAIN.post(() -> showNow(text, centered));
        }
    }

    private static void showNow(CharSequence text, boolean centered) {
        if (sToast != null) {
            sToast.cancel();
        }
        Context context = BeanMapUtils.getApp();
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        if (centered) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        sToast = toast;
        toast.show();
    }
}
