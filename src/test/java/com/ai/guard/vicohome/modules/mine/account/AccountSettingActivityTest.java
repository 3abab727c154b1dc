/*
 * Signs in as the seeded account and keeps its token. It then logs out through the settings screen
 * and the confirm dialog, and waits for LoginAndRegisterActivity to be started. The app must no
 * longer count as logged in, and the server must answer the old token with result -1023.
 */
package com.ai.guard.vicohome.modules.mine.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;

import com.ai.addxbase.AccountManager;
import com.ai.guard.vicohome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Logging out from the account settings. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingActivityTest extends AccountScreens {

    @Test
    public void logOutEndsTheSessionAtTheCloudAndOpensSignIn() throws Exception {
        signIn("demo@example.com", "Demo1234");
        String token = AccountManager.getInstance().getUser().getToken().getToken();
        AccountSettingActivity settings = Robolectric.buildActivity(AccountSettingActivity.class).setup().get();
        settings.findViewById(R.id.tv_log_out).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Clicks R.id.right on the most recent dialog, so the test relies on no other dialog
        // opening after the log-out tap.
        confirm.findViewById(R.id.right).performClick();

        next(LoginAndRegisterActivity.class);
        assertFalse(AccountManager.getInstance().isLogin());
        // The token saved before log-out is sent straight to the server, so this checks the
        // server-side session, not what the app has stored.
        assertEquals(-1023, call("user/getaccountinfo", token, "{}").get("result").getAsInt());
    }
}
