/*
 * Classifies the active network and switches Wi-Fi on or off. getNetworkType reads
 * ConnectivityManager's active NetworkInfo and maps it, in this order, to no network, ethernet,
 * Wi-Fi, unknown for other non-mobile types, or a mobile generation taken from the telephony
 * subtype; is4G builds on that result. The connection checks and the Wi-Fi info are handed to
 * NetworkUtils, while the Wi-Fi switch and the operator name use WifiManager and TelephonyManager
 * directly. Every system service is fetched through the application context.
 */
package com.belvovia.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

/**
 * Network type, Wi-Fi state and Wi-Fi band helpers.
 */
public final class NetworkUtil {

    /**
     * NETWORK_NO means there is no active network or it is not available; NETWORK_UNKNOWN means an
     * active network of another type or a mobile subtype that is not listed.
     */
    public enum NetworkType {
        NETWORK_ETHERNET,
        NETWORK_WIFI,
        NETWORK_5G,
        NETWORK_4G,
        NETWORK_3G,
        NETWORK_2G,
        NETWORK_UNKNOWN,
        NETWORK_NO
    }

    private NetworkUtil() {
    }

    /**
     * Returns null when the connectivity service is missing or no network is active, and callers
     * treat both cases as no network.
     */
    private static NetworkInfo activeInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isConnected(Context context) {
        return NetworkUtils.isConnected(context);
    }

    public static boolean isWifiConnected(Context context) {
        return NetworkUtils.isWifiConnected(context);
    }

    public static boolean isMobileData(Context context) {
        NetworkInfo info = activeInfo(context);
        // Requires a network that is connected, not just available, and of the mobile type. Only
        // the active network is checked, so a phone on Wi-Fi gives false even with mobile data on.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    public static boolean is4G(Context context) {
        // True only for the LTE and IWLAN subtypes in getNetworkType's table; 5G NR gives false.
        return getNetworkType(context) == NetworkType.NETWORK_4G;
    }

    private static WifiManager wifiManager(Context context) {
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public static boolean getWifiEnabled(Context context) {
        WifiManager wm = wifiManager(context);
        return wm != null && wm.isWifiEnabled();
    }

    @SuppressWarnings("deprecation")
    public static void setWifiEnabled(Context context, boolean enabled) {
        WifiManager wm = wifiManager(context);
        // setWifiEnabled is called only when the state would actually change, so repeating a call
        // does nothing.
        if (wm != null && wm.isWifiEnabled() != enabled) {
            wm.setWifiEnabled(enabled);
        }
    }

    public static WifiInfo getWifiInfo(Context context) {
        return NetworkUtils.getWifiInfo(context);
    }

    public static boolean is24GHz(int frequency) {
        // The bounds are exclusive and in MHz: 2412 counts as 2.4 GHz, while 2400 and 2500 do not.
        return frequency > 2400 && frequency < 2500;
    }

    public static boolean is5GHz(int frequency) {
        // The bounds are exclusive and in MHz: 5180 counts as 5 GHz, while 4900 does not.
        return frequency > 4900 && frequency < 5900;
    }

    /** The SIM operator name, or "" without one. */
    public static String getCellOperator(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        String name = tm == null ? null : tm.getSimOperatorName();
        return name == null ? "" : name;
    }

    @SuppressWarnings("deprecation")
    public static NetworkType getNetworkType(Context context) {
        NetworkInfo info = activeInfo(context);
        // An active network that is not available counts as no network before its type is
        // examined.
        if (info == null || !info.isAvailable()) {
            return NetworkType.NETWORK_NO;
        }
        // Ethernet and Wi-Fi are tested before the mobile check, so only TYPE_MOBILE reaches the
        // subtype switch.
        if (info.getType() == ConnectivityManager.TYPE_ETHERNET) {
            return NetworkType.NETWORK_ETHERNET;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetworkType.NETWORK_WIFI;
        }
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return NetworkType.NETWORK_UNKNOWN;
        }
        // The subtype decides the generation: HSPAP is 3G, LTE is 4G and NR is 5G. Any subtype not
        // listed, including NETWORK_TYPE_UNKNOWN, gives NETWORK_UNKNOWN.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GSM:
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NetworkType.NETWORK_2G;
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return NetworkType.NETWORK_3G;
            // IWLAN is counted as 4G along with LTE.
            case TelephonyManager.NETWORK_TYPE_IWLAN:
            case TelephonyManager.NETWORK_TYPE_LTE:
                return NetworkType.NETWORK_4G;
            case TelephonyManager.NETWORK_TYPE_NR:
                return NetworkType.NETWORK_5G;
            default:
                return NetworkType.NETWORK_UNKNOWN;
        }
    }
}
