/*
 * Runnable that turns the activity's last location fix into a postal address and fills the
 * location form. It clears the locating state, then shows a failure toast if there is no fix or no
 * address. Otherwise it pushes the country, admin area and locality into the activity along with
 * the activity's existing district, and puts the first address line into the detail field.
 */
package com.ai.addxbase.mvvm;

import util.ToastUtils;
import android.location.Address;
import android.text.TextUtils;

import com.belvovia.common.utils.LogUtils;
import com.ai.addxbase.R;

final class AddressLookupTask implements Runnable {

    final LocationActivity activity;

    AddressLookupTask(LocationActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.setLocatingState(false);
        if (activity.mLocation == null) {
            ToastUtils.showShort(R.string.get_location_failed);
            return;
        }

        // The lookup uses the activity's saved locale, and a null result is handled the same way
        // as a missing fix.
        Address address = activity.getAddress(activity.mLocation.getLatitude(), activity.mLocation.getLongitude(), activity.savedLocale);
        if (address == null) {
            ToastUtils.showShort(R.string.get_location_failed);
            return;
        }

        LogUtils.e("address", address);
        String country = address.getCountryName();
        String countryCode = address.getCountryCode();
        TextUtils.isEmpty(country);

        String area = address.getAdminArea();
        String city = address.getLocality();
        // The district does not come from the address; the activity's current value is passed back
        // unchanged.
        activity.updateLocation(country, area, city, activity.district);

        String street = address.getAddressLine(0);
        activity.detailEdit.setText(street);

    }

}
