package com.belvovia.common.app;

import android.content.Context;

import androidx.annotation.NonNull;

/** The same dialog base as com.belvovia.common.ui.BaseDialog, under its older package. */
public abstract class BaseDialog extends com.belvovia.common.ui.BaseDialog {

    public BaseDialog(@NonNull Context context) {
        super(context);
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }
}
