// Stand-in for com.android.billingclient:billing (not served by any registry here): the store service a ServiceRequestCallable sends its request to.
package com.android.billingclient.api;

import android.os.Bundle;

public interface PurchaseService {
    Bundle performRequest(int apiVersion, String packageName, String billingType, Bundle extras) throws Exception;
}
