/*
 * Generic holder for a server or payment call result: a return code where 0 means success, a
 * message, an optional sub code, typed data and an optional purchase record. The constructor sets
 * only code and message, so data, subCode and order stay null until set.
 */
package com.fennolor.paymentcore;

/**
 * 接口结果
 */
public final class ApiResult<T> {

    /**
     * 接口返回码
     * 0:表示成功
     */
    private int code;
    /**
     * 返回消息
     *
     */
    private String message;
    /**
     * 子错误码
     */
    private java.lang.Integer subCode;

    /**
     * 数据
     */
    private T data;

    private PurchaseInfo order;

    /**
     * @param code    接口返回码
     * @param message 返回消息
     */
    public ApiResult(int code, String message) {
        this.code = code;
        this.message = message;


    }

    public final int getCode() {
        return this.code;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final String getMessage() {
        return this.message;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final java.lang.Integer getSubCode() {
        return this.subCode;
    }

    public final void setSubCode(java.lang.Integer subCode) {
        this.subCode = subCode;
    }

    public final T getData() {
        return this.data;
    }

    public final void setData(T data) {
        this.data = data;
    }

    public final PurchaseInfo getOrder() {
        return this.order;
    }

    public final void setOrder(PurchaseInfo purchaseInfo) {
        this.order = purchaseInfo;
    }

    /**
     * Checks only code, so subCode and data do not affect it; for example, code 0 with null data
     * still returns true.
     */
    public final boolean isSuccess() {
        return this.code == 0;
    }
}
