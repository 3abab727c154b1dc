/*
 * When the dialog is dismissed, sends an eject report for the session id captured at construction.
 */
package app.animation.listeners;

import android.content.DialogInterface;

import com.ai.guard.vicohome.GiveAMarkHelper;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final long sessionId;

    public DialogDismissListener(long sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        GiveAMarkHelper.sendEjectReport(sessionId);
    }
}
