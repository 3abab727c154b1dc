/*
 * Checks GuideActivity's consent dialog. With PRIVACY_POLICY_AGREE stored as false, the guide
 * shows a dialog; tapping its tv_right button closes the dialog and stores true, and a second
 * guide then shows no dialog.
 */
package com.ai.guard.vicohome.modules;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.test.core.app.ApplicationProvider;

import com.ai.guard.vicohome.R;
import com.belvovia.common.utils.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The guide asks for the privacy consent until it is given. */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Test
    public void agreeingStoresTheConsentAndTheGuideNoLongerAsks() {
        PreferenceStore prefs = PreferenceStore.getInstance(ApplicationProvider.getApplicationContext());
        // Storing false first makes the test independent of any consent an earlier test saved in
        // the shared preferences.
        prefs.put("PRIVACY_POLICY_AGREE", false);
        Robolectric.buildActivity(GuideActivity.class).setup();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        consent.findViewById(R.id.tv_right).performClick();
        assertFalse(consent.isShowing());
        assertTrue(prefs.getBoolean("PRIVACY_POLICY_AGREE"));

        // The reset clears ShadowDialog's record of the first dialog, so a null latest dialog
        // afterwards means the second guide showed none.
        ShadowDialog.reset();
        Robolectric.buildActivity(GuideActivity.class).setup();
        assertTrue(ShadowDialog.getLatestDialog() == null);
    }
}
