package com.ai.addxavlinkage.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.ai.guard.vicohome.modules.mine.account.SignedInCloud;
import com.example.addxavlinkage.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.CloudServer;

/** The Alexa / Google Home pages, from the linked platforms the cloud stand-in holds (the demo account has Alexa linked). */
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
    }

    private static Intent tap(LinkageActivity page, int card) {
        page.findViewById(card).performClick();
        return shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
    }

    @Test
    public void linkedAlexaListsTheCamerasAndGoogleOffersToLink() throws Exception {
        LinkageActivity page = Robolectric.buildActivity(LinkageActivity.class).setup().get();
        for (int i = 0; i < 20; i++) SignedInCloud.idle();
        Intent alexa = tap(page, R.id.cd_alexa);
        assertEquals(-1, alexa.getIntExtra("STATUS", 0));
        assertEquals(2, ((List<?>) alexa.getSerializableExtra("SUPPORT_PLATFORM")).size());
        PlatformActivity alexaPage = Robolectric.buildActivity(PlatformActivity.class, alexa).setup().get();
        for (int i = 0; i < 20; i++) SignedInCloud.idle();
        assertEquals(View.VISIBLE, alexaPage.findViewById(R.id.tv_unbind).getVisibility());

        Intent google = tap(page, R.id.cd_google_assistant);
        assertEquals(1, google.getIntExtra("STATUS", 0));
        PlatformActivity googlePage = Robolectric.buildActivity(PlatformActivity.class, google).setup().get();
        for (int i = 0; i < 20; i++) SignedInCloud.idle();
        assertEquals(View.VISIBLE, googlePage.findViewById(R.id.tv_bind_alexa).getVisibility());
        assertEquals(View.GONE, googlePage.findViewById(R.id.tv_unbind).getVisibility());
    }
}
