package com.ai.guard.vicohome.modules.mine.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.ai.guard.vicohome.modules.mine.PermissionManagerActivity;
import com.ai.guard.vicohome.modules.mine.account.SignedInCloud;
import com.mb.eooeies.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.CloudServer;

/** The About page: its version line, the update check against the cloud stand-in, and the way to the permission page. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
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
    public void checkingForUpdatesFindsNoNewerAppAndPermissionsOpen() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        String version = ((TextView) about.findViewById(R.id.tv_app_version_name)).getText().toString();
        assertTrue(version, version.matches("V \\d+\\.\\d+\\.\\d+\\(7c3e31\\).*"));
        about.findViewById(R.id.rl_check_update).performClick();
        for (int i = 0; i < 40 && ShadowToast.getTextOfLatestToast() == null; i++) SignedInCloud.idle();
        // the stand-in's latest app carries no newer build than the installed one
        assertEquals(app.getString(R.string.app_is_update_to_date), ShadowToast.getTextOfLatestToast());
        about.findViewById(R.id.rl_permission).performClick();
        assertEquals(PermissionManagerActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
