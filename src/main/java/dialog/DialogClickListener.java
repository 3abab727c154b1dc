/*
 * Turns a click on a view into a ShareSuccessDialog.ClickCallback call, passing the clicked view
 * and the dialog captured at construction, so the callback can act on that dialog.
 */
package dialog;

import android.view.View;

final class DialogClickListener implements View.OnClickListener {

    final ShareSuccessDialog.ClickCallback callback;
    final ShareSuccessDialog dialog;

    DialogClickListener(ShareSuccessDialog dialog, ShareSuccessDialog.ClickCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.onClick(v, dialog);
    }
}
