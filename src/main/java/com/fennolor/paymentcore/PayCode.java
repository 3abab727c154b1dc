package com.fennolor.paymentcore;

/**
 * 支付结果编码
 */
public enum PayCode {
    /**
     * 成功
     */
    Success,
    /**
     * 支付失败
     */
    Failed,
}
