/*
 * When a popup is dismissed, restores the given window to full opacity by writing its layout
 * params back to it.
 */
package com.ai.theme;

import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public final class WindowDismissListener implements PopupWindow.OnDismissListener {
    public final WindowManager.LayoutParams layoutParams;
    public final Window window;

    @Override
    public final void onDismiss() {
        // static read, which also triggers the class's initialization
        int marker = ThemePopupHelper.marker;
        // setAttributes is what applies the new alpha to the window; editing the params object
        // alone is not enough.
        layoutParams.alpha = 1.0F;
        window.setAttributes(layoutParams);
    }

    public WindowDismissListener(WindowManager.LayoutParams layoutParams, Window window) {
        this.layoutParams = layoutParams;
        this.window = window;
    }
}
