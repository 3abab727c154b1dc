package com.ai.guard.vicohome.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.ai.addxbase.AccountManager;
import com.ai.guard.vicohome.R;
import com.ai.guard.vicohome.modules.HomeActivityTest;
import com.ai.guard.vicohome.modules.mine.account.LoginAndRegisterActivity;
import com.ai.guard.vicohome.modules.mine.account.SignedInCloud;
import com.payment.activity.ExchangeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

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
        ExchangeActivity screen = Robolectric.buildActivity(ExchangeActivity.class).setup().get();
        app.sendBroadcast(new Intent(app.getPackageName() + ".action.global.SDK_USER_LOGIN_EXPIRED")
                .setPackage(app.getPackageName()).putExtra("data", -1024));
        HomeActivityTest.settle(300);
        assertFalse(AccountManager.getInstance().isLogin());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.login_other_device), ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        dialog.findViewById(R.id.tv_confirm).performClick();
        HomeActivityTest.settle(300);
        assertEquals(LoginAndRegisterActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
