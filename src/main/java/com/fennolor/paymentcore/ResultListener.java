/*
 * Single-method callback receiving an ApiResult of the given data type.
 */
package com.fennolor.paymentcore;

public interface ResultListener<T> {
    void onResult(ApiResult<T> result);
}
