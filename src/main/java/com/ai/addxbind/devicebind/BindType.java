package com.ai.addxbind.devicebind;

public enum BindType {

    /**
     * Each constant carries a bind method code; UNKNOWN uses -1, outside the 0 to 7 range.
     */
    UNKNOWN(-1),

    //二维码配网
    QR(0),
    //无线配网
    WIRELESS(1),
    //有线配网
    WIRE(2),
    //AP直连
    AP_DIRECT(3),
    //蓝牙配网
    BLUETOOTH(4),
    //4G配网
    SIM4G(5),
    //4G配网+扫码
    SIM4G_QR(6),
    //有线扫码配网
    WIRE_QR(7);

    BindType(int code) {
    }
}
