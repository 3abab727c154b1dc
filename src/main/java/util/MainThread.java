package util;

import android.os.Handler;

import app.util.BeanMapUtils;

/**
 * The main-thread handler under another name (see app.util.BeanMapUtils).
 */
public final class MainThread {
    public static final Handler handler = BeanMapUtils.mainHandler;

    private MainThread() {
    }
}
