/*
 * Forwards a bottom-dialog item choice to the anti-flicker screen, passing only the chosen value
 * string and dropping the item index.
 */
package com.ai.addxsettings.ui;

import com.ai.addxsettings.dialog.CommonBottomDialog;

public final class AntiFlickerItemListener implements CommonBottomDialog.ItemClickListener {

    public final AntiFlickerActivity activity;

    public AntiFlickerItemListener(AntiFlickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int index, String value) {
        AntiFlickerActivity.onRateSelected(activity, value);
    }
}
