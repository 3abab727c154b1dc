/*
 * Keeps two string-to-string maps in the private preferences file a4x_bind, each stored as one
 * JSON object under its own key (save_wifi_bssid and save_wifi_user_sn_bssid). Getters parse the
 * stored JSON, or start from an empty object when nothing is stored, and fall back to an empty
 * string. Savers read the whole object, change one entry and write it back. One shared instance is
 * built lazily from the app context, and change listeners can be attached to the same file.
 */
package com.ai.addxbase.bluetooth

import android.content.Context
import android.content.SharedPreferences
import com.ai.addxbase.contentprovider.MyApp
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject

class BindSharePrefrence private constructor(context: Context) {

    private val prefs = context.getSharedPreferences("a4x_bind", Context.MODE_PRIVATE);

    /**
     * The safe cast means a stored value that is not a string also yields an empty string, the
     * same as a missing key.
     */
    fun getWifiBssid(ssid: String): String {
        val jsonString = prefs.getString("save_wifi_bssid", "")
        val jsonObject = if (jsonString == null || jsonString.isEmpty())
            JSONObject() else JSON.parseObject(jsonString)
        return jsonObject[ssid] as? String ?: ""
    }

    fun getWifiSsidByUserSn(usersn: String): String {
        val jsonString = prefs.getString("save_wifi_user_sn_bssid", "")
        val jsonObject = if (jsonString == null || jsonString.isEmpty())
            JSONObject() else JSON.parseObject(jsonString)
        return jsonObject[usersn] as? String ?: ""
    }

    /**
     * Replaces any earlier entry for the same ssid; apply() writes to disk in the background, but
     * later reads through prefs see the new value at once.
     */
    fun saveWifiBssid(ssid: String, bssid: String) {
        val jsonString = prefs.getString("save_wifi_bssid", "")
        val jsonObject = if (jsonString == null || jsonString.isEmpty())
            JSONObject() else JSON.parseObject(jsonString)
        jsonObject[ssid] = bssid
        prefs.edit().putString("save_wifi_bssid", jsonObject.toJSONString()).apply()
    }

    fun saveWifiSsidByUserSn(usersn: String, bssid: String) {
        val jsonString = prefs.getString("save_wifi_user_sn_bssid", "")
        val jsonObject = if (jsonString == null || jsonString.isEmpty())
            JSONObject() else JSON.parseObject(jsonString)
        jsonObject[usersn] = bssid
        prefs.edit().putString("save_wifi_user_sn_bssid", jsonObject.toJSONString()).apply()
    }

    companion object {
        /**
         * SYNCHRONIZED makes concurrent first callers of INSTANCE share one constructed object.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            BindSharePrefrence(
                MyApp.appHolder.getInstance()
            )
        }
        val INSTANCE: BindSharePrefrence by instanceLazy
    }

    fun registerChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        prefs.registerOnSharedPreferenceChangeListener(listener)
    }

    fun unRegister(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        prefs.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
