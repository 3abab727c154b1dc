/*
 * Walks the camera-binding screens in Robolectric with native graphics, signed in against a
 * per-test CloudServer. The BindCheckManager and BindPageController singletons are reset first, so
 * a bind check left running by an earlier test cannot launch screens here. Screens are chained by
 * hand: next polls the application's started-activity queue for an intent of one class, and the
 * test builds that activity from it. shownQrCode decodes the QR bitmap a screen shows into JSON,
 * for the Wi-Fi and wired cases.
 */
package com.ai.addxbind.devicebind.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.test.core.app.ApplicationProvider;

import com.ai.addxbase.ADDXBind;
import com.ai.addxbase.ADDXBind.Companion.Type;
import com.ai.addxbind.R;
import com.ai.addxbind.devicebind.BindPageController;
import com.ai.addxbind.devicebind.base.BindCheckManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowDialog;

import com.ai.guard.vicohome.modules.mine.account.SignedInCloud;

import server.CloudServer;

/** Adding a camera: the bind screens after logging in against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BindCameraFlowTest {
    private CloudServer server;
    private Application app;

    @Before
    public void logIn() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        BindCheckManager.get().clear();
        BindPageController.get().stopBindCheck();
        server = SignedInCloud.start();
    }

    @After
    public void stopCloud() {
        server.stop();
    }

    static void settle(long ms) throws InterruptedException {
        Thread.sleep(ms);
        // Sleeping lets other threads progress in real time, and idleFor then runs the main-thread
        // tasks due within the same span; each alone would leave one kind of work pending.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
    }

    /** Waits for the next activity the app starts, of the given class. */
    private Intent next(Class<? extends Activity> type, long ms) throws InterruptedException {
        // Checks once per 100 ms step; for example, ms=1000 gives ten checks with a settle after
        // each. Intents of other classes are consumed and dropped while searching.
        for (long t = 0; t < ms; t += 100) {
            Intent i = shadowOf(app).getNextStartedActivity();
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) return i;
            settle(100);
        }
        // null on timeout; callers either assert non-null or fail when they next use the intent.
        return null;
    }

    /** Opens the QR screen and decodes the QR code it shows once the stand-in has answered. */
    private JsonObject shownQrCode(Intent intent) throws Exception {
        AddDeviceQRCodeActivity qr = Robolectric.buildActivity(AddDeviceQRCodeActivity.class, intent).setup().get();
        ImageView image = qr.findViewById(R.id.qr_code);
        // Waits up to 50 settles of 100 ms until the image holds a BitmapDrawable that has a
        // bitmap.
        for (int t = 0; t < 50 && !(image.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) image.getDrawable()).getBitmap() != null); t++) settle(100);
        // ScanQrCodeOtherActivityTest.qrText reads the image, and parsing fails if the content is
        // not a JSON object.
        return JsonParser.parseString(ScanQrCodeOtherActivityTest.qrText(image)).getAsJsonObject();
    }

    @Test
    public void addFromHomeOpensThePowerOnScreen() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ADDXBind.lanchBind(host, new ADDXBind.BindBuilder().withEnterSource("top_menu_add"));
        // lanchBind first starts BlankFinishActivity, and the power-on screen is only started once
        // that activity is set up, so both hops are followed.
        Intent blank = next(BlankFinishActivity.class, 1000);
        assertNotNull(blank);
        Robolectric.buildActivity(BlankFinishActivity.class, blank).setup();
        Intent entry = next(AddDevice1Activity.class, 1000);
        assertNotNull(entry);
        AddDevice1Activity a = Robolectric.buildActivity(AddDevice1Activity.class, entry).setup().get();
        // isShown is true only if the view and every ancestor are visible and attached to a
        // window.
        assertTrue(a.findViewById(R.id.tv_next).isShown());
    }

    @Test
    public void aPhoneWithoutBluetoothAlsoOpensThePowerOnScreen() throws Exception {
        // This runs the same path with Bluetooth reported unsupported, so the entry screen must
        // not depend on it.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        addFromHomeOpensThePowerOnScreen();
    }

    @Test
    public void theChosenWifiBecomesAQrCodeAndTheCameraIsBoundAndNamed() throws Exception {
        // The bind type is static and read by the screens; with WIFI_QR, the QR must carry the
        // network name and password, as asserted below.
        ADDXBind.setBindType(ADDXBind.BindType.WIFI_QR);
        ChooseWifiActivity wifi = Robolectric.buildActivity(ChooseWifiActivity.class).setup().get();
        ((android.widget.TextView) wifi.findViewById(R.id.et_wifi)).setText("HomeWiFi");
        ((android.widget.TextView) wifi.findViewById(R.id.et_wifi_password)).setText("secret99");
        wifi.findViewById(R.id.tv_next).performClick();
        settle(100);
        // The next tap opens a confirmation dialog, and its right button goes on to the QR screen.
        ShadowDialog.getLatestDialog().findViewById(com.ai.addxbase.R.id.right).performClick();
        Intent i = next(AddDeviceQRCodeActivity.class, 1000);
        JsonObject content = shownQrCode(i);
        assertEquals("HomeWiFi", content.get("ssid").getAsString());
        assertEquals("secret99", content.get("password").getAsString());

        // The camera with this serial presents the scanned bind code to the server, which must
        // accept it. The app should then reach the result screen, which is polled for up to 9 s.
        assertTrue(server.cameraUsesBindCode(content.get("bindCode").getAsString(), "SN0000000099"));
        Intent result = next(ConnResultActivity.class, 9000);
        assertNotNull(result);
        // The result screen is set up because it is what starts the naming screen.
        ConnResultActivity conn = Robolectric.buildActivity(ConnResultActivity.class, result).setup().get();
        Intent naming = next(SetDeviceNameActivity.class, 9000);
        assertNotNull(naming);
        assertEquals("SN0000000099", naming.getStringExtra("DEVICE_SERIAL_NO"));

        SetDeviceNameActivity name = Robolectric.buildActivity(SetDeviceNameActivity.class, naming).setup().get();
        android.view.ViewGroup locations = name.findViewById(R.id.location_list);
        // Waits until at least two locations have loaded and picks the first one; the bean below
        // shows that this is Home.
        for (int t = 0; t < 50 && locations.getChildCount() < 2; t++) settle(100);
        locations.getChildAt(0).performClick();
        ((android.widget.TextView) name.findViewById(R.id.et_device_name)).setText("Porch");
        name.findViewById(R.id.tv_next).performClick();
        Intent done = next(BindSuccessActivity.class, 5000);
        assertNotNull(done);
        // The success screen receives the bound device carrying the chosen name and location.
        com.ai.addx.model.DeviceBean bean = (com.ai.addx.model.DeviceBean) done.getSerializableExtra("DEVICE_BEAN");
        assertEquals("Porch", bean.deviceName);
        assertEquals("Home", bean.locationName);
    }

    @Test
    public void pickingTheFirstOfTwoBoundCamerasChecksThatCamerasWifiSignal() throws Exception {
        ADDXBind.setBindType(ADDXBind.BindType.WIFI_QR);
        // The bound list is static shared state, so it is emptied before it is filled and again in
        // finally.
        java.util.List<com.ai.addx.model.DeviceBean> bound = com.ai.addxbind.devicebind.BindCodeStore.getBindDeviceList();
        bound.clear();
        for (String sn : new String[]{"SN0000000098", "SN0000000099"}) {
            com.ai.addx.model.DeviceBean bean = new com.ai.addx.model.DeviceBean();
            bean.serialNumber = sn;
            bean.setDeviceNetType(0);
            bound.add(bean);
        }
        try {
            // the naming screen hands over the camera named last
            Intent done = new Intent().putExtra("DEVICE_SERIAL_NO", "SN0000000099").putExtra("DEVICE_BEAN", bound.get(1));
            // onItemClick at position 0 picks the first bound camera, not the one the intent
            // names.
            Robolectric.buildActivity(BindSuccessActivity.class, done).setup().get().onItemClick(null, null, 0);
            Intent network = next(BindNetworkActivity.class, 1000);
            assertNotNull(network);
            // The network check must target the picked camera, not the success screen's
            // DEVICE_SERIAL_NO.
            assertEquals("SN0000000098", network.getStringExtra("DEVICE_SERIAL_NO"));
        } finally {
            bound.clear();
        }
    }

    @Test
    public void aWiredCameraGetsAQrCodeWithTheBindCodeOnly() throws Exception {
        ADDXBind.setBindType(ADDXBind.BindType.CABLE_QR);
        CableGuideActivity guide = Robolectric.buildActivity(CableGuideActivity.class).setup().get();
        guide.findViewById(R.id.tv_next).performClick();
        settle(100);
        ShadowDialog.getLatestDialog().findViewById(com.ai.addxbase.R.id.right).performClick();
        JsonObject content = shownQrCode(next(AddDeviceQRCodeActivity.class, 1000));
        // With CABLE_QR the code holds an eight-character bind code and no network fields.
        assertEquals(8, content.get("bindCode").getAsString().length());
        assertFalse(content.has("ssid"));
    }

    @Test
    public void theInstallGuideOpensTheDoorbellGuideAndItsEndClosesTheBindScreens() throws Exception {
        DeviceInstallGuaideActivity guide = Robolectric.buildActivity(DeviceInstallGuaideActivity.class).setup().get();
        guide.findViewById(R.id.doorbell_line).performClick();
        Intent web = next(com.ai.addxbase.mvvm.WebViewActivity.class, 1000);
        // The doorbell guide opens the web view with a URL starting with http.
        assertTrue(web.getStringExtra("WEBVIEW_URL").startsWith("http"));
        // Delivering RESULT_OK back to the guide must make it send BlankFinishActivity with
        // FINISH_ALL, which closes the bind screens.
        shadowOf(guide).receiveResult(web, Activity.RESULT_OK, null);
        Intent close = next(BlankFinishActivity.class, 1000);
        // The default of -1 is not any ordinal, so a missing extra fails the check.
        assertEquals(Type.FINISH_ALL.ordinal(), close.getIntExtra("data", -1));
    }
}
