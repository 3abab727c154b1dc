package com.payment;

/**
 * Single-method callback. The tag tells which fragment was closed.
 */
public interface PaymentCloseListener {
    /**
     * Gets called when a fragment has been closed.
     * @param tag the fragment that has just been closed
     */
    void onFragmentClosed(String tag);
}
