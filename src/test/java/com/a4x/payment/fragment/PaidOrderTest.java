/*
 * Runs a plan purchase end to end in Robolectric against a per-test CloudServer, with the static
 * PayExcutorImpl.wallet swapped for a function that posts the trade number to the server's notify
 * endpoint. pay opens the plan page, taps pay and confirms in the pay-way dialog, and vip then
 * reads the account state from the server. Because wallet is static, @After clears it before
 * stopping the server. The tests check the activation alert, the service page, and that only a
 * paid order reaches the purchase record.
 */
package com.a4x.payment.fragment;

import static com.ai.guard.vicohome.modules.HomeActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.a4x.paymentcore.pay.PayExcutorImpl;
import com.ai.addx.model.request.BaseEntry;
import com.ai.addxnet.ApiClient;
import com.ai.guard.vicohome.modules.mine.account.SignedInCloud;
import com.payment.R;
import com.payment.activity.VipServiceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import java.util.ArrayList;

import server.CloudServer;

/** Paying for a plan with a wallet that pays (set here, in test code only): the cloud records the order and the user holds the plan. */
@RunWith(RobolectricTestRunner.class)
public class PaidOrderTest {
    private CloudServer server;

    @Before
    public void logIn() throws Exception {
        server = SignedInCloud.start();
    }

    @After
    public void stopCloud() {
        // Without this reset, a paying wallet set in one test would still be in place in the next.
        PayExcutorImpl.wallet = null;
        server.stop();
    }

    /** Pays for the first plan on the plan page; returns the page. */
    private static CloudSaveFragment pay(boolean walletPays) throws InterruptedException {
        // With null no payment notice is sent, so the order stays unpaid;
        // thePurchaseRecordListsThePaidOrderOnly relies on this.
        PayExcutorImpl.wallet = walletPays ? PaidOrderTest::walletServerNotifies : null;
        CloudSaveFragment page = Robolectric.buildActivity(CloudSaveFragment.class).setup().get();
        for (int i = 0; i < 40; i++) SignedInCloud.idle();
        page.findViewById(R.id.go_pay).performClick();
        SignedInCloud.idle();
        // This assumes the pay click opened the pay-way dialog and that it is the latest one; if
        // no dialog was shown, the call fails on null.
        ShadowDialog.getLatestDialog().findViewById(R.id.go_to_pay).performClick();
        for (int i = 0; i < 20; i++) SignedInCloud.idle();
        return page;
    }

    /** A wallet that pays: its servers report the order paid to the cloud; null when the cloud took it, else why not. */
    private static String walletServerNotifies(String outTradeNo) {
        try {
            String base = ApiClient.getInstance().getmBaseUrl().replaceAll("/+$", "");
            HttpURLConnection c = (HttpURLConnection) new URL(base + "/standin/pay/notify").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                // The body is built by concatenation, so the trade number is placed between the
                // quotes exactly as given.
                out.write(("{\"outTradeNo\":\"" + outTradeNo + "\"}").getBytes(StandardCharsets.UTF_8));
            }
            String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            // Spaces are removed first, so both "result": 0, and "result":0, count as accepted. A
            // result of 10 does not match, because the colon comes directly before 0, and the
            // comma means the result must be followed by another field. Any other body is returned
            // inside the reason text.
            return body.replace(" ", "").contains("\"result\":0,") ? null : "The payment was not accepted: " + body;
        } catch (IOException e) {
            // A network failure becomes a reason string instead of an exception, so the caller
            // gets the same kind of answer either way.
            return "The wallet could not reach the cloud: " + e;
        }
    }

    private static boolean vip() {
        // Blocks on the first response of the server's VIP info call and returns its vip flag.
        return ApiClient.getInstance().getUserVipInfo(new BaseEntry()).toBlocking().first().data.vip;
    }

    @Test
    public void aPaidOrderMakesTheUserVipAndTheServicePageShowsThePlan() throws Exception {
        CloudSaveFragment page = pay(true);
        Dialog done = ShadowDialog.getLatestDialog();
        // After a paid order, the latest dialog must be the activation alert, identified by its
        // title text.
        assertEquals(page.getString(R.string.plan_activated_alert_title), ((TextView) done.findViewById(R.id.title_text)).getText().toString());
        assertTrue(vip());

        VipServiceActivity service = Robolectric.buildActivity(VipServiceActivity.class).setup().get();
        // The service page loads asynchronously, so it is idled before its texts are read.
        for (int i = 0; i < 20; i++) SignedInCloud.idle();
        String shown = texts(service.getWindow().getDecorView(), new ArrayList<>()).toString();
        System.out.println("[texts] " + shown);
        // The check uses the collected text rather than specific views, so it holds whatever
        // layout shows both names.
        assertTrue(shown, shown.contains("Front Door") && shown.contains("Backyard"));
        // A hidden error page shows the service data loaded without a failure.
        assertEquals(View.GONE, service.findViewById(R.id.error_page).getVisibility());
    }

    @Test
    public void thePurchaseRecordListsThePaidOrderOnly() throws Exception {
        // The first purchase goes unpaid and must not grant VIP; the second is paid. Of the two
        // orders, exactly one should therefore appear in the record.
        pay(false);
        assertFalse(vip());
        CloudSaveFragment page = pay(true);
        page.findViewById(R.id.cs_purchase_record).performClick();
        for (int i = 0; i < 20; i++) SignedInCloud.idle();
        RecyclerView history = page.findViewById(R.id.history_vip_list);
        // The record has one row, because the unpaid order from the first pay is left out.
        assertEquals(1, history.getAdapter().getItemCount());
    }
}
