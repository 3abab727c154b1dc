/*
 * Stores per-device values in the private "addx_video" SharedPreferences file: a daily live header
 * library status with count, time and click flag, P2P address expiry, thumbnail refresh times,
 * communication voice size, live resolution and a few app-wide flags. The live header library keys
 * are scoped to the current user and serial number through buildSnKeyPrefix, while the other keys
 * only prepend or append the serial number. clearLiveHeaderLibraryStatus is the daily reset that
 * the count, time and click values rely on. Every write uses apply, so it reaches disk
 * asynchronously.
 */
package com.ai.addxbase;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.belvovia.common.utils.LogUtils;
import com.belvovia.common.utils.DateUtils;
import com.ai.addx.model.DeviceBean;

public final class VideoSharePreManager {

    private final SharedPreferences prefs;

    /**
     * Created on the first getInstance call with BaseSdk's context, so that context must be set
     * before then.
     */
    private  static   VideoSharePreManager instance = null;

    private VideoSharePreManager(Context context) {
        this.prefs = context.getSharedPreferences("addx_video", Context.MODE_PRIVATE);
    }

    public static synchronized VideoSharePreManager getInstance() {
        if (instance == null) {
            instance = new VideoSharePreManager(BaseSdk.getInstance().getmContext());
        }
        return instance;
    }


    /**
     * User 42 and serial "AB1" give "42_AB1_"; with no login the prefix begins "-1_", so values
     * stored while logged out are kept apart from those of a logged-in user.
     */
    private static String buildSnKeyPrefix(String sn) {
        return AccountManager.getInstance().getUserId()+"_"+sn + "_";
    }


    public void setLastLiveHeaderLibraryStatusTime(String sn, long lastTime) {
        String key = buildSnKeyPrefix(sn) + "live_header_library_status_TIME";
        prefs.edit().putLong(key, lastTime).apply();
        LogUtils.d("VideoSharePreManager", "setLastLiveHeaderLibraryStatusTime--sn:" + sn + "---lastTime:" + lastTime);
    }

    public long getLastLiveHeaderLibraryStatusTime(String sn) {
        String key = buildSnKeyPrefix(sn) + "live_header_library_status_TIME";
        long lastTime = prefs.getLong(key, 0);
        LogUtils.d("VideoSharePreManager", "getLastLiveHeaderLibraryStatusTime----sn:" + sn+"---time:"+lastTime);
        return lastTime;
    }

    /**
     * The day stamp and the count are written by two separate apply calls; the stamp is the value
     * clearLiveHeaderLibraryStatus compares with today.
     */
    public void setLiveHeaderLibraryStatusTodayCount(String sn, int todayCount) {
        String key = buildSnKeyPrefix(sn) + "live_header_library_status";
        String key1 = buildSnKeyPrefix(sn) + "live_header_library_status_COUNT";
        prefs.edit().putLong(key, DateUtils.getTodayBeginSecond()).apply();
        prefs.edit().putInt(key1, todayCount).apply();
        LogUtils.d("VideoSharePreManager", "setLiveHeaderLibraryStatusTodayCount--sn:" + sn + "---count:" + todayCount);
    }

    public int getLiveHeaderLibraryStatusTodayCount(String sn) {
        String key = buildSnKeyPrefix(sn) + "live_header_library_status_COUNT";
        int count = prefs.getInt(key, 0);
        LogUtils.d("VideoSharePreManager", "getLiveHeaderLibraryStatusTodayCount----sn:" + sn + "--count:" + count);
        return count;
    }

    /**
     * Resets the group once per day: if the stored day start differs from today's, as on the first
     * call for a device (0 against today), it stamps today, zeroes count and time, clears the
     * click flag and returns true; a second call on the same day returns false and changes
     * nothing.
     */
    public Boolean clearLiveHeaderLibraryStatus(String sn) {
        String key = buildSnKeyPrefix(sn) + "live_header_library_status";
        String key2 = buildSnKeyPrefix(sn) + "live_header_library_status_COUNT";
        String key3 = buildSnKeyPrefix(sn) + "live_header_library_status_TIME";
        String key4 = buildSnKeyPrefix(sn) + "live_header_library_status_Click";
        long nowDate = DateUtils.getTodayBeginSecond();
        long lastDate = prefs.getLong(key, 0);
        if (nowDate != lastDate) {
            prefs.edit().putLong(key, DateUtils.getTodayBeginSecond()).apply();
            prefs.edit().putInt(key2, 0).apply();
            prefs.edit().putLong(key3, 0).apply();
            prefs.edit().putBoolean(key4, false).apply();
            LogUtils.d("VideoSharePreManager", "clearLiveHeaderLibraryStatus---true--sn:" + sn);
            return true;
        }
        return false;
    }


    public void setLiveHeaderLibraryStatusClickFlag(String sn, Boolean isClick) {
      String   key = buildSnKeyPrefix(sn) + "live_header_library_status_Click";
        prefs.edit().putBoolean(key, isClick).apply();
        LogUtils.d("VideoSharePreManager", "setLiveHeaderLibraryStatusClickFlag--sn:" + sn+"---isClicked:"+isClick);
    }

    public Boolean  getLiveHeaderLibraryStatusClickFlag(String sn) {
        String   key = buildSnKeyPrefix(sn) + "live_header_library_status_Click";
        boolean isClick = prefs.getBoolean(key, false);
        LogUtils.d("VideoSharePreManager", "getLiveHeaderLibraryStatusClickFlag--sn:" + sn+"---clicked:"+isClick);
        return isClick;
    }


    public void setP2pCacheValid(String sn, Long time) {
        prefs.edit().putLong("p2p_server_addr_period" + sn, time).apply();
    }

    /**
     * The stored value is an absolute expiry in milliseconds since the epoch; with nothing stored
     * the default 0 makes the cache invalid.
     */
    public boolean isP2pCacheValid(String sn) {
        return prefs.getLong("p2p_server_addr_period" + sn, 0l) > System.currentTimeMillis();
    }


    public Long getThumbImgLastServerFreshTime(String sn) {
        return prefs.getLong(sn + "thumb_img_time", 0l);
    }


    public Long getThumbImgLastLocalFreshTime(String sn) {
        return prefs.getLong(sn + "thumb_img_local_time", 0l);
    }

    /**
     * The local time is compared with the stored server time, not the previous local time: with
     * server time 100, a local time of 150 is saved and 90 is ignored.
     */
    public void setThumbImgLocalLastFresh(String sn, Long time) {
        if (getThumbImgLastServerFreshTime(sn) < time) {
            prefs.edit().putLong(sn + "thumb_img_local_time", time).apply();
        }
    }

    /**
     * Only a newer server time is kept, and its download URL is written in the same branch, so the
     * URL changes only together with the time.
     */
    public void setThumbImgServerLastFresh(String sn, Long time, String downloadUrl) {
        if (getThumbImgLastServerFreshTime(sn) < time) {
            prefs.edit().putLong(sn + "thumb_img_time", time).apply();
            prefs.edit().putString(sn + "thumb_img_url", downloadUrl).apply();
        }
    }

    public void clearThumbImgLastLocalFreshTime(String sn) {
        prefs.edit().remove(sn + "thumb_img_local_time").apply();
    }

    public float getCommunicationVoiceSize(String sn) {
        String key = "communication_voice_size" + sn;
        // Defaults to 3.0 when no size was stored for the device.
        return prefs.getFloat(key, 3.0f);
    }

    public void setCommunicationVoiceSize(String sn, float size) {
        String key = "communication_voice_size" + sn;
        prefs.edit().putFloat(key, size).apply();
    }

    public void setLiveRatio(DeviceBean deviceBean, String resolution) {
        String key = "LIVE_RATIO" + deviceBean.serialNumber;
        prefs.edit().putString(key, resolution).apply();
    }

    public String getLiveRatio(DeviceBean deviceBean) {
        String key = "LIVE_RATIO" + deviceBean.serialNumber;
        String resolution = prefs.getString(key, "");
        // A missing or empty value gives ""; otherwise every "VIDEO_SIZE_" occurrence is removed,
        // so "VIDEO_SIZE_720P" comes back as "720P".
        if (TextUtils.isEmpty(resolution)) {
            LogUtils.d("getLiveRatio", "string is empty");
           return "";
        } else {
            LogUtils.d("getLiveRatio", "getLiveRatio----resolution:" + resolution);
            return resolution.replace("VIDEO_SIZE_", "");
        }
    }


    /**
     * The BSSID itself is the key, with no prefix, in the same file as the other keys.
     */
    public void setApDeviceSsidByBssid(String bssid, String ssid) {
        prefs.edit().putString(bssid, ssid).apply();
    }

    public String getApDeviceSsidByBssid(String bssid) {
        return prefs.getString(bssid, "");
    }

    public boolean getApCacheLinkedHashMode() {
        return prefs.getBoolean("AP_LOCAL_CACHE_LINKEDHASH_MODE", false);
    }


    /**
     * One-way flag: no method here sets it back to false, and the same holds for
     * setDoorSetAccount.
     */
    public void setApCacheLinkedHashMode() {
        prefs.edit().putBoolean("AP_LOCAL_CACHE_LINKEDHASH_MODE", true).apply();
    }

    public boolean getDoorSetAccount() {
        return prefs.getBoolean("door_set_account", false);
    }


    public void setDoorSetAccount() {
        prefs.edit().putBoolean("door_set_account", true).apply();
    }
}
