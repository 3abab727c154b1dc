/*
 * Reports whether Google Play services can be used on this device, through one eagerly created
 * instance.
 */
package com.ai.guard.vicohome.utils;

import com.ai.guard.vicohome.MyApp;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public final class GooglePlayServicesChecker {
    public static final GooglePlayServicesChecker instance = new GooglePlayServicesChecker();

    private GooglePlayServicesChecker() {

    }

    public final boolean isContainGooglePlayServices() {
        final int i = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(MyApp.getInstance());
        // Only SUCCESS counts; any other result code gives false.
        return i == ConnectionResult.SUCCESS;
    }

}
