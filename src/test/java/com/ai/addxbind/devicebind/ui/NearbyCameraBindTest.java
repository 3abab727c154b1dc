package com.ai.addxbind.devicebind.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.a4x.ble.A4xBluetoothManager;
import com.ai.addxbase.ADDXBind;
import com.ai.addxbase.ResultListener;
import com.ai.addxbind.R;
import com.ai.addxbind.devicebind.BindCore;
import com.ai.addxbind.devicebind.BindPageController;
import com.ai.addxbind.devicebind.DiscoverListener;
import com.ai.addxbind.devicebind.base.BindCheckManager;
import com.ai.addxbind.devicebind.bluetooth.DeviceSearcher;
import com.ai.addxbind.devicebind.model.BindDeviceModel;
import com.ai.guard.vicohome.modules.mine.account.SignedInCloud;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.device.model.WifiInfoBean;
import server.CloudServer;

/** Adding a camera found nearby over Bluetooth (then bound over Bluetooth or over its hotspot): the camera stand-in on Robolectric's Bluetooth shadows, the cloud stand-in behind. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StandInBleCamera.Link.class)
public class NearbyCameraBindTest {
    private CloudServer server;
    /**
     * Every controller created by open, kept so stopCloud can pause, stop and destroy each
     * activity after the test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private Application app;

    @Before
    public void logIn() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        // Bind state lives in process-wide singletons, so the check list, the bind check and the
        // Bluetooth searcher are reset before anything opens.
        BindCheckManager.get().clear();
        BindPageController.get().stopBindCheck();
        DeviceSearcher.Companion.get().clearAllDataAndRequest();
        // Permissions go in before any screen starts, so the search screen can scan right away.
        allowBluetoothScan(app);
        server = SignedInCloud.start();
        SignedInCloud.trackActivities();
        // Drops any GATT link an earlier test left open, so the first connect of this test starts
        // from a closed link.
        A4xBluetoothManager.getInstance().closeGATT();
    }

    @After
    public void stopCloud() {
        // Activities go down before the bind is stopped and the cloud is stopped.
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        BindCore.getInstance().stopBind();
        A4xBluetoothManager.getInstance().closeGATT();
        // inApMode sets these two properties; clearing them keeps a later test from seeing an old
        // hotspot port.
        System.clearProperty("bind.ap.host");
        System.clearProperty("bind.ap.port");
        server.stop();
    }

    /**
     * setup() creates, starts and resumes the activity; the controller is recorded for the
     * teardown.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /**
     * Polls Robolectric's started-activity queue every 100 ms for up to ms, e.g. 1000 ms gives at
     * most 10 polls. Intents for other classes are taken off the queue and dropped. Returns null
     * when none matches in time.
     */
    private Intent next(Class<? extends Activity> type, long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 100) {
            Intent i = shadowOf(app).getNextStartedActivity();
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) return i;
            BindCameraFlowTest.settle(100);
        }
        return null;
    }

    /** The add screen's Bluetooth search lists the advertising camera; a tap on it picks it. */
    private BindCameraActivity searchAndPick() throws Exception {
        BindCameraActivity search = open(BindCameraActivity.class, new Intent().putExtra("have_permission", true));
        RecyclerView list = search.findViewById(R.id.blue_list);
        for (int t = 0; t < 50 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); t++) BindCameraFlowTest.settle(100);
        // Exactly one camera is advertising, so the list must hold a single row.
        assertEquals(1, list.getAdapter().getItemCount());
        // Taps row 0, the only camera, which makes it the picked bind model.
        BindCameraActivity.onWifiItemClick(search, 0);
        BindCameraFlowTest.settle(100);
        return search;
    }

    /** The Wi-Fi page (a Flutter page) hands over the chosen network; the connecting screen then runs the bind. */
    private void handOverWifi(BindCameraActivity search) throws Exception {
        Map<String, Object> args = new HashMap<>();
        // This eventType is what the Wi-Fi page sends to go on to the connecting step; HomeWiFi is
        // the first network in the camera's wifiList.
        args.put("eventType", "pushToBindConnect");
        args.put("ssid", "HomeWiFi");
        args.put("password", "secret99");
        BindCameraActivity.onEventReceived(search, "BindChooseWifi", args);
        // Allows up to 1 s for the connecting screen to be started.
        Intent connecting = next(ConnResultActivity.class, 1000);
        assertNotNull(connecting);
        open(ConnResultActivity.class, connecting);
    }

    /** The error code the bind error page (a Flutter page) is opened with, once it opens; the clock moves by step. */
    private String errorPageCode(java.time.Duration step, int steps) throws Exception {
        for (int t = 0; t < steps; t++) {
            Intent i;
            while ((i = shadowOf(app).getNextStartedActivity()) != null) {
                if ("flutter_bind_error_page".equals(i.getStringExtra("url"))) {
                    return String.valueOf(((Map<?, ?>) i.getSerializableExtra("url_param")).get("errorCode"));
                }
            }
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(step);
        }
        return null;
    }

    /** The phone lets the app scan for Bluetooth cameras (with location, which a scan needs). */
    public static void allowBluetoothScan(Application app) {
        // Scan and connect permissions plus both location permissions.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** The factory camera in AP mode, advertising, its hotspot on this machine at bind.ap.host / bind.ap.port. */
    public static StandInBleCamera inApMode(String cloud) throws Exception {
        // Same userSn, serial number and address the other tests use.
        StandInBleCamera camera = new StandInBleCamera("XU0000000099", "SN0000000099", "00:11:22:33:44:99");
        camera.apMode = true;
        // In AP mode advertise writes the "AX" data and ignores both arguments.
        camera.advertise(0, 0);
        System.setProperty("bind.ap.host", "127.0.0.1");
        // openHotspot returns the loopback port the camera's hotspot socket listens on; stopCloud
        // clears both properties.
        System.setProperty("bind.ap.port", String.valueOf(camera.openHotspot(cloud)));
        return camera;
    }

    /** The phone's Wi-Fi is on the camera's hotspot (CAM-0099, the cloud's record of the camera); its scans see that hotspot and the home Wi-Fi. */
    public static void joinHotspot(Application app) {
        WifiManager wm = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wm.setWifiEnabled(true);
        // The phone's scan results: the camera's open hotspot at -40 dBm and the WPA2 home network
        // at -55 dBm.
        shadowOf(wm).setScanResults(java.util.Arrays.asList(
                org.robolectric.shadows.ShadowScanResult.newInstance("CAM-0099", "02:00:00:00:00:99", "[ESS]", -40, 2437),
                org.robolectric.shadows.ShadowScanResult.newInstance("HomeWiFi", "02:00:00:00:00:01", "[WPA2-PSK-CCMP][ESS]", -55, 2412)));
        WifiInfo onHotspot = ShadowWifiInfo.newInstance();
        shadowOf(onHotspot).setSSID("CAM-0099");
        shadowOf(onHotspot).setBSSID("02:00:00:00:00:99");
        // The phone reports being connected to the hotspot's SSID and BSSID.
        shadowOf(wm).setConnectionInfo(onHotspot);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is a connected Wi-Fi network.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void aCameraFoundOverBluetoothGetsTheWifiAndIsBound() throws Exception {
        // Advertises supportBindFlow 0x18 and signal 3; this test expects the pick to set the
        // Bluetooth bind type.
        StandInBleCamera camera = new StandInBleCamera("XU0000000099", "SN0000000099", "00:11:22:33:44:99").advertise(0x18, 3);
        BindCameraActivity search = searchAndPick();
        assertEquals(ADDXBind.BindType.BLUETOOTH, ADDXBind.getBindType());
        BindDeviceModel picked = BindPageController.get().getMBindModel();
        assertEquals("SN0000000099", picked.getSerialNumber());

        // the Wi-Fi page (a Flutter page) asks for the networks the camera sees
        List<WifiInfoBean>[] seen = new List[1];
        // Asks the camera directly over BLE for the networks it sees. onError leaves seen[0] null,
        // so the loop below runs out and the assertion then fails.
        BindCore.getInstance().getScanedWifiListOverA4xBle(picked.getBleIdentifier(), picked.getUserSn(), new ResultListener<List<WifiInfoBean>>() {
            @Override public void onSuccess(int code, String msg, List<WifiInfoBean> list) { seen[0] = list; }
            @Override public void onError(int code, String msg) { }
        });
        // Up to 150 × 100 ms = 15 s for the answer.
        for (int t = 0; t < 150 && seen[0] == null; t++) BindCameraFlowTest.settle(100);
        // The camera's wifiList puts HomeWiFi first.
        assertEquals("HomeWiFi", seen[0].get(0).getSsid());

        // ... and hands over the chosen one
        handOverWifi(search);
        // Up to 30 s for the bind to finish and the naming screen to start.
        Intent naming = next(SetDeviceNameActivity.class, 30000);
        assertNotNull(naming);
        assertEquals("SN0000000099", naming.getStringExtra("DEVICE_SERIAL_NO"));
        // The camera logs each command it answered, so these show the list request and the write
        // of the Wi-Fi and bind data.
        assertTrue(camera.commands.contains("getWifiList"));
        assertTrue(camera.commands.contains("updateInfo"));
    }

    @Test
    public void aCameraFoundOverBluetoothGetsTheWifiOverItsHotspotAndIsBound() throws Exception {
        StandInBleCamera camera = inApMode(server.baseUrl());
        searchAndPick();
        // The "AX" advertisement is expected to select the hotspot bind type.
        assertEquals(ADDXBind.BindType.WIFI_AP, ADDXBind.getBindType());
        Intent choose = next(ChooseWifiActivity.class, 1000);
        assertNotNull(choose);
        ChooseWifiActivity wifi = open(ChooseWifiActivity.class, choose);
        ((TextView) wifi.findViewById(R.id.et_wifi)).setText("HomeWiFi");
        ((TextView) wifi.findViewById(R.id.et_wifi_password)).setText("secret99");
        wifi.findViewById(R.id.tv_next).performClick();
        BindCameraFlowTest.settle(100);
        // Confirms the dialog shown after tapping next by clicking its right button.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.ai.addxbase.R.id.right).performClick();
        BindCameraFlowTest.settle(100);

        // the guide asks to join the camera's hotspot (CAM-0099, from the cloud's record of the camera); the phone is on it
        joinHotspot(app);
        WifiAPConnectFragment guide = (WifiAPConnectFragment) wifi.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WifiAPConnectFragment).findFirst().get();
        // The guide names the hotspot SSID it asks the user to join.
        assertTrue(((TextView) guide.requireView().findViewById(R.id.ap_connect_desc)).getText().toString().contains("CAM-0099"));
        guide.requireView().findViewById(R.id.tv_next).performClick();

        Intent connecting = next(ConnResultActivity.class, 5000);
        assertNotNull(connecting);
        open(ConnResultActivity.class, connecting);
        Intent naming = next(SetDeviceNameActivity.class, 30000);
        assertNotNull(naming);
        assertEquals("SN0000000099", naming.getStringExtra("DEVICE_SERIAL_NO"));
        // The hotspot socket logs "hotspot:" plus the SSID it was sent, so this shows the home
        // Wi-Fi went over the hotspot.
        assertTrue(camera.commands.contains("hotspot:HomeWiFi"));
    }

    @Test
    public void aCameraBoundToAnotherAccountEndsOnTheErrorPageWithItsCode() throws Exception {
        // the guest bound this camera before
        JsonObject guest = SignedInCloud.call(server, "account/login", null, "{\"email\":\"guest@example.com\",\"password\":\"Guest1234\"}");
        // The guest's session token, taken from the login response.
        String token = guest.getAsJsonObject("data").getAsJsonObject("token").get("token").getAsString();
        // The guest asks for a bind code under trace id GUEST001 for GuestNet.
        SignedInCloud.call(server, "device/queryDeviceBindCodeByte", token, "{\"traceId\":\"GUEST001\",\"networkName\":\"GuestNet\",\"password\":\"pw\",\"codeType\":1}");
        assertTrue(server.cameraUsesBindCode("GUEST001", "SN0000000099"));

        new StandInBleCamera("XU0000000099", "SN0000000099", "00:11:22:33:44:99").advertise(0x18, 3);
        handOverWifi(searchAndPick());
        // 300 steps of 100 ms give up to 30 s of main-clock time; -10210 is the code expected for
        // a camera bound to another account.
        assertEquals("-10210", errorPageCode(java.time.Duration.ofMillis(100), 300));
    }

    @Test
    public void aCameraThatNeverReachesTheCloudEndsOnTheErrorPageWhenTheBindCheckRunsOut() throws Exception {
        StandInBleCamera camera = new StandInBleCamera("XU0000000099", "SN0000000099", "00:11:22:33:44:99");
        // With reachesCloud false, updateInfo never starts presentBindCode, so online stays false
        // and getNetState keeps answering 1.
        camera.reachesCloud = false;
        camera.advertise(0x18, 3);
        handOverWifi(searchAndPick());
        // the camera has the Wi-Fi, the bind code and the cloud's address; the app polls the bind check
        for (int t = 0; t < 100 && !camera.commands.contains("getNetState"); t++) BindCameraFlowTest.settle(100);
        // Steps of 3 s, 100 times, move the main clock by up to 300 s so the bind check can run
        // out; -10406 is the expected code.
        assertEquals("-10406", errorPageCode(java.time.Duration.ofSeconds(3), 100));
    }

    @Test
    public void theApnEnteredForA4gCameraReachesTheCameraWithTheBindCode() throws Exception {
        // supportBindFlow 0x12 and signal 14 advertise a 4G camera.
        StandInBleCamera camera = new StandInBleCamera("XU0000000099", "SN0000000099", "00:11:22:33:44:99").advertise(0x12, 14);
        searchAndPick();
        // Set directly so the APN page runs the 4G path without a sim-check screen.
        ADDXBind.setBindType(ADDXBind.BindType.SIM4G);
        ApnSettingActivity apn = open(ApnSettingActivity.class, new Intent());
        ((TextView) apn.findViewById(R.id.et_mcc)).setText("460");
        ((TextView) apn.findViewById(R.id.et_mnc)).setText("00");
        ((TextView) apn.findViewById(R.id.et_apn)).setText("my apn");
        apn.findViewById(R.id.tv_apn_next).performClick();
        // The APN "my apn" is refused: the page shows its error text.
        assertTrue(apn.findViewById(R.id.tv_apn_error).isShown());

        ((TextView) apn.findViewById(R.id.et_apn)).setText("cmnet");
        apn.findViewById(R.id.tv_apn_next).performClick();
        // Up to 15 s for an updateInfo write that carries an apn field.
        for (int t = 0; t < 150 && camera.updates.stream().noneMatch(u -> u.has("apn")); t++) BindCameraFlowTest.settle(100);
        JsonObject sent = camera.updates.stream().filter(u -> u.has("apn")).findFirst().get();
        assertEquals("cmnet", sent.get("apn").getAsString());
        assertEquals("460", sent.get("mcc").getAsString());
        // The bind code ("bcl") written along with the APN has 8 characters.
        assertEquals(8, sent.get("bcl").getAsString().length());
    }

    @Test
    public void a4gCameraWithoutMobileDataOpensTheApnPageFilledWithItsSimCardsApn() throws Exception {
        ADDXBind.setBindType(ADDXBind.BindType.SIM4G);
        // the bind ended with 501: the SIM card's APN, as the cloud knows it
        BindPageController.get().getMBindStateInfo().setBindError(501, "{\"apnv\":1,\"apn\":\"cmnet\",\"mcc\":\"460\",\"mnc\":\"00\"}");
        ConnResultActivity conn = open(ConnResultActivity.class, new Intent());
        // Opened with an empty intent, the result screen goes straight to the error page with 501
        // within 2 s of main-clock time.
        assertEquals("501", errorPageCode(java.time.Duration.ofMillis(100), 20));
        Map<String, Object> args = new HashMap<>();
        args.put("eventType", "toApnSetting");
        // The error page's toApnSetting event asks the result screen to open the APN page.
        ConnResultActivity.onEventReceived(conn, "BindErrorPage", args);
        Intent apn = next(ApnSettingActivity.class, 1000);
        assertNotNull(apn);
        // The APN page is started with the APN from the error payload.
        assertEquals("cmnet", apn.getStringExtra("BIND_SIM4G_APN_NAME"));
    }

    @Test
    public void a4gCameraWithSignalIsBoundAndShowsItsLiveViewBeforeTheNamingScreen() throws Exception {
        new StandInBleCamera("XU0000000099", "SN0000000099", "00:11:22:33:44:99").advertise(0x12, 14);
        searchAndPick();
        // The default simInfo reports signal 3, which is expected to let the check go on to
        // connecting.
        open(Sim4GInfoCheckActivity.class, next(Sim4GInfoCheckActivity.class, 1000));
        // Up to 15 s for the SIM check to pass and start the connecting screen.
        Intent connecting = next(ConnResultActivity.class, 15000);
        assertNotNull(connecting);
        open(ConnResultActivity.class, connecting);
        // For a 4G camera a live view screen is expected before naming.
        Intent live = next(BindedLiveActivity.class, 30000);
        assertNotNull(live);
        // Its next button leads on to the naming screen.
        open(BindedLiveActivity.class, live).findViewById(R.id.tv_bind_live_next).performClick();
        assertEquals("SN0000000099", next(SetDeviceNameActivity.class, 1000).getStringExtra("DEVICE_SERIAL_NO"));
    }

    @Test
    public void aCameraWithItsCablePluggedInButNoInternetOpensTheNoInternetCableGuide() throws Exception {
        StandInBleCamera camera = new StandInBleCamera("XU0000000099", "SN0000000099", "00:11:22:33:44:99");
        // Bit 0 set: the camera advertises a plugged-in cable.
        camera.networkConnectivity = 1;
        camera.advertise(0x11, 3);
        searchAndPick();
        // The cable camera is expected to open the cable guide with the cable bind type.
        Intent guide = next(CableGuideActivity.class, 1000);
        assertNotNull(guide);
        assertEquals(ADDXBind.BindType.CABLE_AP, ADDXBind.getBindType());
        CableGuideActivity page = open(CableGuideActivity.class, guide);
        // The guide shows the Ethernet no-internet title.
        assertEquals(page.getString(R.string.ethernet_internet_failed_title),
                ((TextView) page.findViewById(R.id.title_text)).getText().toString());
    }

    @Test
    public void a4gCameraWithAWeakSignalShowsTheSignalHint() throws Exception {
        StandInBleCamera camera = new StandInBleCamera("XU0000000099", "SN0000000099", "00:11:22:33:44:99");
        // Same SIM as the default answer, but signal 1 instead of 3.
        camera.simInfo = "{\"code\":0,\"sim\":\"{\\\"iccid\\\":\\\"8986001234567890123\\\"}\",\"singleValue\":1}";
        camera.advertise(0x12, 14);
        searchAndPick();
        Intent check = next(Sim4GInfoCheckActivity.class, 1000);
        assertNotNull(check);
        Sim4GInfoCheckActivity page = open(Sim4GInfoCheckActivity.class, check);
        TextView title = page.findViewById(R.id.connect_sim4g_title);
        // Before get4GInfo is answered, the page shows the no-SIM title.
        assertEquals(page.getString(R.string.connect_4G_failed_no_SIM_card_title), title.getText().toString());
        String weak = page.getString(R.string.connect_4G_failed_weak_cellular_signal_title);
        // Up to 15 s for the camera's answer to switch the title to the weak-signal one.
        for (int t = 0; t < 150 && !weak.equals(title.getText().toString()); t++) BindCameraFlowTest.settle(100);
        assertEquals(weak, title.getText().toString());
        assertTrue(camera.commands.contains("get4GInfo"));
        // The loading dialog is closed once the answer is shown.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theSimCheckWithoutAPickedCameraShowsNoLoadingDialog() {
        // No camera picked; the page must still open without leaving a loading dialog.
        BindPageController.get().setMBindModel(null);
        open(Sim4GInfoCheckActivity.class, new Intent());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theFirstCameraFoundShowsTheFoundIcon() throws Exception {
        // The adapter is enabled before the page opens, so its search can start.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        AddDevice1Activity page = open(AddDevice1Activity.class, new Intent());
        // told of each find after the page is: whether the page shows its found icon by then
        List<Boolean> shown = new ArrayList<>();
        // Registered after the page, so for each find it records whether the page already shows
        // its found icon.
        DiscoverListener afterThePage = new DiscoverListener() {
            @Override public void onDiscoverDevice(BindDeviceModel device) { shown.add(page.findViewById(R.id.searched_device).isShown()); }
        };
        BindPageController.get().addDiscoverListener(afterThePage);
        new StandInBleCamera("XU0000000099", "SN0000000099", "00:11:22:33:44:99").advertise(0x18, 3);
        for (int t = 0; t < 50 && shown.isEmpty(); t++) BindCameraFlowTest.settle(100);
        // The controller is a shared singleton, so the extra listener is removed before the
        // assertion.
        BindPageController.get().removeDiscoverListener(afterThePage);
        // The icon was visible when the first camera was reported.
        assertTrue(shown.get(0));
    }
}
