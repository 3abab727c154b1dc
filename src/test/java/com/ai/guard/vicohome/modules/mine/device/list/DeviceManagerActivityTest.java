/*
 * Opens the device manager against a signed-in CloudServer session and finds its own-cameras
 * fragment once the camera list has loaded. It checks that tapping a row starts the settings
 * screen for that camera, and that the retry listener reloads a list that was emptied. Each test
 * signs in against a fresh server and stops that server afterwards.
 */
package com.ai.guard.vicohome.modules.mine.device.list;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.ai.addx.model.DeviceBean;
import com.ai.addxsettings.ui.DeviceSettingActivity;
import com.ai.guard.vicohome.modules.mine.account.SignedInCloud;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.CloudServer;

/** The device manager's own-cameras page, from the account's cameras in the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DeviceManagerActivityTest {
    private CloudServer server;

    @Before
    public void logIn() throws Exception {
        server = SignedInCloud.start();
    }

    @After
    public void stopCloud() {
        server.stop();
    }

    /** The device manager's first page, the own cameras, once the cloud has answered. */
    private static DeviceManagerFragment openOwnCameras() throws Exception {
        DeviceManagerActivity page = Robolectric.buildActivity(DeviceManagerActivity.class).setup().get();
        // Twenty idle rounds of about 50 ms each give the camera list roughly a second to arrive
        // before the fragment is looked up.
        for (int i = 0; i < 20; i++) SignedInCloud.idle();
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof DeviceManagerFragment) return (DeviceManagerFragment) f;
        }
        // Null when no fragment of that type is attached; the tests would then fail at their first
        // use of it.
        return null;
    }

    @Test
    public void tappingAnOwnCameraOpensItsSettings() throws Exception {
        DeviceManagerFragment admin = openOwnCameras();
        List<String> names = new ArrayList<>();
        // devices holds plain Objects, so each one is cast to DeviceBean; the names must match the
        // two seeded cameras in the list's order.
        for (Object d : admin.devices) names.add(((DeviceBean) d).deviceName);
        assertEquals(List.of("Front Door", "Backyard"), names);
        // Position 1 is the second camera, Backyard, so the intent that is started must carry that
        // camera's serial number.
        admin.onItemClick(admin.adapter, null, 1);
        Intent next = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertEquals(DeviceSettingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("SN0000000002", ((DeviceBean) next.getSerializableExtra("DEVICE_BEAN")).serialNumber);
    }

    @Test
    public void theRetryButtonLoadsTheCamerasAgain() throws Exception {
        DeviceManagerFragment admin = openOwnCameras();
        // Empties the list first, so the size check below can pass only if the retry loaded the
        // cameras again.
        admin.devices.clear();
        new DeviceManagerClickListener(admin, 1).onClick(null); // the empty list's retry button
        for (int i = 0; i < 20; i++) SignedInCloud.idle();
        assertEquals(2, admin.devices.size());
    }
}
