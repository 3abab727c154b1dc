/*
 * Keeps a process-wide cache of devices found through DNS-SD discovery of the "_a4xbind._tcp"
 * service type and reports them to one SearchListener. startSearchInternal stores the listener
 * and, unless discovery is already running, startDiscovery opens a fresh IO coroutine scope and
 * registers a ServiceDiscoveryListener with the system NsdManager. Each payload passed to
 * resolveTxt is parsed on that scope. A new userSn is looked up on the server for an icon before
 * it is cached and announced, while a known one only reports a changed net value. Callbacks run on
 * the main dispatcher. release cancels the scope and stops discovery, and clearDataAndRelease also
 * empties the cache.
 */
package com.ai.addxbind.devicebind.bluetooth

import android.content.Context
import android.net.nsd.NsdManager
import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.request.FindIconEntry
import com.ai.addxbase.CoroutineDispatchers
import com.ai.addxbase.contentprovider.MyApp
import com.ai.addxbind.devicebind.model.WireDeviceModel
import com.ai.addxnet.Request
import com.alibaba.fastjson.JSON
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class UdpManager {

    /**
     * Cache keyed by userSn. Every read and write in this class locks on the map itself, because
     * resolveTxt coroutines run on IO threads.
     */
    internal val devices = HashMap<String, WireDeviceModel>()

    /**
     * Gates stopDiscovery, which does nothing while this is false.
     */
    private var discovering = false
    internal var nsdManager: NsdManager? = null

    private var discoveryListener: ServiceDiscoveryListener? = null

    var state = ConnectState.NORMAL
    internal var searchListener: SearchListener? = null

    companion object {
        private const val TAG = "UdpSearcher"

        /**
         * The SYNCHRONIZED lazy builds the instance once, so every call to get returns the same
         * manager.
         */
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            UdpManager()
        }

        fun get(): UdpManager {
            return lazyInstance.value
        }
    }

    /**
     * Replaced by each startDiscovery. resolveTxt drops messages while this is still null.
     */
    private var scope: CoroutineScope? = null

    internal fun stopDiscovery(listener: NsdManager.DiscoveryListener?) {

        if (discovering) {
            try {
                if (listener != null) {
                    nsdManager?.stopServiceDiscovery(listener)
                    if (discoveryListener == listener) {
                        discoveryListener = null
                    }
                }
                // Cleared even when listener is null, so a call with no listener only ends the
                // running state.
                discovering = false
            } catch (err: Exception) {
            }

            LogUtils.e(TAG, "release discovery")
        }
    }

    internal val resolveListener by lazy { ServiceResolver(this) }

    internal fun resolveTxt(message: String) {
        if (scope == null) {
            return
        }

        scope!!.launch {
            val checkJsonValid: Boolean
            val isContains: Boolean
            val model: WireDeviceModel
            try {
                LogUtils.d(TAG, "message  $message")
                model = JSON.parseObject(message, WireDeviceModel::class.java)
                if ("aaffxx" != model.magic) {
                    return@launch
                }

                // A cached device skips the server call and goes straight to the net comparison
                // below.
                isContains = synchronized(devices) { devices.containsKey(model.userSn) }
                if (!isContains) {
                    try {
                        val res = Request
                            .get()
                            .queryFoundDeviceInfo(FindIconEntry().apply {
                                // A null userSn throws here and the inner catch swallows it, so
                                // such a message is dropped.
                                userSns = arrayListOf(model.userSn!!)
                            })
                            .execute()
                        if (res.isSuccessful) {
                            val icons = res.body()?.data?.devices
                            // Without a non-empty icon list the device is neither cached nor
                            // reported, so its next announcement triggers another lookup.
                            if (!icons.isNullOrEmpty()) {
                                model.localIcon = icons[0].icon
                                // Checked again under the lock because another message for the
                                // same device may have been stored during the network request.
                                // Only the first one is stored and announced.
                                val added = synchronized(devices) {
                                    if (devices.containsKey(model.userSn!!)) false else {
                                        devices[model.userSn!!] = model
                                        true
                                    }
                                }
                                if (added) launch(CoroutineDispatchers.main()) {
                                    searchListener?.onSearchUDPData(model)
                                }
                            }
                        }
                    } catch (ignore: Exception) {
                    }
                    return@launch
                }
                checkJsonValid = true
            } catch (e: Exception) {
                // non a4x devices
                LogUtils.d(TAG, "not a4x device $message", e)
                return@launch
            }


            if (checkJsonValid && isContains) {
                try {
                    val cacheDevice = synchronized(devices) { devices[model.userSn] }
                    // Example: cached device A has net 1. A new message for A with net 2 updates
                    // the cached object in place and fires onSearchUDPDataChange, while a repeat
                    // with net 1 does nothing.
                    if (cacheDevice != null && cacheDevice.net != model.net) {
                        cacheDevice.net = model.net
                        launch(CoroutineDispatchers.main()) {
                            searchListener?.onSearchUDPDataChange(cacheDevice)
                        }
                    }
                } catch (e: Exception) {
                    // non a4x devices
                    LogUtils.d(TAG, "not a4x device $message", e)
                }
            }
        }


    }


    private fun startDiscovery() {
        LogUtils.d(TAG, "starded discovering")

        scope?.cancel()
        scope = CoroutineScope(Dispatchers.IO)

        nsdManager = MyApp.getInstance().applicationContext
            .getSystemService(Context.NSD_SERVICE) as NsdManager
        discovering = true
        // stopDiscovery only acts while discovering is true and resets it to false, so the flag is
        // set before this call and again after it.
        stopDiscovery(discoveryListener)
        discovering = true
        discoveryListener = ServiceDiscoveryListener(this)
        nsdManager?.discoverServices(
            "_a4xbind._tcp", NsdManager.PROTOCOL_DNS_SD, discoveryListener
        )
    }

    /**
     * Emptying the cache means devices seen before are looked up and announced again on the next
     * search.
     */
    fun clearDataAndRelease() {
        synchronized(devices) { devices.clear() }
        release()
    }

    fun release() {
        try {
            scope?.cancel("release by user")
        } catch (e: Exception) {
            LogUtils.e(TAG, "scope release by user")
        }
        stopDiscovery(discoveryListener)
    }


    @Synchronized
    fun startSearchInternal(listener: SearchListener?) {
        // Replaced even when discovery is already running, so a later caller takes over the
        // callbacks. @Synchronized keeps two callers from both starting discovery.
        this.searchListener = listener
        LogUtils.d(TAG, "startSearchInternal UdpSearcher start $state")
        if (discovering) {
            return
        }
        startDiscovery()
    }

    interface SearchListener {
        fun onSearchUDPData(device: WireDeviceModel)
        fun onSearchUDPDataChange(device: WireDeviceModel)
    }

    enum class ConnectState {
        CONNECTING, CONNECTED, NORMAL
    }

}
