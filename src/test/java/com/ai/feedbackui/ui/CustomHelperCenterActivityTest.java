/*
 * Hosts MineFragment inside an ExchangeActivity and calls its onClickListener with the item id
 * 1006. It then idles SignedInCloud until an activity start is recorded. It builds
 * CustomHelperCenterActivity from that intent, gathers every text in its view tree through
 * HomeActivityTest.texts, and expects the help-centre-unavailable message.
 */
package com.ai.feedbackui.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.ai.guard.vicohome.modules.HomeActivityTest;
import com.ai.guard.vicohome.modules.mine.account.MineFragment;
import com.ai.guard.vicohome.modules.mine.account.SignedInCloud;
import com.payment.activity.ExchangeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.CloudServer;

/** The Mine tab's help centre: the help desk is signed in through the cloud stand-in, then the help centre page opens. */
@RunWith(RobolectricTestRunner.class)
public class CustomHelperCenterActivityTest {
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
    public void helpCenterOpensFromTheMineTab() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        ExchangeActivity host = Robolectric.buildActivity(ExchangeActivity.class).setup().get();
        MineFragment mine = new MineFragment();
        // commitNow attaches the fragment at once, so requireView on the next lines has a view.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        // Clears earlier starts so the loop below reads only the one caused by this click.
        shadowOf(app).clearNextStartedActivities();
        // The click handler is called directly with the id rather than through a view tap.
        mine.onClickListener(mine.requireView(), 1006);
        Intent next = null;
        for (int i = 0; i < 60 && next == null; i++) {
            SignedInCloud.idle();
            next = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(CustomHelperCenterActivity.class.getName(), next.getComponent().getClassName());
        CustomHelperCenterActivity page = Robolectric.buildActivity(CustomHelperCenterActivity.class, next).setup().get();
        List<String> texts = HomeActivityTest.texts(page.getWindow().getDecorView(), new ArrayList<>());
        // Passing texts as the message shows every text on the page if the expected one is
        // missing.
        assertTrue(texts.toString(), texts.contains("The help centre is not available."));
    }
}
