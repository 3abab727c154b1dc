package com.belvovia.common.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

/**
 * Base of the app's dialogs. Its constructor inflates getLayoutRes(), styles the window
 * (applyWindowStyle: full-window when isFullDialog(), then setupWindowBackground) and calls
 * initView() and initListener(), so a subclass's views can be set up right after construction,
 * before show(). These run before the subclass's own field initialisers.
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(@NonNull Context context) {
        super(context);
        setUp();
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setUp();
    }

    protected BaseDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        setUp();
    }

    @LayoutRes
    public abstract int getLayoutRes();

    public abstract void initView();

    public abstract void initListener();

    /** True for a dialog whose window fills the screen (its layout then places the content). */
    public boolean isFullDialog() {
        return false;
    }

    private void setUp() {
        requestWindowFeatureIfPossible();
        setContentView(getLayoutRes());
        applyWindowStyle();
        initView();
        initListener();
    }

    private void requestWindowFeatureIfPossible() {
        try {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        } catch (RuntimeException ignored) {
            // The content was already set; the title bar stays as the theme has it.
        }
    }

    /** Sizes the window (full-window for isFullDialog) and sets its background. */
    protected void applyWindowStyle() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        if (isFullDialog()) {
            window.getDecorView().setPaddingRelative(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.horizontalMargin = 0f;
            lp.verticalMargin = 0f;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        setupWindowBackground();
    }

    /** A transparent window background, so the layout draws its own. */
    protected void setupWindowBackground() {
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
