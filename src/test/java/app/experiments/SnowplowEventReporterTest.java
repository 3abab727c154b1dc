/*
 * Signs in against a local cloud server, opens the library player activity from a push intent, and
 * checks that the server received a Snowplow page view for the player page. The cloud server is
 * started before each test and stopped after it.
 */
package app.experiments;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.a4x.a4xlibrary.ui.LibraryEventPlayActivity;
import com.ai.guard.vicohome.modules.mine.account.SignedInCloud;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.CloudServer;

/** Screens' tracked events go to the event collector the cloud names at sign-in. */
@RunWith(RobolectricTestRunner.class)
public class SnowplowEventReporterTest {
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
    public void openingARecordingFromAPushIsCollectedAsAPageView() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // setup() drives the activity to the resumed state, so its page tracking runs before
        // polling starts.
        Robolectric.buildActivity(LibraryEventPlayActivity.class, LibraryEventPlayActivity.buildPlayerIntent(app, "EV-SN1-01")).setup();
        String collected = "";
        // Polls for up to 60 rounds, idling the signed-in cloud and rereading everything the
        // server has collected, until the event name appears.
        for (int i = 0; i < 60 && !collected.contains("library_player_page_pv"); i++) {
            SignedInCloud.idle();
            collected = String.valueOf(server.reports());
        }
        // Each assertion prints everything collected when it fails; tp2 is the path of the
        // Snowplow tracker protocol's POST endpoint.
        assertTrue(collected, collected.contains("/com.snowplowanalytics.snowplow/tp2"));
        // Accepts the schema URI with its slash escaped, as it appears inside an embedded JSON
        // string, or plain.
        assertTrue(collected, collected.contains("iglu:com.smart_camera\\\\/library_player_page_pv") || collected.contains("iglu:com.smart_camera/library_player_page_pv"));
        // Checked only as text anywhere in the collected reports, not in a given field.
        assertTrue(collected, collected.contains("notification"));
    }
}
