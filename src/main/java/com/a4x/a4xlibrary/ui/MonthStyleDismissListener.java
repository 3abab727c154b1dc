/*
 * Resets the toolbar's month style when the month popup closes.
 */
package com.a4x.a4xlibrary.ui;

import android.widget.PopupWindow;

public final class MonthStyleDismissListener implements PopupWindow.OnDismissListener {
    public final LibraryPageListener listener;

    public MonthStyleDismissListener(LibraryPageListener libraryPageListener) {
        this.listener = libraryPageListener;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        LibraryPageListener listener = this.listener;
        // Passing false sets the month style off, with the page listener as its callback.
        listener.fragment.toolbarPresenter.setLibraryMonthStyle(false, listener);
    }
}
