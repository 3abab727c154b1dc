/*
 * Joins the process to a device's Wi-Fi network and later releases it, with two paths chosen by
 * API level. Below Android Q, requestNetwork builds a WifiConfiguration, then adds and enables it,
 * and keeps the network id so removeOldNetworkId can delete it later. On Q and later it files a
 * ConnectivityManager request for a Wi-Fi network without internet and binds the whole process to
 * that network once it is available. Callers get onStateChange(1) when the network was enabled or
 * became available, and 2 when enabling failed or the request went unavailable.
 * releaseNetworkIfCan undoes the current request and binding; requestNetwork also calls it before
 * each new Q+ request.
 */
package com.ai.addxbase.bluetooth

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.LinkProperties
import android.net.MacAddress
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.os.Build
import android.os.PatternMatcher
import android.text.TextUtils
import com.belvovia.common.utils.LogUtils
import com.ai.addxbase.contentprovider.MyApp
import kotlin.LazyThreadSafetyMode

/**
 * Process-wide singleton. It holds at most one tracked NetworkCallback per request method, and on the legacy path the
 * id of the network it added.
 */
@SuppressLint("MissingPermission")
class WifiTools {

    /**
     * Read once when the singleton is first built; the two system services below are fetched
     * lazily from its application context.
     */
    private val context: Context = MyApp.appHolder.instance

    companion object {
        /**
         * Synchronized lazy init creates one instance even under concurrent first calls, so every
         * caller shares the callback and network-id fields below.
         */
        val instance: WifiTools by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { WifiTools() }
    }


    private val wifiManagerDelegate = lazy {
        context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    }

    private val connectivityManagerDelegate = lazy {
        context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    private fun getWifiManager() = wifiManagerDelegate.value

    fun getConnectivityManager() = connectivityManagerDelegate.value

    /**
     * Set only on the legacy path when enableNetwork succeeds, and cleared at the start of each
     * requestNetwork.
     */
    private var networkId: Int? = null

    /**
     * Replaced by each Q+ requestNetwork call and not nulled after being unregistered, so a later
     * release may unregister it again.
     */
    var networkCallback: NetworkCallback? = null
    var listCallback = ArrayList<NetworkCallback>()
    /**
     * Holds the prefix request from requestOldNetwork; unlike networkCallback, releaseNetworkIfCan
     * sets it to null after unregistering it.
     */
    private var oldNetworkCallback: NetworkCallback? = null

    /**
     * On Q and later, unregisters both tracked callbacks, each in its own try so that a throw from
     * one does not skip the other, then unbinds the process so traffic uses the default network
     * again. Unregistering an already removed callback throws IllegalArgumentException, which the
     * empty catches swallow. Below Q it drops the current access point and asks Wi-Fi to
     * reconnect.
     */
    fun releaseNetworkIfCan() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                networkCallback?.let {
                    getConnectivityManager().unregisterNetworkCallback(it)
                }
            } catch (e: Exception) {
            }
            try {
                oldNetworkCallback?.let {
                    getConnectivityManager().unregisterNetworkCallback(it)
                }
            } catch (e: Exception) {
            }
            oldNetworkCallback = null
            getConnectivityManager().bindProcessToNetwork(null)
        } else {
            getWifiManager().disconnect()
            getWifiManager().reconnect()
        }
    }

    /**
     * Legacy cleanup that deletes the configuration added by requestNetwork if an id is stored;
     * the reconnect runs even when no id is stored.
     */
    fun removeOldNetworkId() {
        networkId?.let {
            getWifiManager().removeNetwork(it)
        }
        getWifiManager().reconnect()
    }

    fun requestNetwork(
        matchMacadress: Boolean,
        ssid: String,
        pwd: String,
        onStateChange: (Int) -> Unit
    ) {
        // Cleared first so that a failed attempt leaves no stale id for removeOldNetworkId.
        networkId = null
        val capability: WifiCapability
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // An empty password means an open network and anything else is treated as a pre-shared
            // key; for example, pwd "" selects KeyMgmt.NONE below.
            capability =
                if (TextUtils.isEmpty(pwd)) WifiCapability.WIFI_CIPHER_NO_PASS else WifiCapability.WIFI_CIPHER_WPA
            //创建wifi对象
            val wifi = WifiConfiguration()
            //开始配置wifi
            wifi.allowedAuthAlgorithms.clear()
            wifi.allowedGroupCiphers.clear()
            wifi.allowedKeyManagement.clear()
            wifi.allowedPairwiseCiphers.clear()
            wifi.allowedProtocols.clear()
            // 配置wifi名称: 注意ssid的双引号
            wifi.SSID = "\"$ssid\""

            //先移除原有的wifi，已经保存了的话（仅当只有一个匹配时）
            val tempConfig: WifiConfiguration? = getWifiManager().configuredNetworks.singleOrNull {
                it.SSID == "\"$ssid\""
            }
            // singleOrNull gives null for zero matches and also for several, so duplicate saved
            // entries are left in place.
            if (tempConfig != null) {
                getWifiManager().removeNetwork(tempConfig.networkId)
                getWifiManager().saveConfiguration()
            }
            //开始配置wifi加密方式

            if (capability == WifiCapability.WIFI_CIPHER_NO_PASS) {
                wifi.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
            } else if (capability == WifiCapability.WIFI_CIPHER_WEP) {
                wifi.hiddenSSID = true
                wifi.wepKeys[0] = "\"" + pwd + "\""
                wifi.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN)
                wifi.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED)
                wifi.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                wifi.wepTxKeyIndex = 0
            } else if (capability == WifiCapability.WIFI_CIPHER_WPA) {
                // WPA_PSK with both TKIP and CCMP allowed lets the configuration match WPA and
                // WPA2 access points; hiddenSSID makes the device probe for the SSID directly.
                wifi.preSharedKey = "\"" + pwd + "\""
                wifi.hiddenSSID = true
                wifi.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN)
                wifi.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)
                wifi.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)
                wifi.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP)
                wifi.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP)
                wifi.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP)
                wifi.status = WifiConfiguration.Status.ENABLED
            }
            //连接wifi
            val netId = getWifiManager().addNetwork(wifi)
            // addNetwork returns -1 on failure, so enableNetwork then returns false and the caller
            // gets 2. Passing true disables the other saved networks so the device stays on this
            // one.
            val result: Boolean = getWifiManager().enableNetwork(netId, true)
            if (result) {
                LogUtils.d("WifiTools","requestNetworkAfter 2")
                onStateChange(1)
                networkId = netId
            } else {
                LogUtils.d("WifiTools","requestNetworkAfter 3")
                onStateChange(2)
            }
        } else {
            val specifier =
                WifiNetworkSpecifier.Builder().setSsid(ssid)
            // When matchMacadress is true and a BSSID was saved by an earlier successful join, the
            // request is pinned to that access point; an empty value skips pinning.
            // MacAddress.fromString throws on a malformed value.
            val macaddress = BindSharePrefrence.INSTANCE.getWifiBssid(ssid)
            if (macaddress.isNotEmpty() && matchMacadress) {
                LogUtils.d("WifiTools", "match macaddress success")
                specifier.setBssid(MacAddress.fromString(macaddress))
            }
            // With no password the specifier asks for an open network; otherwise it asks for
            // WPA2-PSK.
            if (!TextUtils.isEmpty(pwd)) {
                specifier.setWpa2Passphrase(pwd)
            }
            val specifierBuild = specifier.build()
            // Removing NET_CAPABILITY_INTERNET lets the request match an access point that has no
            // internet access.
            val request: NetworkRequest = NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .setNetworkSpecifier(specifierBuild)
                .build()
            // Runs before the new callback is assigned, so it unregisters the previous one;
            // running it afterwards would cancel the request just made.
            releaseNetworkIfCan()


            networkCallback = object : NetworkCallback() {
                //网络可用的回调
                override fun onAvailable(network: Network) {
                    super.onAvailable(network)
                    // Binding routes all of the process's sockets over this network even without
                    // internet; onStateChange(1) fires whether or not the binding succeeded.
                    var isSuccess = getConnectivityManager().bindProcessToNetwork(network)
                    LogUtils.d("WifiTools", "bindProcessToNetwork $isSuccess  Thead = "+Thread.currentThread().name)
                    onStateChange(1)

                }

                //更改网络连接具有的功能时调用。
                override fun onCapabilitiesChanged(
                    network: Network,
                    networkCapabilities: NetworkCapabilities
                ) {
                    super.onCapabilitiesChanged(network, networkCapabilities)
                    LogUtils.d("WifiTools", "onCapabilitiesChanged networkCapabilities $networkCapabilities")
                }

                override fun onBlockedStatusChanged(network: Network, blocked: Boolean) {
                    super.onBlockedStatusChanged(network, blocked)
                    LogUtils.d("WifiTools", "onBlockedStatusChanged blocked $blocked")
                }

                //当网络连接属性更改时调用。例如，链接改变地址、dns、网关。
                override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
                    super.onLinkPropertiesChanged(network, linkProperties)
                    LogUtils.d("WifiTools", "onLinkPropertiesChanged linkProperties $linkProperties")
                }

                //网络即将断开时
                override fun onLosing(network: Network, maxMsToLive: Int) {
                    super.onLosing(network, maxMsToLive)
                    LogUtils.d("WifiTools", "onLosing maxMsToLive $maxMsToLive")
                }

                //网络断开时
                override fun onLost(network: Network) {
                    super.onLost(network)
                    LogUtils.d("WifiTools", "onLost")
                    // On loss the binding is dropped and the callback unregisters itself, and the
                    // caller is not notified.
                    getConnectivityManager().bindProcessToNetwork(null)
                    getConnectivityManager().unregisterNetworkCallback(this)

                }

                override fun onUnavailable() {
                    super.onUnavailable()
                    // Reached when the system gives up on the request or the user declines it;
                    // cleanup happens before reporting 2.
                    getConnectivityManager().bindProcessToNetwork(null)
                    getConnectivityManager().unregisterNetworkCallback(this)
                    onStateChange(2)
                    LogUtils.d("WifiTools", "onUnavailable")

                }

            }


            // For a specifier request the system asks the user to approve the network, and the
            // results arrive later on the callback.
            getConnectivityManager().requestNetwork(request, networkCallback!!)
        }
    }

    /**
     * Matches any SSID starting with "addx". The callback is kept in its own field, so
     * releaseNetworkIfCan or the next call unregisters it. Below Q this does nothing.
     */
    fun requestOldNetwork() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val specifier =
                WifiNetworkSpecifier.Builder().setSsidPattern(PatternMatcher("addx", PatternMatcher.PATTERN_PREFIX))
            val specifierBuild = specifier.build()
            val request: NetworkRequest = NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .setNetworkSpecifier(specifierBuild)
                .build()
            // Reports nothing to callers, and on loss unbinds only if the lost network is the one
            // currently bound, so it leaves a binding made by requestNetwork alone.
            val callback = object : NetworkCallback() {
                override fun onAvailable(network: Network) {
                    super.onAvailable(network)
                    var isSuccess = getConnectivityManager().bindProcessToNetwork(network)
                    LogUtils.d("WifiTools", "bindProcessToNetwork $isSuccess  Thead = "+Thread.currentThread().name)
                }

                override fun onLost(network: Network) {
                    super.onLost(network)
                    LogUtils.d("WifiTools", "onLost")
                    if (getConnectivityManager().boundNetworkForProcess == network) {
                        getConnectivityManager().bindProcessToNetwork(null)
                    }
                    try {
                        getConnectivityManager().unregisterNetworkCallback(this)
                    } catch (e: Exception) {
                    }

                }

                override fun onUnavailable() {
                    super.onUnavailable()
                    try {
                        getConnectivityManager().unregisterNetworkCallback(this)
                    } catch (e: Exception) {
                    }
                    LogUtils.d("WifiTools", "onUnavailable")

                }

            }
            // Unregistering the previous prefix callback first keeps at most one such request
            // alive.
            try {
                oldNetworkCallback?.let {
                    getConnectivityManager().unregisterNetworkCallback(it)
                }
            } catch (e: Exception) {
            }
            oldNetworkCallback = callback
            getConnectivityManager().requestNetwork(request, callback)
        }
    }


}
