package com.ai.addxbase.view;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Common base of the app's popup windows (menus, date picker, download progress ...).
 */
public class BasePopupWindow extends PopupWindow {
    public BasePopupWindow(Context context) {
        super(context);
    }

    public BasePopupWindow(int width, int height) {
        super(width, height);
    }

    public BasePopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }
}
