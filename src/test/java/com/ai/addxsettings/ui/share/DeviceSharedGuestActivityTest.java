package com.ai.addxsettings.ui.share;

import static com.ai.addxsettings.ui.DeviceSettingActivityTest.camera;
import static com.ai.addxsettings.ui.DeviceSettingActivityTest.nextScreen;
import static com.ai.addxsettings.ui.DeviceSettingActivityTest.open;
import static com.ai.addxsettings.ui.DeviceSettingActivityTest.openSettings;
import static com.ai.addxsettings.ui.DeviceSettingActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.ai.addxbase.ActivityJumper;
import com.ai.addxbind.devicebind.ui.ScanQrCodeOtherActivityTest;
import com.ai.addxsettings.ui.DeviceSettingActivity;
import com.ai.guard.vicohome.R;
import com.ai.guard.vicohome.modules.mine.account.SignedInCloud;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.CloudServer;

/** The guest's side of a shared camera: its settings and its share page, against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSharedGuestActivityTest {
    private CloudServer server;

    @Before
    public void logIn() throws Exception {
        server = SignedInCloud.start();
    }

    @After
    public void stopCloud() {
        server.stop();
    }

    @Test
    public void theGuestsSharePageNamesTheAdmin() throws Exception {
        ScanQrCodeOtherActivityTest.logIn("guest@example.com", "Guest1234");
        DeviceSettingActivity settings = openSettings("SN0000000001");
        assertEquals(View.GONE, settings.findViewById(R.id.share_settings).getVisibility());
        ActivityJumper.jumpToSharePage(settings, camera("SN0000000001"));
        DeviceSharedGuestActivity page = open(DeviceSharedGuestActivity.class, nextScreen());
        View root = page.getWindow().getDecorView();
        assertNotNull(text(root, "Demo User"));
        assertNotNull(text(root, "demo@example.com"));
    }
}
