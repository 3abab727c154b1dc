package com.belvovia.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import java.lang.reflect.Field;

/**
 * Soft keyboard: show, hide, visibility, and a listener on its height.
 */
public final class KeyboardUtils {

    /** Told the keyboard height (0 when hidden) whenever it changes. */
    public interface OnSoftInputChangedListener {
        void onSoftInputChanged(int height);
    }

    private static final int TAG_ON_GLOBAL_LAYOUT_LISTENER = -8;

    private KeyboardUtils() {
    }

    private static InputMethodManager imm(Context context) {
        return (InputMethodManager) context.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void showSoftInput(View view) {
        InputMethodManager imm = imm(view.getContext());
        if (imm == null) {
            return;
        }
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        hideSoftInput(view);
    }

    public static void hideSoftInput(View view) {
        InputMethodManager imm = imm(view.getContext());
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private static int getDecorViewInvisibleHeight(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        Rect outRect = new Rect();
        decor.getWindowVisibleDisplayFrame(outRect);
        int delta = Math.abs(decor.getBottom() - outRect.bottom);
        int navBar = 0;
        int resId = activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (resId > 0) {
            navBar = activity.getResources().getDimensionPixelSize(resId);
        }
        int statusBar = StatusBarUtils.getStatusBarHeight(activity);
        return delta <= navBar + statusBar ? 0 : delta;
    }

    /** True when a keyboard taller than the system bars covers the window. */
    public static boolean isSoftInputVisible(Activity activity) {
        return getDecorViewInvisibleHeight(activity) > 0;
    }

    public static void registerSoftInputChangedListener(final Activity activity, final OnSoftInputChangedListener listener) {
        final FrameLayout contentView = activity.findViewById(android.R.id.content);
        final int[] last = {getDecorViewInvisibleHeight(activity)};
        ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = getDecorViewInvisibleHeight(activity);
                if (last[0] != height) {
                    listener.onSoftInputChanged(height);
                    last[0] = height;
                }
            }
        };
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        contentView.setTag(TAG_ON_GLOBAL_LAYOUT_LISTENER, onGlobalLayoutListener);
    }

    public static void unregisterSoftInputChangedListener(Activity activity) {
        View contentView = activity.findViewById(android.R.id.content);
        if (contentView == null) {
            return;
        }
        Object tag = contentView.getTag(TAG_ON_GLOBAL_LAYOUT_LISTENER);
        if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag);
            contentView.setTag(TAG_ON_GLOBAL_LAYOUT_LISTENER, null);
        }
    }

    /**
     * Clears the InputMethodManager's references to the activity's views, so a finished activity
     * is not kept alive by it.
     */
    public static void fixSoftInputLeaks(Activity activity) {
        InputMethodManager imm = imm(activity);
        if (imm == null) {
            return;
        }
        String[] fields = {"mLastSrvView", "mCurRootView", "mServedView", "mNextServedView"};
        for (String name : fields) {
            try {
                Field field = InputMethodManager.class.getDeclaredField(name);
                field.setAccessible(true);
                Object obj = field.get(imm);
                if (obj instanceof View && ((View) obj).getRootView() == activity.getWindow().getDecorView().getRootView()) {
                    field.set(imm, null);
                }
            } catch (Throwable ignored) {
            }
        }
    }
}
