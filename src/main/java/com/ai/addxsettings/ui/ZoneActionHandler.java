/*
 * Receives zone add, update and delete callbacks from the zone video view. Add and update go
 * straight to ZoneActivity, while delete first asks the user to confirm in a dialog.
 */
package com.ai.addxsettings.ui;

import com.payment.activity.ClickDispatcher;
import com.ai.addxbase.mvvm.BaseActivity;
import com.ai.addxbase.view.dialog.CommonCornerDialog;
import com.ai.addxsettings.R;
import com.ai.addxvideo.addxvideoplay.ZoneAddxVideoView;
import com.ai.addxvideo.addxvideoplay.view.ZoneView;

final class ZoneActionHandler implements ZoneAddxVideoView.ZoneOperaCallback {
    final ZoneActivity activity;

    ZoneActionHandler(ZoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdd(ZoneView.ZoneInfo info) {
        activity.addZone(info);
    }

    @Override
    public void onUpdate(ZoneView.ZoneInfo info) {
        activity.updateZone(info);
    }

    @Override
    public void onDelete(ZoneView.ZoneInfo info) {
        BaseActivity baseActivity = this.activity;
        CommonCornerDialog dialog = new CommonCornerDialog(baseActivity.getContext());
        dialog.setLeftText(R.string.cancel);
        dialog.setRightText(R.string.delete);
        // Tapping delete leaves the dialog open, and the tap goes to ClickDispatcher with code 3,
        // the dialog itself and the zone info.
        dialog.setDismissAfterRightClick(false);
        dialog.setMessage(R.string.sure_to_delete_zone);
        dialog.setRightClickListener(new ClickDispatcher(baseActivity, 3, dialog, info));
        dialog.show();
    }
}
