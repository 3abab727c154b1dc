/*
 * Drives the cloud plan activity in Robolectric against a CloudServer that SignedInCloud.start
 * opens before each test and @After stops. The test reads the plan names from the window's texts,
 * then taps pay and confirms in the payment dialog, and finally asks the server whether the
 * account became VIP.
 */
package com.a4x.payment.fragment;

import static com.ai.guard.vicohome.modules.HomeActivityTest.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.ai.addx.model.request.BaseEntry;
import com.ai.addxnet.ApiClient;
import com.ai.guard.vicohome.modules.mine.account.SignedInCloud;
import com.payment.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import server.CloudServer;

/** The cloud plan page: the plans come from the stand-in, and paying for one never makes the user a VIP here. */
@RunWith(RobolectricTestRunner.class)
public class CloudSaveFragmentTest {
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
    public void thePlansShowAndAPurchaseStaysUnpaid() throws Exception {
        CloudSaveFragment page = Robolectric.buildActivity(CloudSaveFragment.class).setup().get();
        // The plans load asynchronously, so the main loop is idled many times before the view
        // tree's texts are collected; the collected string doubles as the assert message when the
        // check fails.
        for (int i = 0; i < 40; i++) SignedInCloud.idle();
        String shown = texts(page.getWindow().getDecorView(), new ArrayList<>()).toString();
        System.out.println("[texts] " + shown);
        assertTrue(shown, shown.contains("Basic: 30 days") && shown.contains("Plus: 60 days"));

        page.findViewById(R.id.go_pay).performClick();
        SignedInCloud.idle();
        // The pay button opens a pay-way dialog, taken here as the newest dialog shown; its
        // go_to_pay button starts the payment.
        Dialog payWay = ShadowDialog.getLatestDialog();
        assertNotNull(payWay);
        payWay.findViewById(R.id.go_to_pay).performClick();
        for (int i = 0; i < 20; i++) SignedInCloud.idle();
        // Asks the server directly and blocks on the first emission, so the check reflects the
        // account record rather than anything the page displays.
        assertFalse(ApiClient.getInstance().getUserVipInfo(new BaseEntry()).toBlocking().first().data.vip);
    }
}
