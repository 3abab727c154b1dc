/*
 * Extends the result listener contract with an integer progress callback and two boolean hooks
 * that return true unless a subclass overrides them.
 */
package com.ai.addxbase;

public  abstract  class BaseOtaListener<T>  implements ResultListener<T>{

    @Override
    public abstract  void onError(int code, String msg);
    @Override
    public abstract  void onSuccess(int code, String msg, T t);
    public abstract  void onProcess(int t);
    public    boolean isNeedOtaStartProcess() {
        return true;
    }
    public    boolean isNeedOtastatusProcess() {
        return true;
    }

}
