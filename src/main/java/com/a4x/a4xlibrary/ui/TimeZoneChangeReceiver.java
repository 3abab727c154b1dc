/*
 * Forwards system time zone change broadcasts to the library fragment. The base TimeZoneReceiver
 * handles each broadcast first, and then the fragment's static onTimeZoneChanged hook runs.
 */
package com.a4x.a4xlibrary.ui;

import android.content.Context;
import android.content.Intent;

import com.a4x.a4xlibrary.receiver.TimeZoneReceiver;

final class TimeZoneChangeReceiver extends TimeZoneReceiver {

    final LibraryFragment fragment;

    TimeZoneChangeReceiver(LibraryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        LibraryFragment.onTimeZoneChanged(fragment);
    }
}
