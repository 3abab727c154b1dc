package com.ai.addxbind.devicebind;

import android.graphics.Bitmap;

/**
 * 配网会话回调通知
 */
public interface BindCallback {
    //配网状态改变
    void onStepChange(int step);

    //已生成二维码，此时可以扫码配网
    void onGenerateQrCode(Bitmap qrcodeBitmap);

    //配网成功
    void onSuccess(int deviceId, String sn);

    //配网失败
    void onError(int errCode, String errMsg);

    //配网过程中的提示信息（默认不处理）
    default void onBindTips(String tips) {
    }
}
