/*
 * Keeps one process-wide registry of live-stream players keyed by device SN, and sets up or tears
 * down the shared service context they use. Either init method fills an AppInfo, reads the
 * logged-in user's token and id, and passes them to A4xServiceContext.initialize. createPlayer,
 * destroyPlayer and the bulk stop and teardown methods all go through the same map under one lock,
 * so each SN maps to at most one player. Uninit and stopAll also destroy the shared REST
 * connection once the players have been handled.
 */
package com.a4x.player;

import com.a4x.player.internal.LiveSdkLogger;
import com.a4x.player.internal.MediaPlayerImpl;
import com.a4x.player.internal.RestApiClient;
import com.a4x.player.safertc.SafeRtcManager;
import com.belvovia.common.utils.AppInfoUtils;
import com.ai.addx.model.UserBean;
import com.ai.addxbase.AccountManager;
import com.ai.addxbase.contentprovider.MyApp;
import com.ai.addxbase.BaseSdk;
import com.ai.addxnet.AddxNetPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class MediaPlayerController {
    /**
     * Maps device SN to its player; every read and write of this map is done while holding lock.
     */
    private HashMap<String, DevicePlayer> players = new HashMap<String, DevicePlayer>();
    /**
     * Guards players only; the singleton creation in instance() is guarded separately by the
     * class-level synchronized method.
     */
    private final Object lock = new Object();

    /**
     * Constructor of the MediaPlayerController class.
     */
    private MediaPlayerController (){

    }
    /**
     * Created lazily by instance(); the method is synchronized so two threads calling it at once
     * cannot build two controllers.
     */
    private static MediaPlayerController sharedInstance;

    /**
     * Get the singleton instance of the MediaPlayerController class.
     * @return A singleton instance.
     */
    public static synchronized MediaPlayerController instance() {
        if (sharedInstance == null){
            sharedInstance = new MediaPlayerController();
        }
        return sharedInstance;
    }

    /**
     * Initialize the SDK.
     * @return Reserved
     */
    public int a4xPushSDKInit(){
        // Unlike a4xSDKInit, language, tenantId and appSecret are fixed values here; app name,
        // package and versions come from the MyApp context.
        A4xServiceContext.AppInfo appInfo = new A4xServiceContext.AppInfo();
        appInfo.appName = AppInfoUtils.getAppName(MyApp.getInstance());
        appInfo.language = "en";
        appInfo.tenantId = "safemo";
        appInfo.appSecret = "US";
        appInfo.bundle = AppInfoUtils.getAppPackageName(MyApp.getInstance());
        appInfo.version = AppInfoUtils.getAppVersionCode(MyApp.getInstance());
        appInfo.versionName = AppInfoUtils.getAppVersionName(MyApp.getInstance());
        String restUrl = AddxNetPrefs.getInstance(MyApp.getInstance()).getBaseUrl();
        UserBean user = AccountManager.getInstance().getUser();
        // Used when no user is logged in or the user has no token: initialize then receives an
        // empty token and user id 0.
        String accessToken = "";
        int userId = 0;
        if (user != null && user.getToken() != null) {
            accessToken = user.getToken().getToken();
            userId = user.getId();
        }
        // A non-empty token is logged as *** and a null or empty one as nothing, so the token text
        // never reaches the log.
        LiveSdkLogger.w("A4xMediaPlayerController", "======a4xSDKInit, serviceUrl=" + restUrl + ", token="
                + (accessToken == null || accessToken.isEmpty() ? "" : "***"));
        A4xServiceContext.instance().initialize(MyApp.getInstance(), appInfo, restUrl, accessToken, userId);
        return 0;
    }

    /**
     * Initialize the SDK.
     * @return Reserved
     */
    public int a4xSDKInit() {
        // Same flow as a4xPushSDKInit, but context, language, tenantId and appSecret come from
        // BaseSdk, while the REST base URL is still read through the MyApp context.
        A4xServiceContext.AppInfo appInfo = new A4xServiceContext.AppInfo();
        appInfo.appName = AppInfoUtils.getAppName(BaseSdk.getInstance().getmContext());
        appInfo.language = BaseSdk.getInstance().getLanguage();
        appInfo.tenantId = BaseSdk.getInstance().getmTenantId();
        appInfo.appSecret = BaseSdk.getInstance().getCountryNo();
        appInfo.bundle = AppInfoUtils.getAppPackageName(BaseSdk.getInstance().getmContext());
        appInfo.version = AppInfoUtils.getAppVersionCode(BaseSdk.getInstance().getmContext());
        appInfo.versionName = AppInfoUtils.getAppVersionName(BaseSdk.getInstance().getmContext());

        String restUrl = AddxNetPrefs.getInstance(MyApp.getInstance()).getBaseUrl();
        UserBean user = AccountManager.getInstance().getUser();
        String accessToken = "";
        int userId = 0;
        if (user != null && user.getToken() != null) {
            accessToken = user.getToken().getToken();
            userId = user.getId();
        }
        // Only the user id is logged; the token value itself is not written.
        LiveSdkLogger.w("A4xMediaPlayerController", "======a4xSDKInit, serviceUrl=" + restUrl + ", token=token, id:" + userId);
        A4xServiceContext.instance().initialize(BaseSdk.getInstance().getmContext(), appInfo, restUrl, accessToken, userId);
        return 0;
    }

    /**
     * Uninitialize the SDK.
     */
    public void a4xSDKUnInit() {
        LiveSdkLogger.w("A4xMediaPlayerController", "a4xSDKUnInit enter");
        // Held for the whole loop so createPlayer or destroyPlayer on another thread cannot change
        // the map while it is being iterated.
        synchronized (lock) {
            for (Map.Entry it : this.players.entrySet()) {
                // Checked per entry: when true the player is closed by its SN through
                // SafeRtcManager and release() is not called on it.
                if (A4xServiceContext.instance().isSafemoApp()){
                    SafeRtcManager.instance().closeSafeRTC((String)it.getKey());
                }else{
                    ((DevicePlayer) it.getValue()).release();
                }
            }
        }
        // Runs after the lock is released, once every player has been closed or released.
        RestApiClient.instance().destroyConnection();
        return;
    }

    /**
     * Create a player for the target device.
     * @param sn The device SN
     * @return Player interface
     */
    public DevicePlayer createPlayer(String sn) {
        LiveSdkLogger.w("A4xMediaPlayerController", "createPlayer, sn:" + sn);
        synchronized (lock) {
            // A repeated SN returns the existing instance instead of opening a second player for
            // the same device.
            if (this.players.containsKey(sn)) {
                LiveSdkLogger.w("A4xMediaPlayerController", "createPlayer, found exist player, sn=" + sn);
                return this.players.get(sn);
            }
            // The new player takes whatever context A4xServiceContext holds at this moment.
            MediaPlayerImpl controller = new MediaPlayerImpl(sn, A4xServiceContext.instance().getContext());
            this.players.put(sn, controller);
            LiveSdkLogger.w("A4xMediaPlayerController", "createPlayer, create new player, player=" + controller);
            return controller;
        }
    }

    /**
     * Destroy the player for the target device.
     * @param sn The device SN
     */
    public void destroyPlayer(String sn) {
        LiveSdkLogger.w("A4xMediaPlayerController", "destroyPlayer, sn=" + sn);
        synchronized (lock) {
            DevicePlayer player;
            // An SN with no player is ignored; release() runs while the lock is still held.
            if (this.players.containsKey(sn)) {
                player = this.players.get(sn);
                player.release();
            }
            return;
        }
    }

    /**
     * Get all players.
     * @return Player list
     */
    public ArrayList<DevicePlayer> getAllPlayers() {
        // Copies the values into a new list under the lock, so callers can iterate the result
        // without holding the lock while other threads add players.
        ArrayList<DevicePlayer> players = new ArrayList<>();
        synchronized (lock) {
            for (Map.Entry it : this.players.entrySet()) {
                DevicePlayer player = (DevicePlayer) it.getValue();
                players.add(player);
            }
        }
        return players;
    }

    /**
     * Stop all players.
     */
    public void stopAll() {
        synchronized (lock) {
            for (Map.Entry it : this.players.entrySet()) {
                DevicePlayer player = (DevicePlayer) it.getValue();
                // Every player gets stopLive with the same reason code; the players stay in the
                // map.
                player.stopLive(20);
            }
        }
        RestApiClient.instance().destroyConnection();
    }

    /**
     * Stop other players.
     * @param sn SN to keep running
     */
    public void stopOther(String sn){
        synchronized (lock) {
            for (Map.Entry it : this.players.entrySet()) {
                // Keys are compared with equals, so only the entry for sn keeps running; for
                // example, with players for A and B, stopOther("A") stops B alone.
                if (!((String) it.getKey()).equals(sn)) {
                    DevicePlayer player = (DevicePlayer) it.getValue();
                    player.stopLive(20);
                }
            }
            return;
        }
    }
}
