/*
 * Wraps a LoadingDialog in a Handler so showing and dismissing it can be requested from any thread
 * as messages. Two constructors build and show a new dialog at once; the other only adopts an
 * existing dialog and waits for MSG_SHOW. After MSG_DIMISS hides the dialog the reference is
 * cleared, so later show or dismiss messages do nothing.
 */
package com.ai.addxnet;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.base.resmodule.view.LoadingDialog;

/**
 * Uses the no-argument Handler constructor, so it must be created on a thread with a Looper, and
 * messages run on that thread.
 */
public final class DialogHandler extends Handler {

    private LoadingDialog dialog;

    public static final int MSG_SHOW = 0x01;
    public static final int MSG_DIMISS = 0x02;

    public DialogHandler(Context implicitContext, boolean unCancel, String messageText) {
        showDialog(implicitContext, unCancel, messageText, null);
    }

    public DialogHandler(LoadingDialog specificDialog) {
        dialog = specificDialog;
    }

    public DialogHandler(Context context, boolean unCancel,
            String message, DialogInterface.OnCancelListener cancelListener) {
        showDialog(context, unCancel, message, cancelListener);
    }

    /**
     * When unCancel is true, the back key and outside touches cancel the dialog and the listener
     * is attached; otherwise the listener is ignored.
     */
    private void showDialog(Context context, boolean unCancel, String message,
            DialogInterface.OnCancelListener cancelListener) {
        dialog = new LoadingDialog(context);

        dialog.setCancelable(unCancel);
        dialog.setCanceledOnTouchOutside(unCancel);
        // A null or empty message hides the text area.
        dialog.setIsShowMessage(!TextUtils.isEmpty(message));
        dialog.setTitle(message);
        if (unCancel) {dialog.setOnCancelListener(cancelListener);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_SHOW:
                if(dialog != null){
                    dialog.show();
                }
                break;
            case MSG_DIMISS:
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    dialog = null;
                }
            default:
                break;
        }
    }
}
