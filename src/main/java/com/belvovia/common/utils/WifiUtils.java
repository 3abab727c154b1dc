package com.belvovia.common.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;

/** Wi-Fi connection info; the same as NetworkUtils.getWifiInfo. */
public final class WifiUtils {

    private WifiUtils() {
    }

    public static WifiInfo getWifiInfo(Context context) {
        return NetworkUtils.getWifiInfo(context);
    }
}
