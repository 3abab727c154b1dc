package com.ai.addxsettings.ui;

import android.app.Dialog;

import com.ai.addx.model.response.BaseResponse;
import com.ai.addxbase.view.dialog.CommonCornerDialog;
import com.ai.addxnet.HttpSubscriber;

final class RenameDeviceCallback extends HttpSubscriber<BaseResponse> {
    final RenameDeviceActivity activity;
    final Dialog dialog;

    RenameDeviceCallback(RenameDeviceActivity activity, CommonCornerDialog commonDialog) {
        this.activity = activity;
        this.dialog = commonDialog;
    }


    @Override
    public void doOnError(Throwable t) {
        super.doOnError(t);
        this.activity.dismissLoadingDialog();
    }


    @Override
    public void doOnNext(BaseResponse baseResponse) {
        // Only result 0 counts as success. Only then does the rename screen finish; any other
        // result just closes the loading dialog. Errors close the dialog in doOnError.
        if (baseResponse.getResult() == 0) {
            RenameDeviceActivity originator = this.activity;
            originator.dismissLoadingDialog();
            RenameDeviceActivity.finishWithRename(originator, this.dialog);
        } else {
            this.activity.dismissLoadingDialog();
        }
    }
}
