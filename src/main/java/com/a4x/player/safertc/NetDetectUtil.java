/*
 * Classifies the device's current data connection into a NetEnum value. It reads the active
 * network's capabilities from ConnectivityManager and returns Wi-Fi when that transport is
 * present; otherwise it maps the TelephonyManager data network type onto a mobile generation. A
 * single eagerly built instance is shared through a package-private accessor.
 */
package com.a4x.player.safertc;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.annotation.RequiresPermission;

public final class NetDetectUtil {

    /**
     * Each constant carries a fixed int code, from -1 for no connection through 5 for 5G, which
     * getValue exposes to callers that need a number rather than the enum.
     */
    public enum NetEnum {
        TYPE_NONE(-1),
        TYPE_OTHER(0),
        TYPE_WIFI(1),
        TYPE_2G(2),
        TYPE_3G(3),
        TYPE_4G(4),
        TYPE_5G(5);


        private final int value;

        private NetEnum(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private final String tag = NetDetectUtil.class.getSimpleName();
    /**
     * Created when the class loads, so getInstance needs no locking and always returns the same
     * object.
     */
    private static final NetDetectUtil instance = new NetDetectUtil();

    private NetDetectUtil() {
    }

    static NetDetectUtil getInstance() {
        return instance;
    }

    /**
     * READ_PHONE_STATE matters only for the cellular branch. Without it, getDataNetworkType can
     * throw SecurityException, which is passed to the caller rather than caught here.
     */
    @SuppressLint("MissingPermission")
    @RequiresPermission(Manifest.permission.READ_PHONE_STATE)
    public NetEnum getNetType(Context context) throws SecurityException {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network activeNetwork = connectivityManager.getActiveNetwork();
        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
        // Null capabilities are reported as TYPE_NONE before any logging.
        if (networkCapabilities == null) {
            return NetEnum.TYPE_NONE;
        }

        boolean connected = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Log.d(tag, "是否已经连接到网络：" + connected);
        // A network without the internet capability falls through to TYPE_NONE even though it is
        // the active one.
        if (connected) {
            boolean isWifi = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
            Log.d(tag, "连接到 Wifi网络：" + isWifi + "| -------------------------");
            // Wi-Fi is tested first, so any internet network with a Wi-Fi transport is WIFI
            // regardless of cellular state. Every other internet network is classified by the
            // telephony data network type.
            if (isWifi) {
                return NetEnum.TYPE_WIFI;
            }
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                switch (telephonyManager.getDataNetworkType()) {
                    case TelephonyManager.NETWORK_TYPE_LTE:
                    case 19: // 隐藏常量 NETWORK_TYPE_LTE_CA
                        return NetEnum.TYPE_4G;
                    case TelephonyManager.NETWORK_TYPE_NR:
                        return NetEnum.TYPE_5G;
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                        return NetEnum.TYPE_2G;
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        return NetEnum.TYPE_3G;
                    // Unlisted types map to TYPE_OTHER, including the unknown type. A missing
                    // TelephonyManager maps to TYPE_NONE instead.
                    default:
                        return NetEnum.TYPE_OTHER;
                }
            } else {
                return NetEnum.TYPE_NONE;
            }
        }
        return NetEnum.TYPE_NONE;
    }
}
