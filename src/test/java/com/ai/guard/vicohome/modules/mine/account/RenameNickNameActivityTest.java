/*
 * Walks the nickname rename from the account settings row to the rename screen, types a new name
 * and taps the toolbar's right text. It then checks that the screen closes and that the new name
 * is held both by the app's signed-in user and by the server. The sign-in, screen hand-off,
 * typing, settling and HTTP calls are the inherited AccountScreens helpers.
 */
package com.ai.guard.vicohome.modules.mine.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ai.addxbase.AccountManager;
import com.ai.guard.vicohome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Renaming the nickname from the account settings. */
@RunWith(RobolectricTestRunner.class)
public class RenameNickNameActivityTest extends AccountScreens {

    @Test
    public void theNewNameIsSavedAtTheCloud() throws Exception {
        signIn("demo@example.com", "Demo1234");
        AccountSettingActivity settings = Robolectric.buildActivity(AccountSettingActivity.class).setup().get();
        settings.findViewById(R.id.rl_nick_name).performClick();
        RenameNickNameActivity rename = next(RenameNickNameActivity.class);
        type(rename, R.id.et_rename, "Front Desk");
        rename.getMyToolBar().getRightTextView().performClick();
        settle();
        assertTrue(rename.isFinishing());
        assertEquals("Front Desk", AccountManager.getInstance().getUser().getName());
        // Logs in again over a direct call and takes the token from data.token.token, so the last
        // assertion reads the name back from the server rather than from the app's cached user.
        String token = call("account/login", null, "{\"email\":\"demo@example.com\",\"password\":\"Demo1234\"}")
                .getAsJsonObject("data").getAsJsonObject("token").get("token").getAsString();
        assertEquals("Front Desk", call("user/getaccountinfo", token, "{}").getAsJsonObject("data").get("name").getAsString());
    }
}
