/*
 * Handles long clicks in one of two ways, chosen by the type given at construction.
 */
package com.ai.addxbase;

import android.view.View;

import com.belvovia.common.utils.LogUtils;
import com.ai.guard.vicohome.modules.mine.account.LoginActivity;
import com.ai.guard.vicohome.utils.AppRegionUtils;

public  final class QrLongClickListener implements View.OnLongClickListener {
    public final int type;

    public QrLongClickListener(int type) {
        this.type = type;
    }

    @Override
    public final boolean onLongClick(View v) {
        // Type 0 hands ADDXBind's base64 bitmap array to its QR listener, if one is set, and
        // returns false so the long click is not consumed; any other type returns whether the app
        // is a debug build.
        switch (this.type) {
            case 0:
                LogUtils.d("ADDXBind", "ADDXBind----setBindQr---onLongClick:");
                ADDXBind.Companion companion = ADDXBind.Companion;
                ADDXBind.QrListener mQrListener = companion.getMQrListener();
                if (mQrListener != null) {
                    mQrListener.getQrData(companion.getMBitmapBase64Array());
                }
                return false;
            default:
                int flag = LoginActivity.NO_FLAG;
                return AppRegionUtils.isAppDebug();
        }
    }
}
