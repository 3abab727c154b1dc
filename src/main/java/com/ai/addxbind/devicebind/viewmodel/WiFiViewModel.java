/*
 * Tracks Wi-Fi and location-permission state for device binding and publishes every change on
 * stateLiveData as a pair of State and an optional payload. checkLocationPermission either reports
 * a denial directly or runs a permission page step, whose callback is built from this view model
 * and the activity. registerWiFiBroadcast installs a scan receiver that, while isListenScan is
 * true, turns scan results into a list of WiFiBean with no repeated SSID.
 * registerWiFiConnectionBroadcast reports the radio turning on or off and the link connecting or
 * dropping. The scan receiver is kept in a field for unRegisterWifiBroadcast, while the connection
 * receiver is returned to the caller.
 */
package com.ai.addxbind.devicebind.viewmodel;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Parcelable;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import com.belvovia.common.utils.LogUtils;
import com.belvovia.common.utils.NetworkUtil;
import com.ai.addx.model.WiFiBean;
import com.ai.addxbase.mvvm.RxViewModel;
import com.ai.addxbind.R;

import permission.PermissionUtil;

import app.permission.PermissionPageStep;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class WiFiViewModel extends RxViewModel {
    /**
     * In this class only WIFI_SCAN_FINISH carries a payload, the WiFiBean list; the other states
     * are posted with null.
     */
    public enum State {
        WIFI_ENABLE, WIFI_DISABLED, WIFI_CONNECTED, WIFI_DISCONNECTED, WIFI_SCAN_FINISH, NO_WIFI,
        NO_WIFI_CONNECTED, LOCATION_SERVICE_DISABLE, LOCATION_PERMISSION_GRANT, LOCATION_PERMISSION_DENIED
    }

    private BroadcastReceiver scanReceiver;
    /**
     * False at start, so scan results are dropped until setIsListenScan(true) is called.
     */
    private volatile boolean isListenScan = false;

    /**
     * Values are posted with setValue, so they must come from the main thread, where receivers
     * registered without a handler run.
     */
    public MutableLiveData<Pair<State, Object>> stateLiveData = new MutableLiveData();

    public WiFiViewModel(@NonNull Application application) {
        super(application);
    }


    public void checkLocationPermission(Activity activity, boolean needCheckServiceOpen) {
        boolean allPermissionGranted;
        String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        allPermissionGranted = PermissionUtil.isPermissionsAllGranted(activity, permissions);
        // Without the service check, a missing permission whose rationale should not be shown is
        // reported as denied at once. This covers a permission never requested and one the user
        // asked not to be asked about again, and in that case the request flow is not opened.
        if (!needCheckServiceOpen && !allPermissionGranted && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[0])) {
            stateLiveData.setValue(new Pair<>(State.LOCATION_PERMISSION_DENIED, null));
            return;
        }
        new PermissionPageStep(activity)
                .setRequestedPermissions(permissions)
                .setRationaleMessage(R.string.location_permission_tips)
                .setSettingsMessage(R.string.location_permission_tips)
                .setTitleMessage(R.string.location_permission)
                .setGuideDesc(R.string.location)
                .setGuideIcon(R.mipmap.permission_location)
                .execute(new PermissionResultCallback(this, activity));
    }


    /**
     * Maps a capabilities string to WPA2, WPA, WEP or NONE by substring tests, with PSK checked
     * first. For example "[WPA-PSK-CCMP][WPA2-PSK-CCMP][ESS]" gives WPA2, "[WEP][ESS]" gives WEP,
     * and enterprise "[WPA2-EAP-CCMP]" gives NONE.
     */
    public String getEncryptionType(String capabilities) {
        String encryptionType;
        if (capabilities.contains("PSK")) {
            // WPA or WPA2
            boolean hasWpaPsk = capabilities.contains("WPA-PSK");
            boolean hasWpa2Psk = capabilities.contains("WPA2-PSK");
            // WPA2-PSK wins in mixed mode. A PSK entry that names neither form, such as
            // "[RSN-PSK-CCMP]", falls through to NONE.
            if ((hasWpa2Psk && hasWpaPsk) || hasWpa2Psk) {
                return "WPA2";
            } else {
                return hasWpaPsk ? "WPA" : "NONE";
            }
        } else if (capabilities.contains("EAP")) {
            encryptionType = "NONE";
        } else if (capabilities.contains("WEP")) {
            encryptionType = "WEP";
        } else {
            encryptionType = "NONE";
        }
        return encryptionType;
    }

    public void registerWiFiBroadcast(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        scanReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Results are dropped unless location services are on and both location
                // permissions are held.
                if (!PermissionUtil.isLocationEnable(context) || (!PermissionUtil.isPermissionsAllGranted(context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}))) {
                    return;
                }
                if (isListenScan) {
                    // 广播接收WiFi扫描事件的
                    MutableLiveData<Pair<State, Object>> scanPair = stateLiveData;
                    State scanState = State.WIFI_SCAN_FINISH;
                    WifiManager wifiManager = (WifiManager) getApplication().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    // ssids and wiFiBeans stay parallel: the index of an SSID in ssids is the
                    // index of its bean, which is how a repeat is found.
                    LinkedList<String> ssids = new LinkedList<>();
                    List<ScanResult> list = wifiManager.getScanResults();
                    boolean hasWiFi2_4G = false;
                    ArrayList<WiFiBean> wiFiBeans = new ArrayList<>();
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            ScanResult scanResult = list.get(i);
                            WiFiBean mWiFiBean = null;
                            // Networks with an empty SSID are left out of the list.
                            if (!scanResult.SSID.isEmpty()) {
                                boolean is5G = NetworkUtil.is5GHz(scanResult.frequency);
                                if (!ssids.contains(scanResult.SSID)) {
                                    mWiFiBean = new WiFiBean();
                                    ssids.add(scanResult.SSID);
                                    wiFiBeans.add(mWiFiBean);
                                } else {
                                    // a repeated SSID only overwrites the entry when it is a 2.4G network
                                    if (!is5G) {
                                        // Suppose "Home" is seen at 5180 MHz and then at 2437 MHz:
                                        // the one entry ends up holding the 2.4G values. In the
                                        // reverse order the 5G sighting is ignored, so a 2.4G
                                        // reading is never replaced by a 5G one.
                                        mWiFiBean = wiFiBeans.get(ssids.indexOf(scanResult.SSID));
                                    }
                                }
                                if (mWiFiBean != null) {
                                    mWiFiBean.is5G = is5G;
                                    if (!is5G) {
                                        // Set once any listed SSID has a 2.4G sighting; a 5G
                                        // sighting never clears it.
                                        hasWiFi2_4G = true;
                                    }
                                    String encryptionType = getEncryptionType(scanResult.capabilities);
                                    mWiFiBean.setRssi(scanResult.level);
                                    mWiFiBean.setSsid(scanResult.SSID);
                                    mWiFiBean.setFrequency(scanResult.frequency);
                                    mWiFiBean.setSetEncryptionType(encryptionType);
                                    LogUtils.d("WiFiViewModel", mWiFiBean.getSsid() + " : " + scanResult.frequency + " : 5G ？：" + mWiFiBean.is5G);
                                }
                            }
                        }
                    }
                    // NO_WIFI is posted when no 2.4G network was found, including an empty scan.
                    // Observers still get WIFI_SCAN_FINISH right after, possibly with an empty
                    // list.
                    if (!hasWiFi2_4G) {
                        stateLiveData.setValue(new Pair<>(State.NO_WIFI, null));
                    }
                    scanPair.setValue(new Pair<>(scanState, wiFiBeans));
                }
            }
        };
        // Not exported, so apps other than this one cannot send to it; the receiver is kept in
        // scanReceiver for unRegisterWifiBroadcast.
        context.registerReceiver(scanReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }


    public BroadcastReceiver registerWiFiConnectionBroadcast(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        BroadcastReceiver wifiConnectionReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                    // Only ENABLED and DISABLED post a state. Transitional and unknown states post
                    // nothing, and so does a missing extra, which reads as 0.
                    int wifiStateInt = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
                    switch (wifiStateInt) {
                        case WifiManager.WIFI_STATE_ENABLED:
                            stateLiveData.setValue(new Pair(State.WIFI_ENABLE, null));
                            break;
                        case WifiManager.WIFI_STATE_DISABLED:
                            stateLiveData.setValue(new Pair(State.WIFI_DISABLED, null));
                            break;
                    }
                }

                // Checked on its own rather than as else-if, although one intent carries a single
                // action.
                if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                    Parcelable parcelableExtra = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                    if (null == parcelableExtra) return;
                    NetworkInfo.State state = ((NetworkInfo) parcelableExtra).getState();
                    // Every state other than CONNECTED, CONNECTING included, is reported as
                    // WIFI_DISCONNECTED.
                    stateLiveData.setValue(new Pair(state == NetworkInfo.State.CONNECTED ? State.WIFI_CONNECTED : State.WIFI_DISCONNECTED, null));
                }
            }
        };
        context.registerReceiver(wifiConnectionReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        // This receiver is not stored, so the caller must unregister it with the same context.
        return wifiConnectionReceiver;
    }

    public void setIsListenScan(boolean isListenScan) {
        this.isListenScan = isListenScan;
    }

    /**
     * Removes only the receiver from the latest registerWiFiBroadcast call. unregisterReceiver
     * throws IllegalArgumentException for a receiver that is not registered, so call this once per
     * registration and on the same context.
     */
    public void unRegisterWifiBroadcast(Context context) {
        context.unregisterReceiver(scanReceiver);
    }
}
