/*
 * Signs in against a local CloudServer before the test and stops it after. The test places
 * MineFragment in an ExchangeActivity and checks the label on the no-plan card. It clicks the card
 * and opens TierContrastActivity from the captured intent, then counts its comparison rows and
 * clicks its buy button, checking the component of each started intent.
 */
package com.payment.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.a4x.payment.fragment.CloudSaveFragment;
import com.ai.guard.vicohome.modules.mine.account.MineFragment;
import com.ai.guard.vicohome.modules.mine.account.SignedInCloud;
import com.payment.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.CloudServer;

/** The Mine page's plan card for a user without a plan opens the tier comparison, whose buy button opens the plans. */
@RunWith(RobolectricTestRunner.class)
public class TierContrastActivityTest {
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
    public void theFreeUsersPlanCardOpensTheComparisonAndItsBuyButtonThePlans() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        ExchangeActivity host = Robolectric.buildActivity(ExchangeActivity.class).setup().get();
        MineFragment mine = new MineFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        // Twenty idle rounds let the fragment's data arrive, so the card shows the label for a
        // user without a plan.
        for (int i = 0; i < 20; i++) SignedInCloud.idle();
        View card = mine.requireView().findViewById(R.id.ll_novip_cloud);
        assertEquals("Upgrade for free", ((TextView) mine.requireView().findViewById(R.id.tv_novip_cloud)).getText().toString());

        card.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(TierContrastActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric only records the started intent, so the page is built from it by hand; setup
        // runs it up to resumed.
        TierContrastActivity compare = Robolectric.buildActivity(TierContrastActivity.class, next).setup().get();
        // cloud storage, smart notifications and activity zones, each free against paid
        assertEquals(3, ((ViewGroup) compare.findViewById(R.id.container)).getChildCount());
        assertTrue(compare.findViewById(R.id.tv_go_buy).isShown());

        compare.findViewById(R.id.tv_go_buy).performClick();
        // The buy button's started intent names CloudSaveFragment as its component; the check
        // compares class names only.
        assertEquals(CloudSaveFragment.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
