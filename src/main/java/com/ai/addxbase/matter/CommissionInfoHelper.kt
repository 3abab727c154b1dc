/*
 * Keeps provisioning records in a process-wide in-memory map keyed by userSn, and falls back to
 * the list that MatterCoreSp persists when a key is missing. Lookups by userSn or by serial number
 * check memory first, then load the stored record and cache it. Records made by create stay only
 * in memory until saveMemInfoToLocal or saveToLocal writes them through. allInfos always reads
 * persisted storage, so unsaved records do not appear there.
 */
package com.ai.addxbase.matter

import app.device.provision.DeviceProvisionInfo
import java.util.concurrent.ConcurrentHashMap

class CommissionInfoHelper {

    companion object {
        private val lazyInstance: Lazy<CommissionInfoHelper> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CommissionInfoHelper()
        }

        fun get(): CommissionInfoHelper = lazyInstance.value
    }

    private val memInfos = ConcurrentHashMap<String, DeviceProvisionInfo>()

    fun clearAll() {
        memInfos.clear()
        // This wipes the whole MatterCoreSp file, so the account, the tokens and the device id
        // counter are lost along with the persisted records.
        MatterCoreSp.getInstance().clearCommissionInfo()
    }

    fun create(userSn: String, cloudDeviceId: Int): DeviceProvisionInfo {
        val info = DeviceProvisionInfo.create(cloudDeviceId, userSn)
        memInfos[userSn] = info
        return info
    }

    fun getMemInfo(userSn: String?): DeviceProvisionInfo? {
        if (userSn == null) return null
        val memInfo = memInfos[userSn]
        if (memInfo != null) return memInfo
        MatterCoreSp.getInstance().getCommissionInfoByUserSN(userSn)?.let {
            memInfos[userSn] = it
            return it
        }
        return null
    }

    fun getMemInfoBySN(devSn: String?): DeviceProvisionInfo? {
        if (devSn == null) return null
        return memInfos.entries.find { it.value.serialNumber == devSn }?.value
                ?: getInfoBySNFromLocal(devSn)?.also {
                    memInfos[(it.userSn ?: "")] = it
                }
    }

    fun saveMemInfoToLocal(userSn: String) {
        memInfos[userSn]?.let {
            // Records flagged currentCXDevice stay only in memory; this method never writes them
            // to storage.
            if (!it.currentCXDevice) {
                MatterCoreSp.getInstance().putSingleCommissionInfo(it)
            }
        }
    }

    fun saveToLocal(info: DeviceProvisionInfo) {
        memInfos[info.userSn!!] = info
        MatterCoreSp.getInstance().putSingleCommissionInfo(info)
    }

    val allInfos: List<DeviceProvisionInfo>
        get() = MatterCoreSp.getInstance().getMatterCommissionInfo()

    fun getInfoBySNFromLocal(sn: String?): DeviceProvisionInfo? {
        if (sn == null) return null
        return MatterCoreSp.getInstance().getCommissionInfoBySN(sn)
    }
}
