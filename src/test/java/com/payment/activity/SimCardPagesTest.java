package com.payment.activity;

import static com.ai.guard.vicohome.modules.HomeActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import app.util.AppUrlManager;
import com.a4x.paymentcore.model.response.TierListResponseV4;
import com.ai.addxbase.mvvm.WebViewActivity;
import com.ai.guard.vicohome.modules.mine.account.MineFragment;
import com.ai.guard.vicohome.modules.mine.account.SignedInCloud;
import com.fennolor.paymentcore.ApiResult;
import com.payment.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import server.CloudServer;

/** The 4G SIM and data plan pages, for the seeded user whose 4G camera holds another's SIM and no data plan. */
@RunWith(RobolectricTestRunner.class)
public class SimCardPagesTest {
    private CloudServer server;

    @After
    public void stopCloud() {
        server.stop();
    }


    private static <T extends Activity> T open(Class<T> page) throws Exception {
        Intent next = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertEquals(page.getName(), next.getComponent().getClassName());
        T a = Robolectric.buildActivity(page, next).setup().get();
        for (int i = 0; i < 20; i++) SignedInCloud.idle();
        System.out.println("[texts] " + page.getSimpleName() + ": " + texts(a.getWindow().getDecorView(), new ArrayList<>()).toString());
        return a;
    }

    @Test
    public void theSimRemindersAndThe4GPlanOpenForA4GCamera() throws Exception {
        server = SignedInCloud.start("sim@example.com", "Sim12345");
        ExchangeActivity host = Robolectric.buildActivity(ExchangeActivity.class).setup().get();
        MineFragment mine = new MineFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        for (int i = 0; i < 20; i++) SignedInCloud.idle();
        // the reminder: the camera holds another's SIM, so the page to choose a SIM opens
        ThirdPartSimCardActivity choose = open(ThirdPartSimCardActivity.class);
        choose.findViewById(R.id.vh_continue).performClick();
        InstallVhSimActivity install = open(InstallVhSimActivity.class);
        install.findViewById(R.id.btn_done).performClick();
        for (int i = 0; i < 20; i++) SignedInCloud.idle();
        // the cloud still lists the camera with another's SIM
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(!install.isFinishing());
        // once the install page reports the official SIM in, the official SIM's page follows
        shadowOf(choose).receiveResult(new Intent(choose, InstallVhSimActivity.class), Activity.RESULT_OK, null);
        VHSimCardActivity official = open(VHSimCardActivity.class);
        // its privacy policy text opens the policy page
        official.findViewById(R.id.tv_privacy).performClick();
        Intent policy = shadowOf(official).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals(AppUrlManager.getInstance().getPrivacyPolicy(), policy.getStringExtra("WEBVIEW_URL"));
        // the Mine 4G card: the stand-in's 4G plan with its price and explanation
        View card = mine.requireView().findViewById(com.ai.guard.vicohome.R.id.save_4g);
        assertTrue(card.isShown());
        card.performClick();
        Sim4GPlanActivity planPage = open(Sim4GPlanActivity.class);
        String plan = texts(planPage.getWindow().getDecorView(), new ArrayList<>()).toString();
        assertTrue(plan, plan.contains("30") && plan.contains("Unlimited 4G data for one camera"));
        // paying: the only 4G camera holds another's SIM, so the purchase stops there (unpaid)
        new androidx.lifecycle.ViewModelProvider(host).get(com.ai.addxbase.mvvm.CameraViewModel.class).listDevice(); // the home tab's camera list
        for (int i = 0; i < 10; i++) SignedInCloud.idle();
        planPage.findViewById(R.id.go_pay).performClick();
        for (int i = 0; i < 20; i++) SignedInCloud.idle();
        String stop = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>()).toString();
        assertTrue(stop, stop.contains(planPage.getString(R.string.select_official_sim_card_subtitle).substring(0, 10)));
        // a later answer that lists no 4G plan: paying finds nothing to buy, and the page stays
        TierListResponseV4.DataBean none = new TierListResponseV4.DataBean();
        none.setCommendProduct4G(new ArrayList<>());
        ApiResult<TierListResponseV4.DataBean> answer = new ApiResult<>(0, "");
        answer.setData(none);
        new Sim4GPlanResultListener(planPage).onResult(answer);
        planPage.findViewById(R.id.go_pay).performClick();
        assertTrue(!planPage.isFinishing());
    }
}
