/*
 * enterPassword signs in, opens DeleteAccountPwdActivity from the settings, types a password and
 * taps continue. With the right password the confirmation screen follows. Ticking the agreement
 * and continuing there leads to LoginAndRegisterActivity, after which a login for the account
 * returns -1001. With a wrong password the field shows an error, no screen is started and the
 * account can still log in.
 */
package com.ai.guard.vicohome.modules.mine.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CompoundButton;

import com.ai.addxbase.AccountManager;
import com.ai.guard.vicohome.R;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Deleting the account: the password first, then the confirmation. */
@RunWith(RobolectricTestRunner.class)
public class DeleteAccountPwdActivityTest extends AccountScreens {

    /**
     * Returns without waiting; the caller either waits for the next screen with next or calls
     * settle.
     */
    private DeleteAccountPwdActivity enterPassword(String password) throws Exception {
        signIn("demo@example.com", "Demo1234");
        AccountSettingActivity settings = Robolectric.buildActivity(AccountSettingActivity.class).setup().get();
        settings.findViewById(R.id.rl_delete_account).performClick();
        DeleteAccountPwdActivity pwd = next(DeleteAccountPwdActivity.class);
        type(pwd, R.id.text_input_edit_text_password, password);
        pwd.findViewById(R.id.tv_continue).performClick();
        return pwd;
    }

    @Test
    public void theAccountIsGoneAtTheCloud() throws Exception {
        enterPassword("Demo1234");
        DeleteAccountConfirmActivity confirm = next(DeleteAccountConfirmActivity.class);
        ((CompoundButton) confirm.findViewById(R.id.cb_agreement)).setChecked(true);
        confirm.findViewById(R.id.tv_continue).performClick();

        next(LoginAndRegisterActivity.class);
        assertEquals(-1001, loginResult("demo@example.com", "Demo1234"));
    }

    @Test
    public void aWrongPasswordShowsTheErrorAndGoesNoFurther() throws Exception {
        DeleteAccountPwdActivity pwd = enterPassword("Wrong1234");
        settle();
        assertNotNull(((TextInputLayout) pwd.findViewById(R.id.text_input_layout_password)).getError());
        // Nothing was started from the password screen, so the flow stopped there.
        assertNull(shadowOf(pwd).getNextStartedActivity());
        assertEquals(0, loginResult("demo@example.com", "Demo1234"));
    }
}
