/*
 * Forwards a dialog's dismissal to the LoginExpiredReceiver, passing the activity captured at
 * construction, so the receiver acts on that activity only once the dialog has closed.
 */
package login;

import android.app.Activity;
import android.content.DialogInterface;

import com.ai.guard.vicohome.receiver.LoginExpiredReceiver;

public final class LoginDismissListener implements DialogInterface.OnDismissListener {
    public final LoginExpiredReceiver receiver;
    public final Activity activity;

    public LoginDismissListener(LoginExpiredReceiver loginExpiredReceiver, Activity activity) {
        this.receiver = loginExpiredReceiver;
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        this.receiver.onDialogDismissed(this.activity);
    }
}
