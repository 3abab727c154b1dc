/*
 * Robolectric tests of SplashActivity's routing. When the guide flag is cleared, the splash starts
 * GuideActivity and finishes itself. When the flag is set and the account info is cleared, it
 * starts LoginAndRegisterActivity. Because the splash starts its next activity from a timer,
 * nextStarted polls the main looper and the shadow application's queue of started activities.
 */
package com.ai.guard.vicohome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.ai.addxbase.AccountManager;
import com.ai.guard.vicohome.modules.GuideActivity;
import com.ai.guard.vicohome.modules.mine.account.LoginAndRegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.prefs.AppPrefs;

/** The start: the launcher routes to the guide on the first run, then by login state. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** Lets the splash timer fire and returns the activity it started. */
    static Intent nextStarted() throws InterruptedException {
        Application app = ApplicationProvider.getApplicationContext();
        // Each of up to 100 rounds sleeps 50 ms and then runs the main looper's due tasks, so a
        // timer of up to about five seconds can fire.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            // Returns the first started intent it finds; if none appears within the 100 rounds,
            // the test fails with an AssertionError instead of getting a null.
            if (next != null) return next;
        }
        throw new AssertionError("nothing was started");
    }

    @Test
    public void firstRunOpensTheGuide() throws Exception {
        assertTrue(ApplicationProvider.getApplicationContext() instanceof MyApp);
        // app singletons outlive one test's Application here, so the first run is set explicitly
        AppPrefs.getInstance(ApplicationProvider.getApplicationContext()).setShowGuide(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With setShowGuide(false) the splash picks GuideActivity, so false here means the guide
        // still has to be shown; the splash finishes itself after starting it.
        assertEquals(GuideActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterRunsSignedOutOpenLoginAndRegister() throws Exception {
        AppPrefs.getInstance(ApplicationProvider.getApplicationContext()).setShowGuide(true);
        // Clearing the account info makes this run signed out no matter what an earlier test left
        // in the shared singletons; with the guide flag true, the splash goes to login and
        // register.
        AccountManager.getInstance().clearInfo();
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(LoginAndRegisterActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
