/*
 * Holds the arguments of one purchase-service request so it can run as a Callable; call() passes
 * them unchanged to performRequest and returns its result.
 */
package com.android.billingclient.api;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class ServiceRequestCallable implements Callable {
    public final int apiVersion;
    public final String packageName;
    public final PurchaseService service;
    public final Bundle extras;
    public final String billingType;

    // The request options are accepted but not stored.
    public ServiceRequestCallable(PurchaseService service, int apiVersion, String packageName, String billingType, RequestOptions requestOptions, Bundle productList) {
        this.service = service;
        this.apiVersion = apiVersion;
        this.packageName = packageName;
        this.billingType = billingType;
        // The product list bundle is stored by reference, not copied, and sent as the request's
        // extras.
        this.extras = productList;
    }

    @Override
    public final Object call() throws Exception {
        // Any exception from performRequest leaves call unchanged, so an executor's Future reports
        // it.
        return service.performRequest(this.apiVersion, this.packageName, this.billingType, this.extras);
    }
}
