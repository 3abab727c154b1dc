/*
 * Covers the reset-password path. The account is typed on ForgotPwdActivity, and the code the
 * server recorded for that address, read through server.lastCode, is typed into
 * VerificationCodeActivity. A new password is then set on PwdSettingActivity, and LoginActivity is
 * expected next. It also checks that common_type 1 in the intent disables the account field, and
 * that an address unknown to the server gets no recorded code and starts no screen.
 */
package com.ai.guard.vicohome.modules.mine.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.ai.guard.vicohome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Forgot password: the code the stand-in sent, a new password, back to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPwdActivityTest extends AccountScreens {

    @Test
    public void aResetPasswordSignsInAndTheOldOneNoLonger() throws Exception {
        ForgotPwdActivity forgot = Robolectric.buildActivity(ForgotPwdActivity.class).setup().get();
        type(forgot, R.id.text_input_edit_text_forgot_password_account, "demo@example.com");
        forgot.findViewById(R.id.tv_continue).performClick();

        VerificationCodeActivity verify = next(VerificationCodeActivity.class);
        // The code is read from the server's record instead of being fixed, so it matches whatever
        // the server generated for this address.
        RegisterActivityTest.enterCode(verify, server.lastCode("demo@example.com"));

        PwdSettingActivity pwd = next(PwdSettingActivity.class);
        type(pwd, R.id.text_input_edit_text_password, "Renewed99");
        type(pwd, R.id.text_input_edit_text_password_confirm, "Renewed99");
        pwd.findViewById(R.id.tv_continue).performClick();

        // Waiting for LoginActivity also waits for the reset request to finish before the two
        // logins are checked.
        next(LoginActivity.class);
        assertEquals(0, loginResult("demo@example.com", "Renewed99"));
        assertEquals(-1021, loginResult("demo@example.com", "Demo1234"));
    }

    @Test
    public void theOwnAccountModeOpensWithTheAccountLocked() {
        // With common_type set to 1, the test asserts only that the account field is disabled.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ForgotPwdActivity.class).putExtra("common_type", 1);
        ForgotPwdActivity forgot = Robolectric.buildActivity(ForgotPwdActivity.class, intent).setup().get();
        assertFalse(forgot.findViewById(R.id.text_input_edit_text_forgot_password_account).isEnabled());
    }

    @Test
    public void anUnregisteredAccountGetsNoCode() throws Exception {
        ForgotPwdActivity forgot = Robolectric.buildActivity(ForgotPwdActivity.class).setup().get();
        type(forgot, R.id.text_input_edit_text_forgot_password_account, "nobody@example.com");
        forgot.findViewById(R.id.tv_continue).performClick();
        // Gives the request time to be answered before checking that nothing followed it.
        settle();
        assertEquals(null, server.lastCode("nobody@example.com"));
        assertEquals(null, org.robolectric.Shadows.shadowOf(forgot).getNextStartedActivity());
    }
}
