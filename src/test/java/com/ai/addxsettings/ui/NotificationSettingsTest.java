/*
 * Turns off person push and person detection on the notification page of camera SN0000000001, then
 * opens the page again to see that both stay off. openNotifications is package-visible: it reaches
 * the page through the settings screen, waits until pet push shows checked as the sign that the
 * cloud's choices have arrived, then idles the cloud further so the page's follow-up requests
 * settle before anything is read. Each test runs against a freshly started, signed-in cloud that
 * is stopped afterwards.
 */
package com.ai.addxsettings.ui;

import static com.ai.addxsettings.ui.DeviceSettingActivityTest.open;
import static com.ai.addxsettings.ui.DeviceSettingActivityTest.openSettings;
import static com.ai.addxsettings.ui.DeviceSettingActivityTest.nextScreen;
import static com.ai.addxsettings.ui.DeviceSettingActivityTest.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ai.a4xstandarddesign.SettingItemView;
import com.ai.addxbase.view.CommonChooseItemView;
import com.ai.guard.vicohome.R;
import com.ai.guard.vicohome.modules.mine.account.SignedInCloud;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.CloudServer;

/** The camera's notification settings, opened from its settings screen, against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NotificationSettingsTest {
    private CloudServer server;

    @Before
    public void logIn() throws Exception {
        // Signs in the default account, the one that owns camera SN0000000001.
        server = SignedInCloud.start();
    }

    @After
    public void stopCloud() {
        server.stop();
    }

    /** The notification page as the settings screen opens it, with the cloud's choices loaded (pet push is seeded on). */
    static NotificationSettingActivity openNotifications() throws InterruptedException {
        openSettings("SN0000000001").findViewById(R.id.rl_notification_setting).performClick();
        NotificationSettingActivity page = open(NotificationSettingActivity.class, nextScreen());
        // The method reference serves as the wait condition; pet push starts on, so its check
        // shows the cloud's choices have loaded.
        waitFor(((CommonChooseItemView) page.findViewById(R.id.item_pet_notification))::isChecked);
        // The page asks again when the user config and the plan arrive; let those answers land too.
        for (int i = 0; i < 20; i++) SignedInCloud.idle();
        return page;
    }

    @Test
    public void personPushAndPersonDetectionOffReachTheCloudAndReadBack() throws Exception {
        NotificationSettingActivity page = openNotifications();
        CommonChooseItemView personPush = page.findViewById(R.id.item_people_notification);
        SettingItemView person = page.findViewById(R.id.item_people);
        // Both person settings start on.
        assertTrue(personPush.isChecked());
        assertTrue(person.isSwitchCheck());
        personPush.performClick();
        // Waiting for enabled as well as unchecked makes sure the item can be used again before
        // the next click.
        waitFor(() -> !personPush.isChecked() && personPush.isEnabled());
        person.getSwitchItem().performClick();
        // A loading state of 1 right after the click shows the request is still pending; the wait
        // below expects 0 together with the switch off.
        assertTrue(person.getLoadingState() == 1);
        waitFor(() -> person.getLoadingState() == 0 && !person.isSwitchCheck());

        // A new page instance loads from the cloud, so the two assertions below check what was
        // stored.
        page = openNotifications();
        assertFalse(((CommonChooseItemView) page.findViewById(R.id.item_people_notification)).isChecked());
        assertFalse(((SettingItemView) page.findViewById(R.id.item_people)).isSwitchCheck());
    }
}
