/*
 * ResultListener variant adding an optional progress hook that does nothing unless overridden.
 */
package com.fennolor.paymentcore;

public abstract class ProgressResultCallback<T> implements ResultListener<T> {
    /**
     * 接口进度
     */
    public void onProcess(int progress){}
    /**
     * 结果回调
     */
    @Override
    public abstract void onResult(ApiResult<T> result);
}
