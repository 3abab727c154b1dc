/*
 * Exercises the assistant-linking screens in Robolectric against a per-test CloudServer. tap
 * clicks a card on LinkageActivity and returns the intent it started; that intent's STATUS and
 * SUPPORT_PLATFORM extras are what PlatformActivity is built from. One test unlinks Alexa, then
 * relinks it by feeding AuthorizationActivity the sign-in redirect, first with a forged state and
 * then with the real one. Another approves a Google Home request in GoogleAuthActivity. A link
 * leaves a notice in AppPrefs, so @After clears that notice as well as stopping the server.
 */
package com.ai.addxavlinkage.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.ai.guard.vicohome.modules.mine.account.SignedInCloud;
import com.example.addxavlinkage.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import server.CloudServer;

/** The Alexa / Google Home pages, from the linked platforms the cloud stand-in holds (the demo account has Alexa linked), and linking through OAuthClient. */
@RunWith(RobolectricTestRunner.class)
public class LinkageActivityTest {
    private CloudServer server;

    @Before
    public void logIn() throws Exception {
        server = SignedInCloud.start();
    }

    @After
    public void stopCloud() {
        server.stop();
        // a link leaves a notice for the next home screen; AppPrefs outlives this test's app
        app.prefs.AppPrefs.getInstance(androidx.test.core.app.ApplicationProvider.getApplicationContext()).setAppAlexaNotification("");
    }

    /**
     * Returns the next intent the application recorded as started, which is the card's if nothing
     * else started in between. Reading it consumes that intent from the shadow's queue.
     */
    private static Intent tap(LinkageActivity page, int card) {
        page.findViewById(card).performClick();
        return shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
    }

    @Test
    public void linkedAlexaListsTheCamerasAndGoogleOffersToLink() throws Exception {
        LinkageActivity page = Robolectric.buildActivity(LinkageActivity.class).setup().get();
        for (int i = 0; i < 20; i++) SignedInCloud.idle();
        Intent alexa = tap(page, R.id.cd_alexa);
        // -1 marks a linked platform. The default of 0 would only come back if the started intent
        // carried no STATUS at all.
        assertEquals(-1, alexa.getIntExtra("STATUS", 0));
        // PlatformActivity receives a list of supported platforms, which has two entries for this
        // account.
        assertEquals(2, ((List<?>) alexa.getSerializableExtra("SUPPORT_PLATFORM")).size());
        PlatformActivity alexaPage = Robolectric.buildActivity(PlatformActivity.class, alexa).setup().get();
        for (int i = 0; i < 20; i++) SignedInCloud.idle();
        // A linked platform's page offers the unlink action.
        assertEquals(View.VISIBLE, alexaPage.findViewById(R.id.tv_unbind).getVisibility());
        // the linked cameras' firmware works with Alexa: their rows say so and offer no upgrade
        View row = ((com.ai.a4xstandarddesign.CustomerRecycleView) alexaPage.findViewById(R.id.crv_support_devices)).getRefreshableView().getChildAt(0);
        assertEquals(alexaPage.getString(R.string.interconnected), ((TextView) row.findViewById(R.id.tv_device_statue)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.tv_alexa_upgrade).getVisibility());

        Intent google = tap(page, R.id.cd_google_assistant);
        // 1 means not linked, so the Google page below offers linking and hides unlinking.
        assertEquals(1, google.getIntExtra("STATUS", 0));
        PlatformActivity googlePage = Robolectric.buildActivity(PlatformActivity.class, google).setup().get();
        for (int i = 0; i < 20; i++) SignedInCloud.idle();
        assertEquals(View.VISIBLE, googlePage.findViewById(R.id.tv_bind_alexa).getVisibility());
        assertEquals(View.GONE, googlePage.findViewById(R.id.tv_unbind).getVisibility());
    }

    /** The Alexa card's STATUS on a freshly loaded linkage page: -1 linked, 1 not linked. */
    private static int alexaStatus() throws Exception {
        // A new page is built on each call so the status comes from the server's current state.
        LinkageActivity page = Robolectric.buildActivity(LinkageActivity.class).setup().get();
        for (int i = 0; i < 20; i++) SignedInCloud.idle();
        return tap(page, R.id.cd_alexa).getIntExtra("STATUS", 0);
    }

    @Test
    public void alexaUnlinksAndLinksAgainWithTheStateOfItsSignInLink() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        LinkageActivity page = Robolectric.buildActivity(LinkageActivity.class).setup().get();
        for (int i = 0; i < 20; i++) SignedInCloud.idle();
        PlatformActivity alexaPage = Robolectric.buildActivity(PlatformActivity.class, tap(page, R.id.cd_alexa)).setup().get();
        for (int i = 0; i < 20; i++) SignedInCloud.idle();
        // Unlinking asks for confirmation, and the dialog's right button confirms it.
        alexaPage.findViewById(R.id.tv_unbind).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.right).performClick();
        // Idles until the unlink action disappears or 40 rounds pass, so the server's reply is
        // applied before the status is read again.
        for (int i = 0; i < 40 && alexaPage.findViewById(R.id.tv_unbind).getVisibility() == View.VISIBLE; i++) SignedInCloud.idle();
        assertEquals(1, alexaStatus());

        // the link button opens Login with Amazon (no Alexa app here) with the state the cloud gave out
        alexaPage.findViewById(R.id.tv_bind_alexa).performClick();
        // The sign-in intent may start only after a server round trip, so the queue is polled; if
        // nothing starts within 40 idles, amazon stays null and getData throws.
        Intent amazon = null;
        for (int i = 0; i < 40 && amazon == null; i++) {
            SignedInCloud.idle();
            amazon = shadowOf(app).getNextStartedActivity();
        }
        Uri signIn = amazon.getData();
        assertEquals("www.amazon.com", signIn.getHost());
        // Amazon sends the user back with a code: a state the cloud never gave out fails, its own links Alexa
        String back = signIn.getQueryParameter("redirect_uri") + "?code=amazon-code&state=";
        // An unknown state must give the failure text, which shows the link is checked against the
        // state and not only against the presence of a code.
        assertEquals(app.getString(R.string.account_alexa_failed1), linkResult(back + "forged"));
        assertEquals(app.getString(R.string.account_alexa_succeed), linkResult(back + signIn.getQueryParameter("state")));
        // A freshly loaded linkage page sees the relink.
        assertEquals(-1, alexaStatus());
    }

    /** The text the authorization page shows for the platform's answer. */
    private static String linkResult(String answer) throws Exception {
        // The answer URI arrives as the intent's data, the way a deep link is delivered.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), AuthorizationActivity.class).setData(Uri.parse(answer));
        AuthorizationActivity result = Robolectric.buildActivity(AuthorizationActivity.class, intent).setup().get();
        TextView text = result.findViewById(R.id.tv_linkresult);
        // The first text is kept so the loop can wait for it to change, up to 40 idles; whatever
        // is shown after that is returned, even if it never changed.
        String before = text.getText().toString();
        for (int i = 0; i < 40 && before.equals(text.getText().toString()); i++) SignedInCloud.idle();
        return text.getText().toString();
    }

    @Test
    public void googleHomeGetsAnAuthorizationCodeForItsRedirect() throws Exception {
        // The extras form an authorization request: a client id, the requested scopes, and the
        // redirect the code is meant for.
        Intent flip = new Intent(ApplicationProvider.getApplicationContext(), GoogleAuthActivity.class)
                .putExtra("CLIENT_ID", "google-home")
                .putExtra("SCOPE", new String[]{"app"})
                .putExtra("REDIRECT_URI", "https://oauth-redirect.googleusercontent.com/r/stand-in");
        GoogleAuthActivity auth = Robolectric.buildActivity(GoogleAuthActivity.class, flip).setup().get();
        auth.findViewById(R.id.tv_google_allow).performClick();
        // Idles until the activity is finishing, or 40 rounds pass, before its result is read.
        for (int i = 0; i < 40 && !auth.isFinishing(); i++) SignedInCloud.idle();
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(auth).getResultCode());
        // Only the presence of the code is checked, since its value comes from the server.
        assertNotNull(shadowOf(auth).getResultIntent().getStringExtra("AUTHORIZATION_CODE"));
    }
}
