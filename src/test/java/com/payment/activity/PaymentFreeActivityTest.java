/*
 * Signs in against a local CloudServer before each test and stops it after. The test mounts
 * LibraryFragment in a plain FragmentActivity and reads the banner title. It then clicks the
 * banner and keeps the started intent rather than launching it, and feeds that one intent to
 * takeTrial twice. The user's VIP flag, read through ApiClient, is false before the first run and
 * true after it, and the second run must show the failure title.
 */
package com.payment.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.a4x.a4xlibrary.ui.LibraryFragment;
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

import server.CloudServer;

/** The library's free-trial banner opens the free-trial page; the trial is granted once, a second take fails. */
@RunWith(RobolectricTestRunner.class)
public class PaymentFreeActivityTest {
    private CloudServer server;

    @Before
    public void logIn() throws Exception {
        server = SignedInCloud.start();
    }

    @After
    public void stopCloud() {
        server.stop();
    }

    /**
     * Builds a new PaymentFreeActivity from the given intent on each call, so one intent can drive
     * both attempts; it returns the title of the most recent dialog, which the test compares with
     * string resources.
     */
    private static String takeTrial(Intent page) throws InterruptedException {
        PaymentFreeActivity free = Robolectric.buildActivity(PaymentFreeActivity.class, page).setup().get();
        SignedInCloud.idle();
        free.findViewById(R.id.tv_to_buy).performClick();
        // Twenty idle rounds give the purchase reply time to arrive and raise its dialog before
        // the title is read.
        for (int i = 0; i < 20; i++) SignedInCloud.idle();
        Dialog shown = ShadowDialog.getLatestDialog();
        return ((TextView) shown.findViewById(R.id.title_text)).getText().toString();
    }

    @Test
    public void theBannerOffersTheFreeTrialOnce() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LibraryFragment library = new LibraryFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, library).commitNow();
        for (int i = 0; i < 20; i++) SignedInCloud.idle();
        TextView offer = library.requireView().findViewById(R.id.pay_banner_title);
        assertTrue(offer.getText().toString(), offer.getText().toString().contains("free for 30 days"));

        library.requireView().findViewById(R.id.pay_banner_root).performClick();
        // Robolectric records the start without opening the page; takeTrial opens it later from
        // this intent.
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(PaymentFreeActivity.class.getName(), page.getComponent().getClassName());
        assertFalse(ApiClient.getInstance().getUserVipInfo(new BaseEntry()).toBlocking().first().data.vip);
        assertEquals(app.getString(R.string.plan_activated_alert_title), takeTrial(page));
        assertTrue(ApiClient.getInstance().getUserVipInfo(new BaseEntry()).toBlocking().first().data.vip);
        // The trial was taken: the cloud refuses a second one and the page says so.
        assertEquals(app.getString(R.string.free_trial_fail_alert_title), takeTrial(page));
    }
}
