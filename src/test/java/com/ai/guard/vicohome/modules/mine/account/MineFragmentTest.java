/*
 * Hosts MineFragment in an ExchangeActivity and lets the signed-in server's answers arrive. It
 * then calls the click handler with item ids and builds each page that gets started. open checks
 * that the started intent names the expected page, builds the page, runs 20 idle rounds and
 * returns the page's visible texts as one string, which it also prints. The device page must show
 * both seeded device names. GeneralSettingActivity and PermissionManagerActivity are only built,
 * so for them the test only shows that setup does not throw.
 */
package com.ai.guard.vicohome.modules.mine.account;

import static com.ai.guard.vicohome.modules.HomeActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.ai.guard.vicohome.modules.mine.PermissionManagerActivity;
import com.ai.guard.vicohome.modules.mine.about.AboutActivity;
import com.ai.guard.vicohome.modules.mine.appSetting.GeneralSettingActivity;
import com.ai.guard.vicohome.modules.mine.appSetting.LanguageSettingActivity;
import com.ai.guard.vicohome.modules.mine.device.list.DeviceManagerActivity;
import com.payment.activity.ExchangeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import server.CloudServer;

/** The Mine tab and the pages it opens, signed in against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    private CloudServer server;

    @Before
    public void logIn() throws Exception {
        server = SignedInCloud.start();
    }

    @After
    public void stopCloud() {
        server.stop();
    }


    /** Taps the Mine item and opens the page it starts; returns the page's texts. */
    private String open(MineFragment mine, int item, Class<? extends Activity> page) throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // Calls the fragment's click handler directly with an item id instead of finding the row
        // on screen.
        mine.onClickListener(mine.requireView(), item);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(page.getName(), next.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(page, next).setup().get();
        for (int i = 0; i < 20; i++) SignedInCloud.idle();
        // texts adds to the list it is given, so a new list holds only this page's texts.
        String t = texts(a.getWindow().getDecorView(), new ArrayList<>()).toString();
        System.out.println("[texts] " + page.getSimpleName() + ": " + t);
        return t;
    }

    @Test
    public void theMinePagesOpen() throws Exception {
        ExchangeActivity host = Robolectric.buildActivity(ExchangeActivity.class).setup().get();
        MineFragment mine = new MineFragment();
        // commitNow attaches the fragment at once, so requireView works right after it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        for (int i = 0; i < 20; i++) SignedInCloud.idle();
        System.out.println("[texts] Mine: " + texts(mine.requireView(), new ArrayList<>()).toString());
        // Drops the activity starts made while the fragment loaded, so the first open reads only
        // the intent its own tap produced.
        shadowOf((Application) ApplicationProvider.getApplicationContext()).clearNextStartedActivities();
        String devices = open(mine, 1001, DeviceManagerActivity.class);
        // The texts are used as the failure message, so a failure prints what the device page
        // showed.
        assertTrue(devices, devices.contains("Front Door") && devices.contains("Backyard"));
        open(mine, 1003, LanguageSettingActivity.class);
        open(mine, 1007, AboutActivity.class);
        Robolectric.buildActivity(GeneralSettingActivity.class).setup();
        Robolectric.buildActivity(PermissionManagerActivity.class).setup();
    }
}
