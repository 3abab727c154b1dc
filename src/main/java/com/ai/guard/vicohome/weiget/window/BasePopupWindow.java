package com.ai.guard.vicohome.weiget.window;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

/**
 * The app's popup window base: subclasses set their content, size and behaviour themselves.
 */
public class BasePopupWindow extends PopupWindow {

    public BasePopupWindow(Context context) {
        super(context);
    }

    public BasePopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }
}
