/*
 * Keeps at most one LivePlayer per device serial number in a shared map and creates, looks up,
 * refreshes and tears down those players for the rest of the app. Access goes through a lazily
 * built singleton, and its constructor subscribes to the refresh event so that cached device data
 * is pushed into every player. WebRTC players get their device data from the AP device manager or
 * the device cache. On a cache miss they get it later from a server query handled by
 * WrapSetupCallback. Other devices get an AddxIjkVideoPlayer. Release methods clear local
 * websocket data and post RxBus events so that listeners can react.
 */
package com.ai.addxvideo.addxvideoplay.addxplayer;

import android.text.TextUtils;

import com.belvovia.common.utils.LogUtils;
import com.ai.addx.model.DeviceBean;
import com.ai.addxbase.LocalDevice;
import com.ai.addxbase.bluetooth.APDeviceManager;
import com.ai.addxbase.bluetooth.LocalWebSocketClient;
import com.ai.addxbase.DeviceCacheManager;
import com.ai.addxvideo.addxvideoplay.addxplayer.addxijkplayer.AddxIjkVideoPlayer;
import com.ai.settingcore.DeviceManageCore;
import com.blankj.rxbus.RxBus;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class  LiveManagerInstance {
    /**
     * Volatile so that a thread passing the unlocked null check in getInstance sees a fully
     * constructed object.
     */
    private volatile static LiveManagerInstance instance;

    /**
     * Passes isApMode false, so device data comes from the device cache or a server query, never
     * from the AP device manager.
     */
    public synchronized LivePlayer creatLivePlayer(String sn) {
        return creatLivePlayer(sn, false);
    }

    public void destroyLive(DeviceBean device) {
        destroyLive(device.serialNumber);
    }

    /**
     * Keyed by serial number. creatLivePlayer and getPlayer add entries, and destroyLive and
     * releaseAll remove them.
     */
    HashMap<String, LivePlayer> players = new HashMap<>();//sn->player

    private LiveManagerInstance() {
        LogUtils.d("LiveManagerInstance", "RxBus.getDefault().subscribe EVENT_REFRESH_LIVEPLAYER");
        // Registered once, when the single instance is built. Each refresh event re-reads cached
        // device data into all live players.
        RxBus.getDefault().subscribe(this, "EVENT_REFRESH_LIVEPLAYER", new RxBus.Callback<Object>() {
            @Override
            public void onEvent(Object o) {
                LiveManagerInstance.this.updateDeviceBean();
            }
        });
    }

    public static LiveManagerInstance getInstance() {
        if (instance == null) {
            synchronized (LiveManagerInstance.class) {
                if (instance == null) {
                    instance = new LiveManagerInstance();
                }
            }
        }

        return instance;
    }

    /**
     * Returns the stored player if one exists for the serial number, so repeat calls share one
     * connection. An empty or null serial number throws, even though the message mentions only
     * null.
     */
    public synchronized LivePlayer creatLivePlayer(String sn, boolean isApMode) {
        if (TextUtils.isEmpty(sn)) {
            throw new IllegalArgumentException("serialNumber must not be null");
        }
        if (players.containsKey(sn)) {
            return players.get(sn);
        }

        WebrtcPlayerWrap player = new WebrtcPlayerWrap();

        DeviceBean deviceBean = null;
        if (isApMode) {
            deviceBean = APDeviceManager.getINSTANCE().getLocalApDeviceInfoBySn(sn);
        } else {
            deviceBean = DeviceCacheManager.getInstance().get(sn);

        }
        // In AP mode the data source is set even when the AP lookup returned null.
        if (isApMode || deviceBean != null) {
            player.setDataSource(deviceBean);
            player.setDeviceModel();
        } else {
            // device not cached yet: fetch its info and set it up when it arrives
            synchronized (this) {
                // The callback sets the data source and device model only when the query answers,
                // so callers may briefly get a player without device data.
                DeviceManageCore.Companion.getInstance().querySingleDeviceInfo(sn, new WrapSetupCallback(player));
            }
        }
        // Stored in both branches, so a second call made while the query is pending returns this
        // same wrapper instead of starting another query.
        players.put(sn, player);
        LogUtils.d("LiveManagerInstance", "creatLivePlayer----serialNumber:" + sn);
        return player;
    }

    /**
     * Returns "" when the serial number is not in the device cache. If the device is cached but
     * has no player yet, getPlayer creates one first.
     */
    public String getRtcSessionId(String sn) {
        LivePlayer player = getPlayer(DeviceCacheManager.getInstance().get(sn));
        if (player != null) {
            return player.getRtcSessionId();
        }
        return "";
    }

    /**
     * Returns the stored player if there is one. Otherwise WebRTC devices go through
     * creatLivePlayer, where a null mApType counts as false, and other devices get a reflectively
     * created AddxIjkVideoPlayer that is stored without a data source.
     */
    public synchronized LivePlayer getPlayer(DeviceBean device) {
        if (device == null) {
            return null;
        }
        String sn = device.serialNumber;
        if (players.containsKey(sn)) {
            return players.get(sn);
        }
        if (device.isWebRTC()) {
            return creatLivePlayer(sn, Boolean.TRUE.equals(device.mApType));
        } else {

            try {
                LivePlayer player = (LivePlayer) AddxIjkVideoPlayer.class.newInstance();
                players.put(sn, player);
                return player;
            } catch (IllegalAccessException ex) {
                LogUtils.e("LiveManagerInstance", ex.getMessage());
            } catch (InstantiationException ex) {
                LogUtils.e("LiveManagerInstance", ex.getMessage());
            }

        }
        // Reached only when reflective construction failed and was logged.
        throw new RuntimeException("creare player error");
    }

    /**
     * Clears local websocket data and posts the release event even when no player exists for this
     * serial number.
     */
    public void destroyLive(String serialNumber) {
        LogUtils.d("LiveManagerInstance", "releasePlayer----serialNumber:" + serialNumber);
        LocalWebSocketClient.getINSTANCE().clearConnectedDatas();
        if (players.containsKey(serialNumber)) {
            LivePlayer player = players.remove(serialNumber);
            if (player != null) {
                player.destroyLive();
            }
        }
        RxBus.getDefault().post(serialNumber, "event_release_player");
    }

    public void releaseAll() {
        LogUtils.d("LiveManagerInstance", "releaseAllPlayer----");
        LocalWebSocketClient.getINSTANCE().clearConnectedDatas();
        // The event is posted before any player is destroyed.
        RxBus.getDefault().post("", "event_release_all_player");
        if (players.size() > 0) {
            Set<Map.Entry<String, LivePlayer>> entrySet = players.entrySet();
            if (entrySet != null) {
                Iterator<Map.Entry<String, LivePlayer>> iterator = entrySet.iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, LivePlayer> entry = iterator.next();
                    LivePlayer player = entry.getValue();
                    player.destroyLive();
                    // Removing through the iterator empties the map during the loop without a
                    // ConcurrentModificationException.
                    iterator.remove();
                }
            }
        }
    }

    public Collection<LivePlayer> getAllPlayer() {
        // Returns null rather than an empty collection when there are no players. Otherwise it
        // returns the map's live values view.
        return players == null || players.size() == 0 ? null : players.values();
    }

    /**
     * Players whose serial number is missing from the device cache keep their previous data.
     * WebRTC wrappers also get freshLiveState(false) after the new data is set.
     */
    public void updateDeviceBean() {
        if (players.size() > 0) {
            Set<Map.Entry<String, LivePlayer>> entrySet = players.entrySet();
            for (Map.Entry<String, LivePlayer> entry : entrySet) {
                LivePlayer player = entry.getValue();
                LocalDevice deviceBean = DeviceCacheManager.getInstance().get(entry.getKey());
                if (player != null && deviceBean != null) {
                    if (player instanceof WebrtcPlayerWrap) {
                        player.setDataSource(deviceBean);
                        ((WebrtcPlayerWrap) player).freshLiveState(false);
                    } else {
                        player.setDataSource(deviceBean);
                    }

                }
            }
        }
    }

}
