/*
 * Covers the wired-connection choice and the firmware update screen of the bind flow in
 * Robolectric against a per-test CloudServer. open builds each activity through a controller kept
 * in opened, so that @After can pause, stop and destroy every one of them before the server stops.
 * The update test prepares its camera by calling the server directly through SignedInCloud.call:
 * it signs in, requests a bind code, then has the camera use that code. The last test feeds
 * OtaStatusCallback a hand-built response and checks the state the view model publishes.
 */
package com.ai.addxbind.devicebind.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.ai.addx.model.response.GetOtaStatueResponse;
import com.ai.addxbase.ADDXBind;
import com.ai.addxbase.mvvm.OtaStatusCallback;
import com.ai.addxbase.mvvm.RxViewModel;
import com.ai.addxbind.R;
import com.ai.addxbind.devicebind.BindPageController;
import com.ai.addxbind.devicebind.base.BindCheckManager;
import com.ai.addxbind.devicebind.viewmodel.DeviceBindViewModel;
import com.ai.guard.vicohome.modules.mine.account.SignedInCloud;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import server.CloudServer;

/** The wired-camera guide reached from the connection choice, and the firmware update screen of the bind flow. */
@RunWith(RobolectricTestRunner.class)
public class BindGuideAndUpdateTest {
    private CloudServer server;
    private Application app;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void logIn() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        BindCheckManager.get().clear();
        BindPageController.get().stopBindCheck();
        server = SignedInCloud.start();
    }

    @After
    public void stopCloud() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        server.stop();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    @Test
    public void choosingTheWiredConnectionOpensTheCableGuide() throws Exception {
        CableWireChooseActivity choose = open(CableWireChooseActivity.class, new Intent());
        // Choosing the wired option before tapping next decides which guide opens and which bind
        // type is set.
        choose.findViewById(R.id.cable_title_root).performClick();
        choose.findViewById(R.id.tv_next).performClick();
        Intent guide = shadowOf(app).getNextStartedActivity();
        assertEquals(CableGuideActivity.class.getName(), guide.getComponent().getClassName());
        // The default is true, so the check fails both when the extra is true and when it is
        // missing.
        assertFalse(guide.getBooleanExtra("IS_NOT_NET_PAGE", true));
        // The choice also sets the static bind type that later screens read.
        assertEquals(ADDXBind.BindType.CABLE_QR, ADDXBind.getBindType());
        CableGuideActivity page = open(CableGuideActivity.class, guide);
        assertEquals(page.getString(R.string.ethernet_wire_connect_title),
                ((TextView) page.findViewById(R.id.title_text)).getText().toString());
    }

    @Test
    public void theUpdateScreenStartsTheUpdateTheCloudOffersAndShowsItsProgress() throws Exception {
        // a camera just bound to this account, whose firmware (1.2.3) is behind what the cloud offers (1.3.0)
        JsonObject login = SignedInCloud.call(server, "account/login", null, "{\"email\":\"demo@example.com\",\"password\":\"Demo1234\"}");
        // The session token from the login answer authorizes the calls that follow.
        String token = login.getAsJsonObject("data").getAsJsonObject("token").get("token").getAsString();
        // The traceId given here is the value the camera then presents as its bind code, which
        // ties the camera to this account.
        SignedInCloud.call(server, "device/queryDeviceBindCodeByte", token, "{\"traceId\":\"UPDT0001\",\"networkName\":\"HomeWiFi\",\"password\":\"pw\",\"codeType\":1}");
        assertTrue(server.cameraUsesBindCode("UPDT0001", "SN0000000099"));

        DeviceUpdateActivity update = open(DeviceUpdateActivity.class, new Intent().putExtra("DEVICE_SERIAL_NO", "SN0000000099"));
        TextView progress = update.findViewById(R.id.tv_progress);
        View next = update.findViewById(R.id.tv_next);
        TextView title = update.findViewById(R.id.tv_title);
        // Polls up to 100 settles of 100 ms until the next button is visible and the title has
        // text.
        for (int t = 0; t < 100 && (next.getVisibility() != View.VISIBLE || title.getText().length() == 0); t++) BindCameraFlowTest.settle(100);
        assertEquals(View.VISIBLE, next.getVisibility());
        // The title names the offered version through the update_the_latest_version format.
        assertEquals(update.getString(R.string.update_the_latest_version, "1.3.0"), title.getText().toString());
        // Only the percent suffix is checked, because the number itself depends on timing.
        assertTrue(progress.getText().toString().endsWith("%"));
        JsonObject status = SignedInCloud.call(server, "device/otastatus", token, "{\"serialNumber\":\"SN0000000099\"}");
        // The server now reports otaStatus 1 for this camera, so the screen's start request
        // reached it.
        assertEquals(1, status.getAsJsonObject("data").get("otaStatus").getAsInt());
    }

    @Test
    public void aTransferWhoseSizeIsNotYetKnownShowsNoProgressRatherThanFailing() {
        // the first transfer report, before the camera knows the package size
        GetOtaStatueResponse.OtaStatusData data = new GetOtaStatueResponse.OtaStatusData();
        // Only otaStatus is set; every size and progress field keeps its default.
        data.otaStatus = 1;
        GetOtaStatueResponse response = new GetOtaStatueResponse();
        response.setResult(0);
        response.setData(data);
        DeviceBindViewModel model = new DeviceBindViewModel(app);
        // The callback is called directly, with no server involved, and must not throw when the
        // size is missing.
        new OtaStatusCallback(model, "SN0000000099").onSuccess(0, "", response);
        // The published value is a pair of state and data; it must be UPDATE with progress 0, not
        // a failure state.
        assertEquals(RxViewModel.OtaState.UPDATE, model.getMOtaData().getValue().getFirst());
        assertEquals(0, model.getMOtaData().getValue().getSecond().localDataProgress);
    }
}
