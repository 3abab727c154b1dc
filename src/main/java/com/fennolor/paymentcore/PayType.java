package com.fennolor.paymentcore;

/**
 * 支付类型
 */
public enum PayType {
    /**
     * Google支付
     */
    Google,
    /**
     * 支付宝支付
     */
    Ali,
    /**
     * 微信支付
     */
    WeChat,

}
