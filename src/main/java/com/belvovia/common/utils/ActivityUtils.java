/*
 * Resolves the Activity behind any Context by unwrapping ContextWrapper chains in scanForActivity,
 * which the window and action-bar helpers go through before touching anything. hideNavKey
 * overwrites the decor view's system UI flags, so restoring them takes the value the caller read
 * beforehand, passed to showNavKey. hideSupportActionBar and showSupportActionBar set and clear
 * the same fullscreen flag. buildMediaPlayer stands apart: it opens a raw resource and returns a
 * ready player or null.
 */
package com.belvovia.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Finding the Activity behind a Context, and full-screen helpers (action bar, status bar,
 * navigation keys) for the player pages.
 */
public final class ActivityUtils {

    /**
     * The LAYOUT_ flags lay content out as if the bars were already hidden, so it does not jump
     * when they hide or reappear; IMMERSIVE_STICKY lets a swipe show the bars briefly and then
     * hides them again.
     */
    private static final int HIDE_NAV_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    private ActivityUtils() {
    }

    /** The Activity that context is or wraps, or null. */
    public static Activity scanForActivity(Context context) {
        if (context == null) {
            return null;
        }
        if (context instanceof Activity) {
            return (Activity) context;
        }
        // Walks down the wrapper chain: a ContextThemeWrapper around an Activity yields that
        // Activity, while an application context ends at a base that is not a wrapper and yields
        // null.
        if (context instanceof ContextWrapper) {
            return scanForActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /** Same as scanForActivity. */
    public static Activity getActivityContext(Context context) {
        return scanForActivity(context);
    }

    private static AppCompatActivity getAppCompActivity(Context context) {
        Activity activity = scanForActivity(context);
        // Null for a plain Activity as well as for no Activity, so the action-bar parts of the
        // helpers below do nothing then.
        return activity instanceof AppCompatActivity ? (AppCompatActivity) activity : null;
    }

    /** Hides the navigation keys (and status bar) of the window that context belongs to. */
    public static void hideNavKey(Context context) {
        Activity activity = scanForActivity(context);
        if (activity != null) {
            hideNavKey(activity.getWindow().getDecorView());
        }
    }

    /** Hides the navigation keys (and status bar) while view is shown. */
    public static void hideNavKey(View view) {
        if (view != null) {
            view.setSystemUiVisibility(HIDE_NAV_FLAGS);
        }
    }

    /** Restores the system UI flags that were saved before hideNavKey. */
    public static void showNavKey(Context context, int systemUiVisibility) {
        Activity activity = scanForActivity(context);
        if (activity != null) {
            activity.getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility);
        }
    }

    public static void hideSupportActionBar(Context context, boolean actionBar, boolean statusBar) {
        if (actionBar) {
            AppCompatActivity appCompatActivity = getAppCompActivity(context);
            if (appCompatActivity != null) {
                ActionBar ab = appCompatActivity.getSupportActionBar();
                if (ab != null) {
                    // Disabling the animation makes the hide take effect at once instead of
                    // sliding.
                    ab.setShowHideAnimationEnabled(false);
                    ab.hide();
                }
            }
        }
        if (statusBar) {
            Activity activity = scanForActivity(context);
            if (activity != null) {
                // FLAG_FULLSCREEN hides the status bar; showSupportActionBar clears the same flag.
                activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
    }

    public static void showSupportActionBar(Context context, boolean actionBar, boolean statusBar) {
        if (actionBar) {
            AppCompatActivity appCompatActivity = getAppCompActivity(context);
            if (appCompatActivity != null) {
                ActionBar ab = appCompatActivity.getSupportActionBar();
                if (ab != null) {
                    ab.setShowHideAnimationEnabled(false);
                    ab.show();
                }
            }
        }
        if (statusBar) {
            Activity activity = scanForActivity(context);
            if (activity != null) {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
    }

    /** A prepared MediaPlayer for a raw sound resource, or null when it cannot be opened. */
    public static MediaPlayer buildMediaPlayer(Context context, int rawResId) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build());
            AssetFileDescriptor file = context.getResources().openRawResourceFd(rawResId);
            try {
                // The offset and length are passed because a raw resource sits inside the package
                // file; the descriptor can be closed once setDataSource returns.
                mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
            } finally {
                file.close();
            }
            // prepare blocks until the player is ready, so the returned player can start straight
            // away.
            mediaPlayer.prepare();
            return mediaPlayer;
        } catch (Exception e) {
            LogUtils.w("ActivityUtils", "buildMediaPlayer failed", e);
            // Any failure, including a resource that cannot be opened, releases the native player
            // before returning null.
            mediaPlayer.release();
            return null;
        }
    }
}
