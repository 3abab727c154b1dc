package com.ai.addxbase;

import android.view.View;

import com.ai.a4xstandarddesign.segmented.SegmentedControlView;
import com.ai.theme.LibraryViewImpl;

import actions.ThemeLibraryBase;
import app.list.model.ItemInfo;

/**
 * Segment listener of the library toolbar's cloud / SD card tabs: hands the tapped item to
 * {@link LibraryViewImpl} together with the toolbar view it was built for.
 */
public final class NoAccessDialogListener implements SegmentedControlView.OnSegmentChangeListener {
    public final LibraryViewImpl owner;
    public final ThemeLibraryBase.TitleBarListener listener;
    public final View toolbarView;

    public NoAccessDialogListener(LibraryViewImpl owner, ThemeLibraryBase.TitleBarListener listener, View toolbarView) {
        this.owner = owner;
        this.listener = listener;
        this.toolbarView = toolbarView;
    }

    @Override
    public void onItemClick(ItemInfo item, int position) {
        LibraryViewImpl.Companion.handleItemClick(owner, listener, toolbarView, item);
    }
}
