// Stand-in for com.android.billingclient:billing (not served by any registry here): the options of a store request (none are read here).
package com.android.billingclient.api;

public final class RequestOptions {
}
