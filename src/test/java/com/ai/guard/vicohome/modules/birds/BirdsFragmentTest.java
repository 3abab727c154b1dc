/*
 * Hosts BirdsFragment in a plain FragmentActivity with the cloud server started signed in, then
 * collects bird names from the adapter's sections. The fragment is added hidden and shown in a
 * second transaction, the same hide-then-show step the home screen uses. settle then gives the
 * load time to finish before the names are compared.
 */
package com.ai.guard.vicohome.modules.birds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.ai.guard.vicohome.modules.HomeActivityTest.settle;


import androidx.fragment.app.FragmentActivity;

import com.ai.addx.model.response.BirdsListResponse;
import com.ai.guard.vicohome.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import com.ai.guard.vicohome.modules.mine.account.SignedInCloud;

import server.CloudServer;

/** The birds tab against the cloud stand-in, hosted on its own after logging in. */
@RunWith(RobolectricTestRunner.class)
public class BirdsFragmentTest {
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
    public void listsTheBirdSpeciesOfTheSeededRecordings() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BirdsFragment fragment = new BirdsFragment();
        // Adding the fragment hidden in one transaction makes the later show a separate change of
        // its hidden state; commitNow runs each transaction at once instead of posting it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).hide(fragment).commitNow();
        // the home screen shows a tab's fragment by hiding the others and showing it
        host.getSupportFragmentManager().beginTransaction().show(fragment).commitNow();
        // 1500 ms of settle means 30 rounds of sleeping and idling the looper.
        settle(1500);
        List<String> names = new ArrayList<>();
        for (Object section : fragment.getBirdsAdapter().getData()) {
            // The adapter's data mixes section entries with other kinds of entries, and only
            // BirdsSection entries carry birds.
            if (!(section instanceof BirdsListResponse.BirdsSection)) continue;
            for (Object bird : ((BirdsListResponse.BirdsSection) section).getBirdsItem()) {
                names.add(((com.ai.addx.model.response.BirdVisit) bird).getBirdName());
            }
        }
        // Comparing the list's toString checks both the names and their order.
        assertEquals("[Blue Jay, Northern Cardinal]", names.toString());
    }
}
