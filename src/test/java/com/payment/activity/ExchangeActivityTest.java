/*
 * Redeems exchange codes on the exchange screen against a signed-in CloudServer session and reads
 * the user's VIP flag straight from the API before and after. A valid code closes the screen,
 * starts the detail screen and turns VIP on, and a second try with the same code fails. An unknown
 * code leaves the screen open, starts nothing and grants nothing.
 */
package com.payment.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.ai.addx.model.request.BaseEntry;
import com.ai.addx.model.response.cloudsave.UserVipResponse;
import com.ai.addxnet.ApiClient;
import com.ai.guard.vicohome.modules.mine.account.SignedInCloud;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.CloudServer;

/** Redeeming an exchange code on the exchange screen against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeActivityTest {
    private CloudServer server;

    @Before
    public void logIn() throws Exception {
        server = SignedInCloud.start();
    }

    @After
    public void stopCloud() {
        server.stop();
    }

    /** Types the code, taps submit, waits until the screen closes or 3 s pass. */
    private ExchangeActivity redeem(String code) throws InterruptedException {
        ActivityController<ExchangeActivity> c = Robolectric.buildActivity(ExchangeActivity.class).setup();
        ExchangeActivity activity = c.get();
        ((EditText) activity.findViewById(com.payment.R.id.input_text)).setText(code);
        activity.findViewById(com.payment.R.id.next_btn).performClick();
        // Up to 60 idle rounds of about 50 ms; the screen finishing is the only success signal, so
        // a refused code just runs out the wait.
        for (int i = 0; i < 60 && !activity.isFinishing(); i++) SignedInCloud.idle();
        return activity;
    }

    private static boolean vip() {
        // A blocking call on the test thread, so the flag shows the server's state at that moment.
        UserVipResponse r = ApiClient.getInstance().getUserVipInfo(new BaseEntry()).toBlocking().first();
        return r.data.vip;
    }

    @Test
    public void aValidCodeGrantsThePlanAndShowsItsDetail() throws Exception {
        assertFalse(vip());
        // The code is typed with spaces; the second try below sends the same characters without
        // them.
        ExchangeActivity activity = redeem("VICO 2026 ABCD 1234");
        assertTrue(activity.isFinishing());
        // Taken from the Application's started-activity queue, which the sign-in helper cleared,
        // so this is the intent the exchange screen started.
        Intent next = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertEquals(ExchangeDetailActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(vip());
        // The code is spent: a second try stays on the screen and the plan is not extended twice.
        assertFalse(redeem("VICO2026ABCD1234").isFinishing());
    }

    @Test
    public void anUnknownCodeStaysOnTheScreenWithoutAPlan() throws Exception {
        ExchangeActivity activity = redeem("ZZZZ9999ZZZZ9999");
        assertFalse(activity.isFinishing());
        // Nothing has been started since the sign-in helper cleared the queue.
        assertNull(shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity());
        assertFalse(vip());
    }
}
