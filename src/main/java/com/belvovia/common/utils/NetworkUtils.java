/*
 * Answers connectivity questions about the active network only. Each check reads
 * ConnectivityManager's active NetworkInfo through the application context, and a missing service
 * or no active network gives false or NETWORK_NONE. getSimpleNetworkType reduces the network types
 * to three int codes, isVPNConnect reads the active network's NetworkCapabilities, and getWifiInfo
 * asks WifiManager.
 */
package com.belvovia.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * Connectivity checks through ConnectivityManager / WifiManager.
 */
public final class NetworkUtils {

    /** getSimpleNetworkType: no network. */
    public static final int NETWORK_NONE = 0;
    /** getSimpleNetworkType: Wi-Fi (or ethernet). */
    public static final int NETWORK_WIFI = 1;
    /** getSimpleNetworkType: mobile data. */
    public static final int NETWORK_MOBILE = 2;

    private NetworkUtils() {
    }

    private static NetworkInfo activeInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeInfo(context);
        // Available means the network could be used; it may not be connected yet, which is what
        // isConnected checks.
        return info != null && info.isAvailable();
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** 1 for Wi-Fi or ethernet, 2 for mobile data, 0 when not connected. */
    public static int getSimpleNetworkType(Context context) {
        NetworkInfo info = activeInfo(context);
        // A network that is not connected counts as none before its type is read.
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
            case ConnectivityManager.TYPE_ETHERNET:
                // Ethernet shares the Wi-Fi code, so callers cannot tell the two apart.
                return NETWORK_WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return NETWORK_MOBILE;
            default:
                // Any other type, such as Bluetooth, counts as none even when it is connected.
                return NETWORK_NONE;
        }
    }

    /** True when the active network is a VPN. */
    public static boolean isVPNConnect(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null || cm.getActiveNetwork() == null) {
            return false;
        }
        NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
        // Capabilities can be null for a network that has gone away, and that case gives false.
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }

    /** The Wi-Fi connection info, or null without a WifiManager. */
    public static WifiInfo getWifiInfo(Context context) {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wm == null ? null : wm.getConnectionInfo();
    }
}
