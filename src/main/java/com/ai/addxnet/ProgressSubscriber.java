/*
 * Shows a loading dialog while a request runs and hides it when a value, completion or error
 * arrives. Dialog work is posted as messages to a DialogHandler, so the callbacks may arrive on
 * any thread. When the dialog is cancellable, cancelling it unsubscribes, which abandons the
 * request. Subclasses can keep the dialog open past the first value or completion by overriding
 * the two dismiss hooks.
 */
package com.ai.addxnet;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;

import com.belvovia.common.utils.LogUtils;
import com.base.resmodule.view.LoadingDialog;

public abstract class ProgressSubscriber<T> extends HttpSubscriber<T>
        implements DialogInterface.OnCancelListener {

    private DialogHandler handler;

    /** 显示进度框，unCancel 为 true 时可被点击取消并取消请求  */
    public ProgressSubscriber(Context implicitContext, String dialogMessage, boolean unCancel) {
        // Only the cancellable variant passes this object as the cancel listener, so only then can
        // dismissing the dialog stop the request.
        if (!unCancel) {
            handler = new DialogHandler(implicitContext, unCancel, dialogMessage);
        } else {
            handler =  new DialogHandler(implicitContext, unCancel, dialogMessage, this);
        }
    }

    /** 其他特定的 {@link LoadingDialog}  */
    public ProgressSubscriber(LoadingDialog loadingDialog) {
        handler = new DialogHandler(loadingDialog);
    }

    /** 显示无文字的进度框，unCancel 为 true 时可被点击取消并取消请求  */
    public ProgressSubscriber(Context context, boolean unCancel) {
        if (!unCancel) {
            handler = new DialogHandler(context, unCancel, null);
        } else {
            handler = new DialogHandler(context, unCancel, null, this);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The check stops a second cancel from unsubscribing and logging again.
        if (!isUnsubscribed()) {
            unsubscribe();
            LogUtils.e("progressSubscriber", "cancel http");
        }
    }

    @Override
    public void onCompleted() {
        if (dismissOnComplete() && handler != null) {
            handler.obtainMessage(DialogHandler.MSG_DIMISS).sendToTarget();
        }

        super.onCompleted();
    }

    @Override
    public void onError(Throwable e) {
        if (null != handler) {
            handler.obtainMessage(DialogHandler.MSG_DIMISS).sendToTarget();
        }

        super.onError(e);
    }

    @Override
    public void onNext(T value) {
        if (dismissOnNext() && handler != null) {
            handler.obtainMessage(DialogHandler.MSG_DIMISS).sendToTarget();
        }

        super.onNext(value);
    }

    @Override
    public void onStart() {
        if (null != handler) {
            handler.obtainMessage(DialogHandler.MSG_SHOW).sendToTarget();
        }
    }

    public boolean dismissOnComplete() {
        return true;
    }

    /**
     * Return false to keep the dialog through several values and hide it only on completion or
     * error.
     */
    public boolean dismissOnNext() {
        return true;
    }

}
