/*
 * Single-method callback passed a base URL string that returns nothing.
 */
package com.ai.addxnet;

public interface UrlChangeListener {

    void onUrlChange(String prodBaseUrl);

}
