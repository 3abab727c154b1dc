/*
 * Keeps the current user's access-point device records in an insertion-ordered map keyed by
 * "userId_userSn", loaded from a persistent cache on first use. Methods that change the map write
 * the whole map back to the cache afterwards. Local edits to password, name or deletion stamp a
 * seconds timestamp and clear the synced flag, and setApDeviceSynced sets that flag again later.
 * serverApDeviceSyncToLocal merges server lists by comparing that timestamp with the server's
 * lastAct. Lookups only return entries whose key starts with the current user's id.
 */
package com.ai.addxbase.bluetooth

import android.text.TextUtils
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.NetworkUtils
import com.ai.addx.model.DeviceBean
import com.ai.addx.model.response.ApDeviceListResponse
import com.ai.addxbase.AccountManager
import com.ai.addxbase.DeviceCacheHelper
import com.ai.addxbase.VideoSharePreManager
import com.ai.addxbase.contentprovider.MyApp
import app.cache.CacheStore
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.serializer.SimplePropertyPreFilter
import com.blankj.rxbus.RxBus

class APDeviceManager private constructor() {
    /**
     * Backing flag for apConn; the accessor adds no logic, so both names read and write the same
     * value.
     */
    var mIsApConn: Boolean = false
    var apConn: Boolean
        get() = mIsApConn
        set(value) {
            mIsApConn = value
        }
    /**
     * Insertion order matters here: getAPDeviceListExcludeIsDeleted reverses it to show the most
     * recently inserted device first.
     */
    var mDataMap = LinkedHashMap<String, DeviceBean>()

    /**
     * Runs once, on first access to INSTANCE. A cached map is used only when the preference says
     * it was stored as a LinkedHashMap; otherwise the cache entry is dropped and the store starts
     * empty.
     */
    init {
        var map = CacheStore.getInstance(false)
                .getSerializable("key_local_cache_key_ap_devices")
        if (map == null) {
            LogUtils.d(TAG, "serializable NULL to save")
            // Marks that maps saved from now on are LinkedHashMaps, so the next start can reuse
            // the cache.
            VideoSharePreManager.getInstance().setApCacheLinkedHashMode()
            mDataMap = LinkedHashMap()
        } else {
            //解决map存储时无法保证map有序的问题
            if (VideoSharePreManager.getInstance().apCacheLinkedHashMode) {
                LogUtils.d(TAG, "mDataMap---init-----")
                mDataMap = map as LinkedHashMap<String, DeviceBean>
            } else {
                LogUtils.d(TAG, "mDataMap---init---remove--KEY_LOCAL_CACHE_KEY_AP_DEVICES")
                CacheStore.getInstance(false).remove("key_local_cache_key_ap_devices")
                VideoSharePreManager.getInstance().setApCacheLinkedHashMode()
                mDataMap = LinkedHashMap()
            }
        }
    }

    /**
     * 取LocalDeviceBean 的静态信息， 用于保存AP 设备时，只存一份
     */
    fun copyServerDeviceInfo(dst:DeviceBean, srcDeviceBean: DeviceBean?)  {
        // Copies only identity, icon and AP fields; deviceName is not copied. With a null source,
        // all ten fields become null because of the safe calls.
        dst.apply {
           serialNumber = srcDeviceBean?.serialNumber
           userSn = srcDeviceBean?.userSn
           modelNo = srcDeviceBean?.modelNo
           icon = srcDeviceBean?.icon
           smallIcon = srcDeviceBean?.smallIcon
           apDeviceSSID = srcDeviceBean?.apDeviceSSID
           apDeviceSSIDPassword = srcDeviceBean?.apDeviceSSIDPassword
           apDeviceSSIDSafePassword = srcDeviceBean?.apDeviceSSIDSafePassword
           apInfo = srcDeviceBean?.apInfo
           apLanguage = srcDeviceBean?.apLanguage
        }

    }
    companion object {
        @JvmStatic
        val INSTANCE: APDeviceManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            APDeviceManager()
        }
        private const val TAG ="APDeviceManager"
        /**
         * With userId 12 and userSN "A1" the key is "12_A1"; a null userSN gives "12_null".
         */
        private fun buildUserKey(userSN: String?):String {
            return "${AccountManager.getInstance().userId}_${userSN}"
        }

        // 日志中不输出热点密码
        private val logFilter = SimplePropertyPreFilter().apply {
            // These three fields are left out of every toLogJson result.
            excludes.addAll(listOf("apDeviceSSIDPassword", "apDeviceSSIDSafePassword", "apInfo"))
        }

        private fun toLogJson(obj: Any?): String {
            return JSON.toJSONString(obj, logFilter)
        }
    }

    /**
     * 保存新的AP 设备到本地
     *
     */
    fun saveAPDeviceToLocal(bean:DeviceBean):Boolean {
        val userSN = bean.userSn
        if ((userSN == null || userSN.isEmpty())) {
            LogUtils.d(TAG, "saveAPDeviceToLocal userSN is null")
            return false
        }
        LogUtils.d(TAG, "aplist---saveAPDeviceToLocal input:${toLogJson(bean)}")
        val key = buildUserKey(userSN)
        // Removing before reinserting moves the entry to the end of the insertion order, so a
        // re-saved device is listed first after the reversal.
        if (mDataMap.contains(key)) {
            LogUtils.d(TAG, "aplist---saveAPDeviceToLocal local contain this device origin:${toLogJson(mDataMap[key])}")
            mDataMap.remove(key)
        }
        bean.apply {
            // Overwrites whatever address and port the bean carried with these fixed values.
            mIp = "192.168.1.2"
            mPort = 443
            // Seconds since the epoch; serverApDeviceSyncToLocal compares this with the server's
            // lastAct.
            saveToLocalTime = (System.currentTimeMillis()/1000).toInt()
        }

        LogUtils.d(TAG, "aplist---saveAPDeviceToLocal end:${toLogJson(bean)}")
        // Stores the caller's object itself, so later changes to that bean also change the map.
        mDataMap[key] = bean
        updateInternalApDeviceBeanToLocal()

        return true
    }

    /**
     * 用本地已保存设备的静态信息、名称和AP 信息覆盖传入的device, 再保存到本地
     * 本地不存在该设备时不保存
     */
   fun updateAPDeviceFromDevcieToLocal(bean:DeviceBean):Boolean {
       val userSN = bean.userSn
       if ((userSN == null || userSN.isEmpty())) {
           LogUtils.d(TAG, "updateAPDeviceFromDevcieToLocal userSN is null")
           return false
       }
       val key = buildUserKey(bean.userSn)

       val localDeviceBean = mDataMap[key]
       LogUtils.d(TAG, "aplist---updateAPDeviceFromDevcieToLocal input bean:${toLogJson(bean)}")
       LogUtils.d(TAG, "aplist---updateAPDeviceFromDevcieToLocal begin localDeviceBean:${toLogJson(localDeviceBean)}")
       if (localDeviceBean == null) {
           LogUtils.d(TAG, "aplist---updateAPDeviceFromDevcieToLocal local not exist this device userSn:${bean.userSn}")
           return false
       }
       // The caller's bean keeps its other fields but takes its static fields, name and AP data
       // from the stored record.
       copyServerDeviceInfo(bean, localDeviceBean)

       bean.apply {
           deviceName = localDeviceBean.deviceName
           copyApData(localDeviceBean)
       }

       LogUtils.d(TAG, "aplist---updateAPDeviceFromDevcieToLocal end:${toLogJson(bean)}")
       // Putting to an existing key keeps the entry's position in the insertion order.
       mDataMap[key] = bean
       updateInternalApDeviceBeanToLocal()
       return true
   }

    /**
     * 更新ap 密码
     */
    fun updateAPPassword(userSn:String, password:String){
        // For an unknown key each safe call does nothing, yet the cache is still written and the
        // refresh event still posted.
        val key = buildUserKey(userSn)
        mDataMap.get(key)?.apDeviceSSIDPassword = password
        mDataMap.get(key)?.saveToLocalTime = (System.currentTimeMillis()/1000).toInt()
        mDataMap.get(key)?.isApSyncServer = false
        updateInternalApDeviceBeanToLocal()
        RxBus.getDefault().post("", "EVENT_AP_DEVICE_LIST_REFRESH")

    }

    /**
     * 删除ap Device, 同时删除设备cache
     */
    fun deleteApDeviceFromLocal(userSn:String, isDeleteFromServer:Boolean = true){
        // The device cache is cleared in both branches below.
        val key = buildUserKey(userSn)
        if (mDataMap.contains(key)) {
            DeviceCacheHelper.instance.deleteDeviceCache(mDataMap.get(key)?.serialNumber!!)
            // 服务器model的更新这里不处理， 只设置删除的标志位
            if (isDeleteFromServer) {
                mDataMap[key]?.isDelete= true
                mDataMap[key]?.saveToLocalTime = (System.currentTimeMillis()/1000).toInt()
                mDataMap[key]?.isApSyncServer = false
            } else {
                mDataMap.remove(key)
            }
            updateInternalApDeviceBeanToLocal()
            RxBus.getDefault().post("", "EVENT_AP_DEVICE_LIST_REFRESH")
        }
    }

    /**
     * 更新设备， 及本地的存储命名也更新出来
     */
    fun updateLocalApDeviceName(userSN:String?, name:String){
        // An empty or null name only logs a warning: nothing is changed, saved or posted.
        if (TextUtils.isEmpty(name)) {
            LogUtils.w(TAG, "updateLocalApDeviceName---name is null")
        } else {
            val key = buildUserKey(userSN)
            // If no record exists, nothing changes, but the map is still saved and the event
            // posted.
            mDataMap.get(key)?.apply {
                deviceName = name
                saveToLocalTime = (System.currentTimeMillis()/1000).toInt()
                isApSyncServer = false
            }
            updateInternalApDeviceBeanToLocal()
            RxBus.getDefault().post("", "EVENT_AP_DEVICE_LIST_REFRESH")
        }
    }

    /**
     * 重新设置本地devicen的ap信息
     */
    fun wrapWholeApDeviceInfo(sourceFromDevice: DeviceBean) {
        // Reads only: the passed bean gets the stored record's AP data, the map is not saved, and
        // nothing happens when no record matches.
        val key = buildUserKey(sourceFromDevice.userSn)
        mDataMap[key]?.let {
            sourceFromDevice.copyApData(it)
        }
    }

    /**
     * Skips deleted entries and other users' entries. For insertion order A, B, C the result is C,
     * B, A.
     */
    fun getAPDeviceListExcludeIsDeleted():MutableList<DeviceBean> {
        val userId = AccountManager.getInstance().userId
        val resultApList = mutableListOf<DeviceBean>()
        val iterator = mDataMap.entries.iterator()
        iterator.asSequence().forEach {
            if (!it.value.isDelete && it.key.startsWith("${userId}_")) {
                resultApList.add(it.value)
            }
        }
        resultApList.reverse()

        LogUtils.d(TAG, "getAPDeviceListExcludeIsDeleted----list: ${toLogJson(resultApList)}")
        return resultApList
    }

    /**
     * 获取当前用户本地 ap相关的设备
     */
    fun getLocalAPDeviceList():List<DeviceBean>{
        // Unlike getAPDeviceListExcludeIsDeleted, this keeps entries flagged as deleted and does
        // not reverse the order.
        val userId = AccountManager.getInstance().userId
        val apList: MutableList<DeviceBean> = mutableListOf<DeviceBean>()

        val iterator = mDataMap.entries.iterator()
        iterator.asSequence().forEach {
            if (it.key.startsWith("${userId}_")) {
                apList.add(it.value)
            }
        }
        LogUtils.d(TAG, "getAPDeviceList----list: ${toLogJson(apList)}")
        return apList
    }

    /**
     * 通过USN， 获取本地的带AP 信息的设备Info
     */
    fun getLocalApDeviceInfo(userSn:String):DeviceBean? {
        val key = buildUserKey(userSn)
        LogUtils.d(TAG, "aplist---getLocalApDeviceInfo--bean:${toLogJson(mDataMap[key])}")

        return mDataMap[key]
    }

    /**
     * 通过sn， 获取本地的带AP 信息的设备Info
     */
    fun getLocalApDeviceInfoBySn(sn:String):DeviceBean? {
        // Returns the first match in insertion order.
        val userId = AccountManager.getInstance().userId
        val iterator = mDataMap.entries.iterator()
        iterator.asSequence().forEach {
            if (sn == it.value.serialNumber && it.key.startsWith("${userId}_")) {
                return it.value
            }
        }

        return null
    }
    /**
     *  通过当前连接wifi 的bssid 获取对应的AP 设备
     */
    fun getApDeviceInfoByCurrentWifi():DeviceBean? {
        // Stays empty when there is no Wi-Fi info or no SSID is stored for the BSSID, which makes
        // the method return null.
        var deviceSSid:String = ""
        NetworkUtils.getWifiInfo(MyApp.instance)?.let {
            LogUtils.d(TAG, "getApDeviceInfoByCurrentWifi---it.bssid " +
                    " : ${it.bssid}  ---ssid:${it.ssid}--id:${it.networkId}")
            deviceSSid = VideoSharePreManager.getInstance().getApDeviceSsidByBssid(it.bssid)
            // Records the current SSID/BSSID pair as a side effect of every successful Wi-Fi read.
            BindSharePrefrence.INSTANCE.saveWifiBssid(it.ssid, it.bssid)

        }

        LogUtils.d(TAG, "getApDeviceInfoByCurrentWifi---------ssid: ${deviceSSid}")
        if (deviceSSid.isNullOrEmpty()) {
            return null
        }
        return getApDeviceInfoBySsid(deviceSSid)
    }

    /**
     * 通过 deviceSSID  获取device信息
     */
    fun getApDeviceInfoBySsid(ssid:String):DeviceBean? {
        if (ssid.isEmpty()) {
            return null
        }

        val userId = AccountManager.getInstance().userId
        val iterator = mDataMap.entries.iterator()
        iterator.asSequence().forEach {
            if (ssid == it.value.apDeviceSSID && it.key.startsWith("${userId}_")) {
                return it.value
            }
        }
        return null
    }

    /**
     * 将server返回的devicelist， 设置到本地
     * 比对时间， 保留新的
     * server 返回空列表时， 删除本地已同步到服务器的设备
     */
    fun serverApDeviceSyncToLocal(serverBeanList:List<DeviceBean>){
        LogUtils.d(TAG, "----aplist----serverApDeviceSyncToLocal---serverBeanList:${toLogJson(serverBeanList)}")
        // An empty server list removes every entry of the current user already marked as synced.
        // Entries still pending upload (apSyncServer
        // false) are kept.
        if (serverBeanList.isEmpty()) {
            // Keys are collected first and removed afterwards, so the map is not changed while it
            // is being iterated.
            val toDeleteLIst = mutableListOf<String>()
            val userPrefix = "${AccountManager.getInstance().userId}_"
            mDataMap.forEach {
                if (it.value.isApSyncServer == true && it.key.startsWith(userPrefix)) {
                    toDeleteLIst.add(it.key)
                }
            }
            toDeleteLIst.forEach {
                LogUtils.d(TAG, "----aplist----serverApDeviceSyncToLocal--delete from location userId-usersn:${it}")
                mDataMap.remove(it)
            }
        } else {
            // 取保存时间大的进行同步
            serverBeanList.forEach {
                val key = buildUserKey(it.userSn)
                if (mDataMap.contains(key)) {
                    val localDeviceBean = mDataMap[key]
                    // A null value counts as 0. With local 1000 and server 1200 the server bean
                    // replaces the local one; at equal times the local one is kept.
                    if ((localDeviceBean?.saveToLocalTime ?: 0) < (it.lastAct ?: 0)) {
                        mDataMap[key] = it
                    }else {
                        LogUtils.d(TAG, "----aplist----serverApDeviceSyncToLocal---local time > server time--")
                    }
                } else {
                    // Devices that are not stored yet are added at the end of the order.
                    mDataMap[key] = it
                }
            }
        }
        // The cache is written in both branches.
        updateInternalApDeviceBeanToLocal()
    }


    fun parseServerDeviceApInfo(serverDataBean:ApDeviceListResponse.DeviceInfo):DeviceBean? {
        try {
            // Any exception, such as malformed settings, is logged and turns into a null result.
            val deviceBean = JSON.parseObject<DeviceBean>(serverDataBean.settings, DeviceBean::class.java)
            deviceBean.apply {
                saveToLocalTime  = (System.currentTimeMillis()/1000).toInt()
                // Beans built from server data count as already synced.
                isApSyncServer = true
                lastAct = serverDataBean.lastAct
                apLanguage = serverDataBean.language
                if (apInfo != null) {
                    val apInfoJson = JSON.parseObject(apInfo)
                    // A missing key gives the string "null", because toString on a null value
                    // returns it. A missing port makes toInt throw, so the whole parse returns
                    // null.
                    apDeviceSSID = apInfoJson["ssid"].toString()
                    apDeviceSSIDPassword = apInfoJson["password"].toString()
                    apDeviceSSIDSafePassword = apInfoJson["safePassword"].toString()
                    mIp = apInfoJson["asideServerIp"].toString()
                    mPort = apInfoJson["asideServerPort"].toString().toInt()
                }
            }
            return deviceBean
        } catch (e:Exception) {
            LogUtils.d(TAG, "parseServerDeviceApInfoInSetting----exception")
        }
        return null
    }

    fun parseLocalDeviceApInfo(deviceBean:DeviceBean ):String {
        // Unlike toLogJson, no property filter is applied, so every serialized field is included.
        return JSON.toJSONString(deviceBean)
    }

    /**
     * 设置设备ap信息已同步到服务器
     */
    fun setApDeviceSynced(beanList:List<DeviceBean>) {
        LogUtils.d(TAG, "----aplist----setApDeviceSynced------beanList:${toLogJson(beanList)}")
        // An empty list returns before the cache is written.
        if (beanList.isEmpty()) {
            return
        }

        // For each bean, scans every entry and compares keys built from userSn; it only ever sets
        // the flag to true, and beans with no stored entry are ignored.
        beanList.forEach { i ->
            mDataMap.entries.forEach {
                if (buildUserKey(i.userSn) == it.key) {
                    it.value.isApSyncServer = true
                }
            }
        }

        updateInternalApDeviceBeanToLocal()
    }

    /**
     * 将DataMap 缓存设置到本地
     */
    fun updateInternalApDeviceBeanToLocal() {
        LogUtils.d(TAG,"updateInternalApDeviceBeanToLocal---------------list${toLogJson(mDataMap.values)}")
        // Writes the whole map under the same key that init reads, so every change made through
        // this class depends on this call to survive a restart.
        CacheStore.getInstance(false)
            .put("key_local_cache_key_ap_devices", mDataMap)

    }

    fun isApDevice(deviceBean: DeviceBean?): Boolean {
        // A null mApType counts as false.
        return deviceBean != null && deviceBean.mApType == true
    }
}
