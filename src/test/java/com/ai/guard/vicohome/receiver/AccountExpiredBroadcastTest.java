/*
 * Sends the app's package-scoped login-expired broadcast while an AboutActivity is open and checks
 * the dialog it brings up. By then the user is already signed out, and the dialog carries the
 * sign-in-again title and the other-device message. Confirming the dialog starts the login screen
 * and closes the screen underneath. Each test begins with a signed-in CloudServer session and
 * stops the server afterwards.
 */
package com.ai.guard.vicohome.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.ai.addxbase.AccountManager;
import com.ai.guard.vicohome.R;
import com.ai.guard.vicohome.modules.HomeActivityTest;
import com.ai.guard.vicohome.modules.mine.account.LoginAndRegisterActivity;
import com.ai.guard.vicohome.modules.mine.account.SignedInCloud;
import com.ai.guard.vicohome.modules.mine.about.AboutActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import server.CloudServer;

/** The app's "account expired" broadcast, sent over a screen, leads back to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class AccountExpiredBroadcastTest {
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
    public void signedInElsewhereAsksToSignInAgainThenOpensLogin() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        Robolectric.buildActivity(AboutActivity.class).setup();
        // The action name is built from the package name and the intent is limited to this
        // package, so only the app's own receivers get it; both tests send the same action and
        // extra.
        app.sendBroadcast(new Intent(app.getPackageName() + ".action.global.SDK_USER_LOGIN_EXPIRED")
                .setPackage(app.getPackageName()).putExtra("data", -1024));
        // Gives the receiver and the dialog time to run on the main looper before anything is
        // checked.
        HomeActivityTest.settle(300);
        // The sign-out has already happened, before the user confirms anything.
        assertFalse(AccountManager.getInstance().isLogin());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.login_other_device), ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        dialog.findViewById(R.id.tv_confirm).performClick();
        HomeActivityTest.settle(300);
        // the screen the dialog was shown over (the app's top activity, as its activity list knows it) opens login and closes;
        // read through that activity's own instrumentation, as the list may hold one of an earlier test
        Context shownOver = dialog.getContext();
        while (!(shownOver instanceof Activity)) shownOver = ((ContextWrapper) shownOver).getBaseContext();
        // mInstrumentation is a private field of Activity, read by reflection; the shadow of that
        // instrumentation hands out the intent this particular activity started.
        assertEquals(LoginAndRegisterActivity.class.getName(), ReflectionHelpers.<Intent>callInstanceMethod(Shadow.extract(ReflectionHelpers.getField(shownOver, "mInstrumentation")), "getNextStartedActivity").getComponent().getClassName());
        // The screen under the dialog closes itself after it starts login.
        assertTrue(((Activity) shownOver).isFinishing());
    }

    @Test
    public void theDialogIsTitledSignInAgain() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        Robolectric.buildActivity(AboutActivity.class).setup();
        app.sendBroadcast(new Intent(app.getPackageName() + ".action.global.SDK_USER_LOGIN_EXPIRED")
                .setPackage(app.getPackageName()).putExtra("data", -1024));
        HomeActivityTest.settle(300);
        // Sends the same broadcast as the first test, but checks only the dialog's title.
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.tv_title);
        // isShown holds only if the title and every parent of it are visible, so a hidden title
        // would fail here even if its text were right.
        assertTrue(title.isShown());
        assertEquals(app.getString(R.string.resign_in), title.getText().toString());
    }
}
