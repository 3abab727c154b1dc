/*
 * Wraps one private SharedPreferences file that holds the account, two tokens, a device id counter
 * and a JSON array of provisioning records. The singleton is built lazily from the application
 * context under a lock. Each record lookup or update re-reads and parses the whole JSON array.
 * putSingleCommissionInfo replaces any record with the same userSn and rewrites the full array.
 * Writes use apply, so later reads see them at once while the disk write happens asynchronously.
 */
package com.ai.addxbase.matter

import android.content.Context
import android.content.SharedPreferences
import app.device.provision.DeviceProvisionInfo
import com.belvovia.common.utils.LogUtils
import com.ai.addxbase.contentprovider.MyApp
import com.alibaba.fastjson.JSON

class MatterCoreSp private constructor(context: Context) {
    private val prefs: SharedPreferences = context.getSharedPreferences(
            SP_NAME_MATTER_DEVICE,
            Context.MODE_PRIVATE)

    var account: String
        get() = prefs.getString(KEY_USER_ACCOUNT, "") ?: ""
        set(account) {
            prefs.putString(KEY_USER_ACCOUNT, account)
        }
    var token: String
        get() = prefs.getString(KEY_USER_TOKEN, "") ?: ""
        set(token) {
            prefs.putString(KEY_USER_TOKEN, token)
        }

    var matterLinkToken: String
        get() = prefs.getString(KEY_MATTER_LINK_TOKEN, "") ?: ""
        set(matterLinkUrl) = prefs.putString(KEY_MATTER_LINK_TOKEN, matterLinkUrl)


    var matterLocalToken: String
        get() = prefs.getString(KEY_MATTER_LOCAL_TOKEN, "") ?: ""
        set(token) = prefs.putString(KEY_MATTER_LOCAL_TOKEN, token)

    /**
     * The counter starts at 1 when nothing is stored, and increaseMatterDeviceId raises it by one.
     */
    fun getAvalibleMatterDeviceId(): Long {
        return prefs.getLong(KEY_MATTER_DEVICE_ID, 1L)

    }

    fun setAvalibleMatterDeviceId(deviceId: Long) {
        prefs.putLong(KEY_MATTER_DEVICE_ID, deviceId)
    }

    fun unRegisterChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        prefs.unregisterOnSharedPreferenceChangeListener(listener)
    }

    /**
     * Parses the full stored list on each call and returns the first record whose serialNumber
     * equals the argument, or null if none does.
     */
    fun getCommissionInfoBySN(serialNumber: String): DeviceProvisionInfo? {
        for (commissionInfo in getMatterCommissionInfo()) {
            if (serialNumber == commissionInfo.serialNumber) {
                return commissionInfo
            }
        }
        return null
    }

    fun getCommissionInfoByUserSN(userSN: String): DeviceProvisionInfo? {
        for (commissionInfo in getMatterCommissionInfo()) {
            if (userSN == commissionInfo.userSn) {
                return commissionInfo
            }
        }
        return null
    }

    fun clearCommissionInfo() {
        // clear removes every key in this file, not only KEY_MATTER_COMMISSION_INFO.
        prefs.edit().clear().apply()
    }

    fun getMatterCommissionInfo(): MutableList<DeviceProvisionInfo> {
        val json = prefs.getString(KEY_MATTER_COMMISSION_INFO, "") ?: ""
        // A null parse result becomes an empty ArrayList, so callers always get a list they can
        // add to.
        val result = JSON.parseArray(json, DeviceProvisionInfo::class.java) ?: ArrayList()
        LogUtils.d(TAG, "local device list: $json")
        return result
    }

    fun putSingleCommissionInfo(commissionInfo: DeviceProvisionInfo) {
        val matterCommissionInfos = getMatterCommissionInfo()
        val iterator = matterCommissionInfos.iterator()
        while (iterator.hasNext()) {
            // Removes every entry with the same userSn, so duplicates collapse into one and the
            // new record goes to the end. Two records whose userSn are both null also count as a
            // match.
            if (iterator.next().userSn == commissionInfo.userSn) {
                iterator.remove()
            }
        }
        matterCommissionInfos.add(commissionInfo)
        setMatterCommissionInfo(matterCommissionInfos)
        LogUtils.d(TAG, "putSingleCommissionInfo matterCommissionInfos :  " + getMatterCommissionInfo())
    }

    fun setMatterCommissionInfo(commissionInfo: MutableList<DeviceProvisionInfo>) {
        val jsonCommissionInfo = JSON.toJSONString(commissionInfo)
        LogUtils.d(TAG, "local infos")
        // Serializes the whole list and overwrites the previously stored array.
        prefs.putString(KEY_MATTER_COMMISSION_INFO, JSON.toJSONString(commissionInfo))
    }

    private fun SharedPreferences.putString(key: String?, value: String?) {
        edit().putString(key, value).apply()
    }

    private fun SharedPreferences.putLong(key: String?, value: Long?) {
        edit().putLong(key, value!!).apply()
    }

    fun registerChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        prefs.registerOnSharedPreferenceChangeListener(listener)
    }

    companion object {
        private const val SP_NAME_MATTER_DEVICE = "matter_bind_sp"
        private const val KEY_USER_ACCOUNT = "key_user_account"
        private const val KEY_USER_TOKEN = "key_user_token"
        private const val KEY_MATTER_LINK_TOKEN = "key_matter_link_token"
        private const val KEY_MATTER_LOCAL_TOKEN = "key_matter_local_token"
        private const val KEY_MATTER_DEVICE_ID = "key_matter_device_id"

        private const val KEY_MATTER_COMMISSION_INFO = "key_matter_commission_info"
        private const val TAG = "MatterCoreSP"
        /**
         * Holds the single application-scoped instance. getInstance is synchronized, so only one
         * instance is ever created.
         */
        private var instance: MatterCoreSp? = null
        @Synchronized
        fun getInstance(): MatterCoreSp {
            if (instance == null) {
                instance = MatterCoreSp(MyApp.appHolder.getInstance())
            }
            return instance!!
        }

        /**
         * Advances the stored counter by one; for example, 1 becomes 2. Because of apply, the new
         * value is readable right away.
         */
        fun increaseMatterDeviceId() {
            getInstance().setAvalibleMatterDeviceId(getInstance().getAvalibleMatterDeviceId() + 1)
        }
    }
}
