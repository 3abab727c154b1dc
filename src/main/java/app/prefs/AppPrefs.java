/*
 * Wraps the app's private SharedPreferences file "addx" in a lazily created singleton and exposes
 * typed getters and setters, most pairs bound to one fixed key with its own default. Most values
 * are single booleans or strings. Serial-number lists and saved Wi-Fi networks are stored as JSON
 * text through fastjson, and bind-error entries as a string set. Some keys append the current user
 * id or a device serial, so those values are kept per account or per device. Two notification
 * flags share a "millis&flag" encoding that isNotifyDue reads back, so a value applies only on the
 * day it was written.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import androidx.viewpager.widget.PrefsWriter;

import com.belvovia.common.utils.DateUtils;
import com.ai.addx.model.DeviceBean;
import com.ai.addx.model.MagicPixBean;
import com.ai.addx.model.WiFiBean;
import com.ai.addxbase.AccountManager;
import com.alibaba.fastjson.JSON;

import unnamed.TraceLogger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * APP 配置
 */
public final class AppPrefs {
    /**
     * Null until the first getInstance call, then kept for the life of the process; only the
     * synchronized getInstance assigns it.
     */
    private static AppPrefs instance;
    private final SharedPreferences prefs;

    /**
     * Private so every caller goes through getInstance; MODE_PRIVATE limits the file to this app.
     */
    private AppPrefs(Context context) {
        prefs = context.getSharedPreferences("addx", Context.MODE_PRIVATE);
    }

    /**
     * Decides whether a once-per-day notice may show from a value written as "<millis>&<flag>". An
     * empty or absent value means nothing was recorded, so the notice is due. If the stored time
     * is today the result is the inverse of the flag, so "T&true" written today gives false and
     * "T&false" gives true. A time from any earlier day makes it due again whatever the flag was.
     */
    private boolean isNotifyDue(String key) {
        String string = prefs.getString(key, "");
        if (TextUtils.isEmpty(string)) {
            return true;
        }
        String[] split = string.split("&");
        long time = Long.parseLong(split[0]);
        // Comparing through Boolean.TRUE.equals makes a null result count as not today, which
        // falls through to due.
        if (Boolean.TRUE.equals(DateUtils.isToday(time))) {
            return !Boolean.parseBoolean(split[1]);
        }
        return true;
    }

    /**
     * Synchronized so that concurrent first calls still create one instance. The application
     * context is stored so the singleton does not keep a short-lived context such as an activity.
     */
    public static synchronized AppPrefs getInstance(Context context) {
        if (instance == null) {
            instance = new AppPrefs(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * 记住密码功能，获取账号密码
     */
    public Pair<String, String> getAccountPassword() {
        // Both parts default to empty strings, so with nothing remembered the result is a pair of
        // two empty strings rather than null.
        String account = prefs.getString("key_app_remember_account", "");
        String password = prefs.getString("key_app_remember_password", "");
        return new Pair<>(account, password);
    }

    public String getAccountText() {
        return prefs.getString("key_app_remember_account", "");

    }

    /**
     * 设置账号密码
     */
    public void setAccountPassword(String account, String password) {
        // Account and password are written by two separate apply calls, not one combined edit.
        prefs.edit().putString("key_app_remember_account", account).apply();
        prefs.edit().putString("key_app_remember_password", password).apply();
    }

    public String getAuthorization() {
        return prefs.getString("app_authorization", "");
    }

    /**
     * A null Uri stores an empty string, which matches the getter's default; otherwise the Uri's
     * string form is stored.
     */
    public void setAuthorization(Uri authorization) {
        if (authorization == null) {
            PrefsWriter.putStringPref(prefs, "app_authorization", "");
        } else {
            prefs.edit().putString("app_authorization", authorization.toString()).apply();
        }
    }

    public String getAccount() {
        return prefs.getString("key_user_account", "");
    }

    public void setAccount(String account) {
        PrefsWriter.putStringPref(prefs, "key_user_account", account);
    }

    /**
     * Returns a new empty list when nothing is stored; otherwise parses the JSON array written by
     * setVIPSNList, so ["A1","B2"] becomes a two-element list.
     */
    public List<String> getVIPSNList() {
        String pay_sn = prefs.getString("key_pay_sn", "");
        if (TextUtils.isEmpty(pay_sn)) {
            return new ArrayList<>();
        }
        return JSON.parseArray(pay_sn, String.class);
    }

    public void setVIPSNList(List<String> payList) {
        prefs.edit().putString("key_pay_sn", JSON.toJSONString(payList)).apply();
    }

    public void setIsUserVip(boolean isVip) {
        TraceLogger.putBooleanPref(prefs, "key_should_show_vip_info", isVip);
    }

    public boolean isUserVip() {
        return prefs.getBoolean("key_should_show_vip_info", false);
    }

    public void setIs4GUserVip(boolean isVip) {
        TraceLogger.putBooleanPref(prefs, "key_should_show_vip_4g_info", isVip);
    }

    public boolean isUser4GVip() {
        return prefs.getBoolean("key_should_show_vip_4g_info", false);
    }

    public void setIsUserVipTierReceive(boolean is) {
        TraceLogger.putBooleanPref(prefs, "key_should_show_vip_tierreceive", is);
    }

    public boolean isUserVipTierReceive() {
        // Defaults to true, unlike the other VIP flags, so it reads true until false is explicitly
        // stored.
        return prefs.getBoolean("key_should_show_vip_tierreceive", true);

    }

    /**
     * Takes no argument and can only write true; getIsFirstOpen reads false until this runs.
     */
    public void setIsFirstOpen() {
        TraceLogger.putBooleanPref(prefs, "is_first_open", true);
    }

    public Boolean getIsFirstOpen() {
        return prefs.getBoolean("is_first_open", false);
    }

    /**
     * Opposite polarity to setIsFirstOpen: the getter's default is true and this setter only ever
     * writes false.
     */
    public void setIsFirstMode() {
        TraceLogger.putBooleanPref(prefs, "app_first_mode", false);
    }

    public Boolean getIsFirstMode() {
        return prefs.getBoolean("app_first_mode", true);
    }

    public void setFirstOpenPackage(Boolean isTrue) {
        prefs.edit().putBoolean("app_first_open_package", isTrue).apply();
    }

    public Boolean getFirstOpenPackage() {
        return prefs.getBoolean("app_first_open_package", false);
    }

    public void setShowNetworkDialog(boolean show) {
        TraceLogger.putBooleanPref(prefs, "key_show_network_dialog", show);
    }

    /**
     * Defaults to true, so it reads true until false is stored through setShowNetworkDialog.
     */
    public boolean showNetworkDialog() {
        return prefs.getBoolean("key_show_network_dialog", true);
    }

    public void setShowGuide(boolean show) {
        TraceLogger.putBooleanPref(prefs, "key_guide_shown", show);
    }

    public boolean isGuideShown() {
        return prefs.getBoolean("key_guide_shown", false);
    }

    public void setHideDeleteDeviceFuntion(boolean should_hide) {
        TraceLogger.putBooleanPref(prefs, "should_hide_delete_device_funtion", should_hide);
    }

    public boolean shouldHideDeleteDeviceFuntion() {
        return prefs.getBoolean("should_hide_delete_device_funtion", false);
    }

    /**
     * The key ends with the user id, so each account keeps its own flag; when the id is 0 or below
     * the write is skipped.
     */
    public void setShouldShowSportTrackGuide(boolean b) {
        int userId = AccountManager.getInstance().getUserId();
        if (userId <= 0) return;
        prefs.edit().putBoolean("should_show_sport_track_dialog_" + userId, b).apply();
    }

    /**
     * Returns false when no user id is available but true for a user who never stored a value; the
     * pre-location pair below follows the same pattern.
     */
    public boolean shouldShowSportTrackGuide() {
        int userId = AccountManager.getInstance().getUserId();
        if (userId <= 0) return false;
        return prefs.getBoolean("should_show_sport_track_dialog_" + userId, true);
    }

    public void setShowPreLocationGuide(boolean b) {
        int userId = AccountManager.getInstance().getUserId();
        if (userId <= 0) return;
        prefs.edit().putBoolean("should_show_pre_location_dialog_" + userId, b).apply();
    }

    public boolean shouldShowPrelocationGuide() {
        int userId = AccountManager.getInstance().getUserId();
        if (userId <= 0) return false;
        return prefs.getBoolean("should_show_pre_location_dialog_" + userId, true);
    }

    public void setPackageDetectionShowed(boolean b) {
        TraceLogger.putBooleanPref(prefs, "is_package_detection_showed", b);
    }

    public boolean isPackageDetectionShowed() {
        return prefs.getBoolean("is_package_detection_showed", false);
    }

    /**
     * Three strings go out in three separate apply calls; the apiToken argument is what the app-id
     * getter later returns.
     */
    public void setZendeskInfo(String apiUrl, String apiToken, String apiClientId) {
        prefs.edit().putString("zendesk_url", apiUrl).apply();
        prefs.edit().putString("zendesk_appid", apiToken).apply();
        prefs.edit().putString("zendesk_clientid", apiClientId).apply();
    }

    public String getZendeskAppid() {
        return prefs.getString("zendesk_appid", "");
    }

    public String getZendeskClientid() {
        return prefs.getString("zendesk_clientid", "");
    }

    public String getZendeskUrl() {
        return prefs.getString("zendesk_url", "");
    }

    public void setShowNotificationSetting(Boolean isTrue) {
        prefs.edit().putBoolean("notification_show_setting", isTrue).apply();
    }

    public Boolean getShowNotificationSetting() {
        return prefs.getBoolean("notification_show_setting", false);
    }

    public void setAppLinkageShow(Boolean isTrue) {
        prefs.edit().putBoolean("app_linkage_show", isTrue).apply();
    }

    public Boolean getAppLinkageShow() {
        return prefs.getBoolean("app_linkage_show", false);
    }

    public void setIsShowSDREVIEW(Boolean show) {
        prefs.edit().putBoolean("KEY_LIBRARY_IS_SHOW_SD_REVIEW", show).apply();
    }

    public Boolean getIsShowSDREVIEW() {
        // Defaults to true, unlike most flags here.
        return prefs.getBoolean("KEY_LIBRARY_IS_SHOW_SD_REVIEW", true);
    }

    public void setSkipBindOtaPage(boolean b) {
        TraceLogger.putBooleanPref(prefs, "should_skip_bind_ota_page", b);
    }

    public boolean shouldSkipBindOtaPage() {
        return prefs.getBoolean("should_skip_bind_ota_page", false);
    }

    public void setLastFetchTime(long value) {
        prefs.edit().putLong("key_notifi_day", value).apply();
    }

    /**
     * Returns 0 when no time has been stored.
     */
    public long getLastFetchTime() {
        return prefs.getLong("key_notifi_day", 0);
    }

    public String getAppAlexaNotification() {
        return prefs.getString("app_platform_notification", "");
    }

    public void setAppAlexaNotification(String response) {
        PrefsWriter.putStringPref(prefs, "app_platform_notification", response);
    }

    public void setShouldSaveWifi(boolean should) {
        TraceLogger.putBooleanPref(prefs, "should_save_wifi", should);
    }

    public boolean shouldSaveWifi() {
        return prefs.getBoolean("should_save_wifi", true);
    }

    public String getCurrentProductId() {
        return prefs.getString("key_current_product_id", "");
    }

    public void setCurrentProductId(String productId) {
        PrefsWriter.putStringPref(prefs, "key_current_product_id", productId);
    }

    public void setGoogleAuth(String authCode) {
        PrefsWriter.putStringPref(prefs, "app_google_auth", authCode);
    }

    public String getGoogleAuth() {
        return prefs.getString("app_google_auth", "");
    }

    public boolean getLiveDebugStatus() {
        return prefs.getBoolean("live_debug_status", false);
    }

    public void setLiveDebugStatus(boolean isDebug) {
        TraceLogger.putBooleanPref(prefs, "live_debug_status", isDebug);
    }

    /**
     * Stores the current time in milliseconds and the flag as "<millis>&<flag>", the format
     * isNotifyDue splits on '&'.
     */
    public void setShownOverDay(boolean isShow) {
        prefs.edit().putString("key_notifi_over_day", System.currentTimeMillis() + "&" + isShow)
                .apply();
    }

    public boolean shouldShownOverDay() {
        return isNotifyDue("key_notifi_over_day");
    }


    /**
     * Same encoding as setShownOverDay under a separate key, read back by shouldShownProtection.
     */
    public void setShownVipChange(boolean isShow) {
        prefs.edit().putString("key_notifi_protection", System.currentTimeMillis() + "&" + isShow)
                .apply();
    }

    public boolean shouldShownProtection() {
        return isNotifyDue("key_notifi_protection");
    }

    public void setBindErrorInfo(Set<String> value){
        prefs.edit().putStringSet("key_log_bind_error_info",value).apply();
    }

    public Set<String> getBindErrorInfo() {
        // Returns null, not an empty set, when nothing has been stored.
        return prefs.getStringSet("key_log_bind_error_info", null);
    }

    public void putBindErrorInfo(String value){
        // Null or empty values are ignored, and a duplicate value collapses into the existing
        // entry because the entries form a set.
        if (TextUtils.isEmpty(value)) return;
        Set<String> orginInfoSet = getBindErrorInfo();
        if (orginInfoSet == null) {
            orginInfoSet = new HashSet<>();
        } else {
            // The stored set is copied before adding because the instance returned by getStringSet
            // must not be modified in place.
            orginInfoSet = new HashSet<>(orginInfoSet);
        }
        orginInfoSet.add(value);
        setBindErrorInfo(orginInfoSet);
    }

    private static String savedWifiListKey() {
        // The key is per user, so user 42 reads and writes saved_wifi_list_42.
        return "saved_wifi_list_" + AccountManager.getInstance().getUserId();
    }

    public List<WiFiBean> getSavedWifiList() {
        String listKey = savedWifiListKey();
        String wifiList = prefs.getString(listKey, "");
        if (TextUtils.isEmpty(wifiList)) {
            return new ArrayList<>();
        }
        // Returns a new empty list when nothing is stored; the returned list is a parsed copy, so
        // changing it does not touch storage.
        return JSON.parseArray(wifiList, WiFiBean.class);
    }

    /**
     * Reads the per-user JSON list and matches entries by SSID. On a match it removes the entry
     * when deleting, or overwrites its password when saving; with no match a save appends the
     * bean. When nothing is stored, a save creates a one-element list and a delete does nothing.
     */
    public void saveOrDeleteWifi(WiFiBean bean, boolean isDelete) {
        String listKey = savedWifiListKey();
        String wifiList = prefs.getString(listKey, "");
        if (!TextUtils.isEmpty(wifiList)) {
            List<WiFiBean> list = JSON.parseArray(wifiList, WiFiBean.class);
            boolean hasSavedSsid = false;
            for (WiFiBean wiFiBean : list) {
                if (wiFiBean.getSsid().equals(bean.getSsid())) {
                    hasSavedSsid = true;
                    if (isDelete) {
                        // The break right after this removal means the for-each iterator never
                        // advances over the changed list.
                        list.remove(wiFiBean);
                    } else {
                        //修改
                        wiFiBean.password = bean.password;
                    }
                    break;
                }
            }
            if (!hasSavedSsid && !isDelete) {
                list.add(bean);
            }
            prefs.edit().putString(savedWifiListKey(), JSON.toJSONString(list)).apply();
        } else if (!isDelete) {
            ArrayList<WiFiBean> list = new ArrayList<>();
            list.add(bean);
            prefs.edit().putString(savedWifiListKey(), JSON.toJSONString(list)).apply();
        }
    }

    public void setNeedAddBirdTab(boolean b) {
        TraceLogger.putBooleanPref(prefs, "key_need_add_bird_tab", b);
    }

    public boolean getNeedAddBirdTab() {
        return prefs.getBoolean("key_need_add_bird_tab", false);
    }

    public void setNeedShowBirdTab(boolean b) {
        TraceLogger.putBooleanPref(prefs, "key_need_show_bird_tab", b);
    }

    public boolean getNeedShowBirdTab() {
        return prefs.getBoolean("key_need_show_bird_tab", false);
    }

    /**
     * Both levels go through one editor and commit, so they are written together and the call
     * blocks until the write finishes.
     */
    public void setMagicPixLevel(MagicPixBean magicPixBean) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("key_device_magicpix_imgge_level", magicPixBean.getImage());
        editor.putString("key_device_magicpix_video_level", magicPixBean.getVideo());
        editor.commit();
    }

    public void setMagicPixUpdateAi(boolean b) {
        TraceLogger.putBooleanPref(prefs, "key_device_magicpix_update_ai", b);
    }

    public boolean getMagicPixUpdateAi() {
        return prefs.getBoolean("key_device_magicpix_update_ai", false);
    }

    public void setMagicPixWeakSupportPop(boolean b) {
        TraceLogger.putBooleanPref(prefs, "key_device_magicpix_weaksupport_pop", b);
    }

    /**
     * Defaults to true, so the pop reads as enabled until false is stored.
     */
    public boolean getMagicPixWeakSupportPop() {
        return prefs.getBoolean("key_device_magicpix_weaksupport_pop", true);
    }

    public String getMagicPixImageLevel() {
        return prefs.getString("key_device_magicpix_imgge_level", "");
    }

    public String getMagicPixVideoLevel() {
        return prefs.getString("key_device_magicpix_video_level", "");
    }

    public void setNotifySwitch(boolean isOpen) {
        TraceLogger.putBooleanPref(prefs, "notify_switch", isOpen);
    }

    public boolean getNotifySwitch() {
        // Defaults to true, so notifications count as on until switched off.
        return prefs.getBoolean("notify_switch", true);
    }

    /**
     * Reads no preferences: the result is true only for a non-null device whose getDeviceInVip
     * equals Boolean.TRUE, so a null flag counts as not VIP.
     */
    public boolean isVipUserOrDevice(DeviceBean data) {
        return data != null && (Boolean.TRUE.equals(data.getDeviceInVip()));
    }

    /**
     * The listener hears changes to every key in the "addx" file. SharedPreferences holds
     * listeners weakly, so the caller must keep its own reference, and pair each call with
     * unRegister.
     */
    public void registerChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        prefs.registerOnSharedPreferenceChangeListener(listener);
    }

    public boolean isAIPushOpen(String sn){
        // The serial is appended with no separator, and an absent key reads as true.
        String key ="key_is_ai_push_open" +sn;
        return prefs.getBoolean(key, true);
    }
    public void unRegister(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        prefs.unregisterOnSharedPreferenceChangeListener(listener);
    }
}
