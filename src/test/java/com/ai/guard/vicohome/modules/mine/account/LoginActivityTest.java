/*
 * Logs in through LoginActivity against a fresh CloudServer. Any saved account info is cleared
 * first, and the server's address is written into AddxNetPrefs. logIn fills both fields, ticks the
 * agreement and taps the button. It then polls the main looper up to 60 times, 50 milliseconds
 * apart, for the first started activity. The seeded account reaches HomeActivity and counts as
 * logged in; a wrong password starts nothing in that time and stays logged out.
 */
package com.ai.guard.vicohome.modules.mine.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.CompoundButton;

import androidx.test.core.app.ApplicationProvider;

import com.ai.addxbase.AccountManager;
import com.ai.addxnet.AddxNetPrefs;
import com.ai.guard.vicohome.R;
import com.base.resmodule.view.CommonEditText;
import com.ai.guard.vicohome.modules.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.CloudServer;

/** Logging in from the login screen against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * A new server for each test, so logins and data never carry over between tests.
     */
    private CloudServer server;

    @Before
    public void startCloud() throws Exception {
        server = new CloudServer(0).start();
        // Clearing stored account info first means isLogin reflects only this test's login.
        AccountManager.getInstance().clearInfo();
        // Points the app's network layer at this test's server before any screen is built.
        AddxNetPrefs.getInstance(ApplicationProvider.getApplicationContext()).setBaseUrl(server.baseUrl());
    }

    @After
    public void stopCloud() {
        server.stop();
    }

    /** Fills in the form, ticks the agreement, taps log in and waits for the answers. */
    private Intent logIn(String account, String password) throws InterruptedException {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CommonEditText) activity.findViewById(R.id.text_login_account)).setText(account);
        ((CommonEditText) activity.findViewById(R.id.text_login_password)).setText(password);
        ((CompoundButton) activity.findViewById(R.id.cb_agreement)).setChecked(true);
        activity.findViewById(R.id.tv_login_btn).performClick();
        Application app = ApplicationProvider.getApplicationContext();
        // About three seconds in all: sleeping lets the network answer arrive, and idling runs the
        // main-thread callbacks that start the next screen.
        for (int i = 0; i < 60; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) return next;
        }
        // null means no screen was started in time, which the wrong-password test expects.
        return null;
    }

    @Test
    public void theSeededAccountSignsInAndOpensHome() throws Exception {
        Intent next = logIn("demo@example.com", "Demo1234");
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(AccountManager.getInstance().isLogin());
    }

    @Test
    public void aWrongPasswordStaysSignedOut() throws Exception {
        assertNull(logIn("demo@example.com", "Wrong1234"));
        assertFalse(AccountManager.getInstance().isLogin());
    }
}
