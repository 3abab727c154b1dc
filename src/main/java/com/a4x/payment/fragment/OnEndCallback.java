/*
 * Completion callback carrying a flag plus a Boolean and an Integer that may be null.
 */
package com.a4x.payment.fragment;

public interface OnEndCallback {

    void onEnd(boolean flag, Boolean extraFlag, Integer value);
}
