/*
 * One-shot location listener: the first onLocationChanged stops further updates from the
 * activity's LocationManager and stores the fix in mLocation, where AddressLookupTask later reads
 * it. The provider and status callbacks only log.
 */
package com.ai.addxbase.mvvm;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.util.Log;

final class LocationUpdateListener implements LocationListener {

    final LocationActivity activity;

    LocationUpdateListener(LocationActivity activity) {
        this.activity = activity;
    }

    public void onLocationChanged(Location location) {
        Log.e("onLocationChanged", location.getLatitude() + ":" + location.getLongitude());
        // Unregistering before storing the fix means later fixes never overwrite mLocation through
        // this listener.
        activity.mLocationManager.removeUpdates(this);
        activity.mLocation = location;
    }

    public void onProviderEnabled(String provider) {
        Log.e("onProviderEnabled", provider);
    }

    public void onProviderDisabled(String provider) {
        Log.e("onProviderDisabled", provider);
    }

    public void onStatusChanged(String provider, int status, Bundle extras) {
        Log.e("onStatusChanged", provider + status + ":" + extras);
    }

}
