/*
 * Lets a single Runnable class carry any of five deferred AddDeviceQRCodeActivity actions. The
 * constructor stores the activity and an action code, and run maps codes 0 to 3 to fixed static
 * methods on the activity, passing the stored activity.
 */
package com.ai.addxbind.devicebind.ui;

public final class AddDeviceQRCodeRunnable implements Runnable {
    public final int action;
    public final AddDeviceQRCodeActivity target;

    public AddDeviceQRCodeRunnable(AddDeviceQRCodeActivity addDeviceQRCodeActivity, int action) {
        this.action = action;
        this.target = addDeviceQRCodeActivity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                AddDeviceQRCodeActivity.reportFeedbackClick(this.target);
                return;
            case 1:
                AddDeviceQRCodeActivity.goToFailedHelp(this.target);
                return;
            case 2:
                AddDeviceQRCodeActivity.onFeedbackClick(this.target);
                return;
            case 3:
                AddDeviceQRCodeActivity.updateQrCodeSize(this.target);
                return;
            // Code 4 and any other unmatched value run showErrorButton, so a wrong code still
            // calls a method rather than being ignored.
            default:
                AddDeviceQRCodeActivity.showErrorButton(this.target);
                return;
        }
    }
}
