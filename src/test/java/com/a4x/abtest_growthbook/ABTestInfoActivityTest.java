package com.a4x.abtest_growthbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.ai.addxbase.ABTest;
import com.ai.guard.vicohome.modules.mine.account.SignedInCloud;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.CloudServer;

/** The A/B test page shows the features fetched at sign-in and the values the app evaluated from them. */
@RunWith(RobolectricTestRunner.class)
public class ABTestInfoActivityTest {
    private CloudServer server;

    @Before
    public void logIn() throws Exception {
        ABTest.Companion.getInstance().clearABTestResults();
        // the features an earlier test's sign-in fetched stay in this process: wait for this one's
        ABTestSharePreferencesManager.Companion.getSInstance().saveFeatures(new java.util.HashMap<>());
        server = SignedInCloud.start();
    }

    @After
    public void stopCloud() {
        server.stop();
    }

    @Test
    public void showsTheFeaturesAndAnEvaluatedOne() throws Exception {
        for (int i = 0; i < 40 && ABTestSharePreferencesManager.Companion.getSInstance().getFeatures().isEmpty(); i++) SignedInCloud.idle();
        // as the VIP service page asks: the rule for the user's country (US) forces it on
        assertTrue(ABTest.Companion.getInstance().isOn("cancel_subscription"));
        ABTestInfoActivity page = Robolectric.buildActivity(ABTestInfoActivity.class).setup().get();
        String features = ((TextView) page.findViewById(R.id.features)).getText().toString();
        assertTrue(features, features.contains("cancel_subscription: {"));
        assertTrue(features, features.contains("\"force\": true"));
        assertTrue(features, features.contains("library_banner: {"));
        assertEquals("{cancel_subscription=true}", ((TextView) page.findViewById(R.id.ab_result)).getText().toString());
    }

    @Test
    public void aSingleSavedNetworkAttributeIsReadBack() {
        ABTestSharePreferencesManager prefs = ABTestSharePreferencesManager.Companion.getSInstance();
        java.util.HashMap<String, Object> saved = new java.util.HashMap<>();
        saved.put("userTag", "beta");
        prefs.saveAttributes(saved);
        java.util.HashMap<String, Object> read = prefs.getAttributes();
        prefs.saveAttributes(new java.util.HashMap<>()); // the store outlives this test
        assertEquals(saved, read);
    }
}
