/*
 * Routes a dialog click to one of three static VideoPlayer handlers, picked by the action code
 * fixed at construction, so one class serves several dialog buttons.
 */
package com.a4x.a4xlibrary.videoview;

import android.app.Dialog;
import android.view.View;

import com.ai.addxbase.view.dialog.CustomLayoutDialog;

public final class VideoPlayerDialogListener implements CustomLayoutDialog.ClickListener {
    public final int action;
    public final VideoPlayer player;

    public VideoPlayerDialogListener(VideoPlayer videoPlayer, int i) {
        this.action = i;
        this.player = videoPlayer;
    }

    @Override
    public final void onClick(View view, Dialog dialog) {
        // Action 0 calls confirmReminderDialog and 1 calls closeReminderDialog, both passing the
        // dialog. Any other value calls toggleReminderCheck with the clicked view instead.
        int i = this.action;
        if (i == 0) {
            VideoPlayer.confirmReminderDialog(this.player, dialog);
        } else if (i == 1) {
            VideoPlayer.closeReminderDialog(this.player, dialog);
        } else {
            VideoPlayer.toggleReminderCheck(this.player, view);
        }
    }
}
