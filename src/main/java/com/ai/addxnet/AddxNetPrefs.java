/*
 * Stores network node settings in the app-private SharedPreferences file "addx_net_node" behind
 * one lazily created instance per process. Callers obtain it through getInstance and then read and
 * write paired keys. Account, base URL, test environment name, tracking URL and namespace are
 * written through SharedHelpers.putString, while the node update time is written with
 * edit().apply(). Reads return a default when a key is unset, and change listeners can be attached
 * to the same file.
 */
package com.ai.addxnet;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 网络节点相关配置信息
 */
public final class AddxNetPrefs {

    /**
     * Set once by getInstance under the class lock and reused afterwards.
     */
    private static AddxNetPrefs instance;

    private final SharedPreferences prefs; //SharedPreferences用于保存网络节点配置数据

    private AddxNetPrefs(final Context context) {
        //MODE_PRIVATE只能被应用本身访问
        //MODE_WORLD_READABLE 设置这个访问模式后，创建出来的文件，其他App能访问，但是不可写
        //MODE_WORLD_WRITEABLE 设置这个访问模式后，创建出来的文件，其他App能访问，并且可写
        this.prefs = context.getSharedPreferences("addx_net_node", Context.MODE_PRIVATE);
    }

    public static synchronized AddxNetPrefs getInstance(final Context context) {
        if (instance == null) {
            // Holding the application context keeps the singleton from retaining the caller's
            // Activity; the context passed on any later call is ignored.
            instance = new AddxNetPrefs(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * 用户账号
     *
     * @return user account
     */
    public String getAccount() {
        return prefs.getString("key_user_account", "");
    }

    public void setAccount(String account) {
        androidx.viewpager.widget.SharedHelpers.putString(prefs, "key_user_account", account);
    }

    /**
     * 本地存储的基础地址
     *
     * @return base url
     */
    public String getBaseUrl() {
        return prefs.getString("key_local_base_url", "");
    }

    public void setBaseUrl(String host) {
        androidx.viewpager.widget.SharedHelpers.putString(prefs, "key_local_base_url", host);
    }

    /**
     * 节点信息上次更新时间
     *
     * @return last update time
     */
    public long getLastUpdateTime() {
        // Returns 0 until setLastUpdateTime has stored a value.
        return prefs.getLong("key_last_node_info_update", 0);
    }

    public void setLastUpdateTime(long currentTimeMillis) {
        // apply updates the in-memory value at once and writes to disk in the background.
        prefs.edit().putLong("key_last_node_info_update", currentTimeMillis).apply();
    }

    /**
     * get test environment
     *
     * @return name of test environment
     */
    public String getTestEnv() {
        return prefs.getString("key_test_env", "");
    }

    /**
     * set test environment
     * <p>
     *
     * @param name name of test environment
     */
    public void setTestEnv(String name) {
        androidx.viewpager.widget.SharedHelpers.putString(prefs, "key_test_env", name);
    }

    public String getTrackUrl() {
        return prefs.getString("key_track_url", "");
    }

    public void setTrackUrl(String host) {
        androidx.viewpager.widget.SharedHelpers.putString(prefs, "key_track_url", host);
    }

    public String getTrackNamespace() {
        // Unlike the other string getters here, this one falls back to "prod" when the key is
        // unset.
        return prefs.getString("key_track_namespace", "prod");
    }

    public void setTrackNameSpace(String rnd) {
        androidx.viewpager.widget.SharedHelpers.putString(prefs, "key_track_namespace", rnd);
    }

    /**
     * The listener hears changes to any key in this file, including those written by the setters
     * in this class.
     */
    public void registerChangeListener(final SharedPreferences.OnSharedPreferenceChangeListener listener) {
        prefs.registerOnSharedPreferenceChangeListener(listener);
    }

    public void unRegisterChangeListener(final SharedPreferences.OnSharedPreferenceChangeListener listener) {
        prefs.unregisterOnSharedPreferenceChangeListener(listener);
    }
}
