/*
 * A singleton merges devices found by a Bluetooth searcher (BleDeviceSearcher) and a UDP wired
 * searcher (UdpManager) into one map keyed by userSn, and passes the results to registered
 * SearchListeners. Every source callback goes through updateDeviceModel, which creates or updates
 * the shared BindDeviceModel. The load callbacks then use notifyListeners, which sends
 * onLoadedInfo while a model's isFirstFind is set and onChange after that; the change callbacks
 * always send onChange. startSearchInternal picks which sources run and follows app foreground and
 * background events, so the search pauses in the background and restarts with the same StartType.
 * Only the clearing paths also empty the device map.
 */
package com.ai.addxbind.devicebind.bluetooth

import android.annotation.SuppressLint
import android.os.Build
import androidx.annotation.RequiresApi
import app.util.BeanMapUtils
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.Utils
import com.ai.addxbind.devicebind.model.BindDeviceModel
import com.ai.addxbind.devicebind.model.WireDeviceModel
import com.ai.addxbind.devicebind.model.WirelessDeviceModel

@SuppressLint("NewApi")
class DeviceSearcher private constructor() : UdpManager.SearchListener,
        BleDeviceSearcher.SearchListener, Utils.AppStateListener {

    companion object {
        /**
         * Built lazily under a lock, so concurrent first calls to get() share one instance.
         */
        private val INSTANCE by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DeviceSearcher() }

        fun get(): DeviceSearcher {
            return INSTANCE
        }
    }

    /**
     * True between a start and a stop; it keeps the app-state listener from being registered twice
     * and tells onBackground and onForeground whether to act.
     */
    private var searching = false
    /**
     * The last requested set of sources, which onForeground replays.
     */
    private var startType: StartType? = null

    enum class StartType {
        BLUETOOTH,
        WIRE,
        ALL
    }

    /**
     * A device reported by both BLE and UDP with the same userSn shares one entry here.
     */
    private val deviceMap = HashMap<String, BindDeviceModel>()
    /**
     * A HashSet, so adding the same listener twice registers it only once.
     */
    private val listeners = HashSet<SearchListener>()
    fun addListener(listener: SearchListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: SearchListener) {
        listeners.remove(listener)
    }

    /**
     * Full reset: it empties the map, clears UDP data, stops BLE with clearing and stops following
     * app state, so a later start rebuilds the device list from nothing.
     */
    fun clearAllDataAndRequest() {
        LogUtils.d("DeviceSearcher", "clearAllDataAndRequest")
        deviceMap.clear()
        UdpManager.get().clearDataAndRelease()
        BleDeviceSearcher.get().stopSearch(true)
        searching = false
        BeanMapUtils.unregisterAppStatusChangedListener(this)
    }

    private fun notifyListeners(changed: BindDeviceModel) {
        // Clearing the flag here means only the first load-type report of a model reaches
        // onLoadedInfo; later reports become onChange.
        if (changed.isFirstFind) {
            changed.isFirstFind = false
            listeners.forEach {
                // Each listener gets a new list of the map's values rather than the map itself.
                it.onLoadedInfo(deviceMap.values.toMutableList(), changed)
            }
        } else {
            listeners.forEach {
                it.onChange(deviceMap.values.toMutableList(), changed)
            }
        }
    }


    /**
     * The search and its data last until the last listener is removed.
     */
    fun removeListenerAndStopSearchIfListenerNull(listener: SearchListener) {
        this.removeListener(listener)
        if (this.listeners.isEmpty()) {
            clearAllDataAndRequest()
        }
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun startSearchInternal(listener: SearchListener?, type: StartType) {
        if (listener != null) {
            addListener(listener)
        }
        LogUtils.d("DeviceSearcher", "startSearchInternal DeviceSearcher")
        startType = type
        when (type) {
            StartType.ALL -> {
                BleDeviceSearcher.get().startSearchInternal(this)
                UdpManager.get().startSearchInternal(this)
            }
            StartType.WIRE -> {
                UdpManager.get().startSearchInternal(this)
            }
            StartType.BLUETOOTH -> {
                BleDeviceSearcher.get().startSearchInternal(this)
            }
        }
        if (!searching) {
            searching = true
            // Registered only on the first start, so search can pause and resume with the app's
            // state.
            BeanMapUtils.registerAppStatusChangedListener(this, this)
        }
    }

    fun stopSearch(clearAll: Boolean = false) {
        // Cleared first, so a later onForeground does not restart the search.
        searching = false

        BeanMapUtils.unregisterAppStatusChangedListener(this)
        if (clearAll)
            clearAllDataAndRequest()
        else {
            // The map is kept on this path, so a later start still lists the earlier devices.
            UdpManager.get().release()
            BleDeviceSearcher.get().stopSearch(clearAll)
        }
    }

    /**
     * BLE change events skip notifyListeners and always report onChange, even for a model not yet
     * sent through onLoadedInfo.
     */
    override fun onChange(list: List<WirelessDeviceModel>, data: WirelessDeviceModel) {
        updateDeviceModel(data)?.let { changed ->
            listeners.forEach {
                it.onChange(deviceMap.values.toMutableList(), changed)
            }
        }
    }

    override fun onLoadedInfo(list: List<WirelessDeviceModel>, device: WirelessDeviceModel) {
        updateDeviceModel(device)?.let {
            LogUtils.d("DeviceSearcher", "onLoadedInfo " + it)
            notifyListeners(it)
        }
    }

    override fun onSearchUDPData(result: WireDeviceModel) {
        updateDeviceModel(result)?.let {
            notifyListeners(it)
        }
    }

    override fun onSearchUDPDataChange(result: WireDeviceModel) {
        updateDeviceModel(result)?.let { changed ->
            LogUtils.d("DeviceSearcher", "====" + changed)
            listeners.forEach {
                it.onChange(deviceMap.values.toMutableList(), changed)
            }
        }
    }

    /**
     * Creates or updates the shared model for this userSn and returns it; returns null when userSn
     * is empty or the data is neither model type. BLE data creates type 0 models and UDP data type
     * 1. An existing entry only gets its wirelessDevice or wireDevice replaced, so the fields
     * copied at creation are not refreshed.
     */
    private fun updateDeviceModel(data: Any?): BindDeviceModel? {
        var deviceModel: BindDeviceModel? = null
        LogUtils.d("DeviceSearcher", "updateDatas ${data?.toString()}")

        if (data is WirelessDeviceModel) {
            val wd = data as WirelessDeviceModel

            if (wd.userSn.isEmpty()) {
                return null
            }

            if (deviceMap.containsKey(wd.userSn)) {
                deviceModel = deviceMap[wd.userSn]
                deviceModel?.wirelessDevice = wd
            } else {
                deviceModel = BindDeviceModel(0).apply {
                    wirelessDevice = wd
                    userSn = wd.userSn
                    // bind flow bit 0x10: the device can be bound over Bluetooth
                    if (wd.supportBindFlow and 0x10 != 0) {
                        // Bluetooth fields are copied only when bit 0x10 is set: supportBindFlow
                        // 0x12 copies them, 0x02 leaves the defaults.
                        bleIdentifier = wd?.data?.device?.address ?:null
                        supportBindFlow = wd.supportBindFlow
                        networkConnectivity = wd.networkConnectivity
                        singleValue = wd.singleValue
                        bindConnectionStatus = wd.bindConnectionStatus
                    }
                    // AP info is copied whatever the bind flow is; a missing serial number becomes
                    // an empty string.
                    serialNumber = wd.userApInfo?.serialNumber ?: ""
                    apInfo = wd.userApInfo?.apInfo
                    icon = wd.userApInfo?.icon
                    smallIcon = wd.userApInfo?.smallIcon
                    apRuleTextDeviceStatePosition = wd.userApInfo?.apRuleTextDeviceStatePosition
                    displayModelNo = wd.userApInfo?.displayModelNo
                    this.supportApConnect = wd.userApInfo?.supportApConnect
                    this.wiredMacAddress = wd.userApInfo?.wiredMacAddress
                    this.macAddress = wd.userApInfo?.macAddress
                    this.supportApSetWifi = wd.userApInfo?.supportApSetWifi
                }
                deviceMap[wd.userSn] = deviceModel
            }

            // On the BLE path, cable and network params are refreshed only when cableState is
            // known.
            if (wd.cableState != null&&deviceModel!=null) {
                deviceModel?.updateCommonParams(wd.cableEnabled(), wd.isNetoworkEnabled())
            }

        } else if (data is WireDeviceModel) {

            val wd = data as WireDeviceModel
            if (wd.userSn.isNullOrEmpty()) {
                return null
            }

            if (deviceMap.containsKey(wd.userSn)) {
                deviceModel = deviceMap[wd.userSn]
                deviceModel?.wireDevice = wd
            } else {
                deviceModel = BindDeviceModel(1).apply {
                    wireDevice = wd
                    userSn = wd.userSn
                    // The model is new, so these checks fill from the wired data only where the
                    // constructor left a field null.
                    if (icon == null) {
                        icon = wd.localIcon
                    }
                    if (smallIcon == null) {
                        smallIcon = wd.localIcon
                    }
                    if (displayModelNo == null) {
                        displayModelNo = wd.customModel
                    }
                    if (wiredMacAddress == null) {
                        wiredMacAddress = wd.wiredMac
                    }
                    if (macAddress == null) {
                        macAddress = wd.wirelessMac
                    }
                    if (supportApSetWifi == null) {
                        // Stores wireless support as 1 or 0.
                        supportApSetWifi = if (wd.surpportWireLess()) 1 else 0
                    }
                    this.net = wd.net
                }
                // userSn was already checked as non-empty, so the !! cannot throw.
                deviceMap[wd.userSn!!] = deviceModel
            }
            // UDP events always refresh the common params.
            deviceModel?.updateCommonParams(wd.cableEnabled(), wd.isNetoworkEnabled())
        }
        return deviceModel
    }

    interface SearchListener {
        fun onLoadedInfo(
                list: MutableList<BindDeviceModel>,
                newChanged: BindDeviceModel?,
        )

        fun onChange(list: MutableList<BindDeviceModel>, changed: BindDeviceModel)
    }

    /**
     * Pauses both sources without clearing data; searching stays true, so onForeground restarts
     * them.
     */
    override fun onBackground() {
        if (searching) {
            UdpManager.get().release()
            BleDeviceSearcher.get().stopSearch(false)

        }
    }

    override fun onForeground() {
        if (searching && startType != null) {
            // Passing null adds no listener; only the stored startType is replayed.
            startSearchInternal(null, startType!!)
        }
    }


}
