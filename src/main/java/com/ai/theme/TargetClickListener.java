/*
 * Forwards a click to one of two static LibraryViewImpl handlers, passing along the stored toolbar
 * listener and owner view.
 */
package com.ai.theme;

import android.view.View;

import actions.ThemeLibraryBase;

public final class TargetClickListener implements View.OnClickListener {
    public final int mode;
    public final LibraryViewImpl owner;
    public final ThemeLibraryBase.ToolbarListener target;

    /**
     * Only the argument order tells the two constructors apart: owner first gives mode 0 (done
     * click), listener first gives mode 1 (manager-mode click), so swapping the arguments changes
     * the action.
     */
    public TargetClickListener(LibraryViewImpl owner, ThemeLibraryBase.ToolbarListener target) {
        this.mode = 0;
        this.owner = owner;
        this.target = target;
    }

    public TargetClickListener(ThemeLibraryBase.ToolbarListener target, LibraryViewImpl owner) {
        this.mode = 1;
        this.target = target;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                LibraryViewImpl.handleDoneClick(target, owner);
                return;
            default:
                LibraryViewImpl.handleManagerModeClick(target, owner);
                return;
        }
    }
}
