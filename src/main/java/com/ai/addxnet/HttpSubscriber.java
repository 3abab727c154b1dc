/*
 * Base Rx subscriber for HTTP calls that funnels failures and login-state result codes into one
 * doOnError(code, msg) callback. onError first unsubscribes. It then offers timeouts to onTimeOut
 * and connect or DNS failures to onNetworkException, and either hook can return true to consume
 * the error. Anything not consumed goes to doOnError(Throwable), which maps timeouts to -2 and all
 * else to -1. onNext diverts BaseResponse results -1022 to -1025 to logoutWhenError instead of
 * doOnNext. Subclasses override doOnError(int, String) and the hooks, whose defaults do nothing or
 * return false.
 */
package com.ai.addxnet;

import com.belvovia.common.utils.LogUtils;
import com.ai.addx.model.response.BaseResponse;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import rx.Subscriber;
import subscriber.RxSubscribers;

public abstract class HttpSubscriber<T> extends RxSubscribers.CallbackSubscriber<T> {

    public HttpSubscriber(Subscriber<?> target, boolean isAutoUnsubscribe) {
        super(target, isAutoUnsubscribe);
    }

    public HttpSubscriber(Subscriber<?> target) {
        super(target);
    }

    public HttpSubscriber() {
    }

    @Override
    public void doOnError(Throwable e) {
        // 超时返回-2，其余错误返回-1
        if (e instanceof SocketTimeoutException || e instanceof TimeoutException) {
            doOnError(-2, e.getMessage());
        } else {
            doOnError(-1, e.getMessage());
        }
    }

    /**
     * The default body is empty, so errors are dropped unless a subclass overrides this.
     */
    public void doOnError(int code, String msg) {

    }

    @Override
    public void onCompleted() {
        if (!isUnsubscribed()) unsubscribe();
    }

    public boolean onNetworkException() {
        return false;
    }

    public boolean onTimeOut() {
        return false;
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // Unsubscribing happens before dispatch, so the subscription has ended even when a hook
        // consumes the error.
        if (!isUnsubscribed()) unsubscribe();

        if (e instanceof SocketTimeoutException || e instanceof TimeoutException) {
            if (onTimeOut()) return;

        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            if (onNetworkException()) return;
        }

        // Example: a SocketTimeoutException with onTimeOut returning false becomes doOnError(-2,
        // message); a ConnectException with onNetworkException returning false becomes
        // doOnError(-1, message).
        doOnError(e);
    }

    @Override
    public void onNext(T t) {
        if (t instanceof BaseResponse) {
            BaseResponse baseResponse = (BaseResponse) t;
            // Example: result -1024 calls logoutWhenError(-2), which by default calls
            // doOnError(-2, "login error"), the same code a timeout yields; doOnNext is not
            // called.
            switch (baseResponse.getResult()) {
                case -1025:   //TOKEN_MISSING
                    LogUtils.d("HttpSubscriber", "TOKEN_MISSING");
                    logoutWhenError(0);
                    return;
                case -1024:   //ACCOUNT_GET_KICKED
                    LogUtils.d("HttpSubscriber", "ACCOUNT_GET_KICKED");
                    logoutWhenError(-2);
                    return;
                case -1023:   //LOG_IN_EXPIRED
                    LogUtils.d("HttpSubscriber", "LOG_IN_EXPIRED");
                    logoutWhenError(-1);
                    return;
                case -1022:  //NOT_LOGGED_IN
                    LogUtils.d("HttpSubscriber", "NOT_LOGGED_IN");
                    logoutWhenError(0);
                    return;
                default:
                    break;
            }
        }
        doOnNext(t);
    }

    /**
     * 登录状态异常时回调错误
     */
    public void logoutWhenError(int code) {
        doOnError(code, "login error");
    }
}
