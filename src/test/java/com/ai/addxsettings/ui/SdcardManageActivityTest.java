/*
 * Checks that the SD card page of online camera SN0000000001 shows its usage and clears it after a
 * confirmed format, and that the offline camera SN0000000002 cannot be formatted. The first test
 * reaches the page through the settings screen. The second builds it directly from an intent made
 * by withDevice. Both tests also read the cloud's own record through camera(...).sdCard.getUsed,
 * so they check more than the screen.
 */
package com.ai.addxsettings.ui;

import static com.ai.addxsettings.ui.DeviceSettingActivityTest.camera;
import static com.ai.addxsettings.ui.DeviceSettingActivityTest.nextScreen;
import static com.ai.addxsettings.ui.DeviceSettingActivityTest.open;
import static com.ai.addxsettings.ui.DeviceSettingActivityTest.openSettings;
import static com.ai.addxsettings.ui.DeviceSettingActivityTest.waitFor;
import static com.ai.addxsettings.ui.DeviceSettingActivityTest.withDevice;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.ProgressBar;

import com.ai.addxbase.view.CommonSettingItemView;
import com.ai.guard.vicohome.R;
import com.ai.guard.vicohome.modules.mine.account.SignedInCloud;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.CloudServer;

/** The camera's SD card page, opened from its settings, against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SdcardManageActivityTest {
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
    public void cardStateAndFormatAfterItsConfirmReadBack() throws Exception {
        DeviceSettingActivity settings = openSettings("SN0000000001");
        settings.findViewById(R.id.sdcard_info).performClick();
        SdcardManageActivity page = open(SdcardManageActivity.class, nextScreen());
        CommonSettingItemView detail = page.findViewById(R.id.sd_card_detail);
        // The text reads used/total: 2.0G of 30.0G.
        assertEquals("2.0G/30.0G", detail.getDescText());
        // The bar shows the used share in percent: 2.0 of 30.0 is 6.67, and the page shows 6.
        assertEquals(6, ((ProgressBar) page.findViewById(R.id.sd_progress)).getProgress());

        page.findViewById(R.id.sd_card_format).performClick();
        // Clicking format opens a confirmation dialog; the newest dialog is that one.
        Dialog confirm = ShadowDialog.getLatestDialog();
        // In this dialog the left button confirms the format.
        confirm.findViewById(R.id.left).performClick();
        waitFor(() -> "0.0G/30.0G".equals(detail.getDescText()));
        // The cloud's record shows the card emptied too, not just the label.
        assertEquals(0, camera("SN0000000001").sdCard.getUsed());
    }

    @Test
    public void anOfflineCamerasCardIsNotFormatted() throws Exception {
        SdcardManageActivity page = Robolectric.buildActivity(SdcardManageActivity.class,
                withDevice(SdcardManageActivity.class, camera("SN0000000002"))).setup().get();
        // The offline camera's card details are hidden.
        assertEquals(View.GONE, page.findViewById(R.id.sd_card_container).getVisibility());
        // The newest dialog is noted now so the assertion after the click can show that no new one
        // appeared.
        Dialog before = ShadowDialog.getLatestDialog();
        page.findViewById(R.id.sd_card_format).performClick();
        assertEquals(before, ShadowDialog.getLatestDialog());
        // Instead of a dialog, the page toasts that it cannot change settings without a network,
        // with the device type filled in.
        assertEquals(page.getString(R.string.no_network_cannot_set, page.getString(R.string.device_type_camera)), ShadowToast.getTextOfLatestToast());
        // The card keeps its seeded usage of 3072.
        assertEquals(3072, camera("SN0000000002").sdCard.getUsed());
    }
}
