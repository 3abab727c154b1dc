/*
 * fill signs in, opens ChangePasswordActivity from the settings row, types the old password and
 * the new one twice, taps the toolbar's right text and waits for the answer. After a successful
 * change the screen is finishing, the new password logs in with result 0 and the old one gets
 * -1021. A wrong old password leaves the screen open and the old password still working.
 */
package com.ai.guard.vicohome.modules.mine.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ai.guard.vicohome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Changing the password from the account settings. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest extends AccountScreens {

    /**
     * Signs in on every call; each test has a new server, so the seeded password Demo1234 is the
     * current one at the start.
     */
    private ChangePasswordActivity fill(String oldPwd, String newPwd) throws Exception {
        signIn("demo@example.com", "Demo1234");
        AccountSettingActivity settings = Robolectric.buildActivity(AccountSettingActivity.class).setup().get();
        settings.findViewById(R.id.rl_change_password).performClick();
        ChangePasswordActivity change = next(ChangePasswordActivity.class);
        type(change, R.id.et_old_password, oldPwd);
        type(change, R.id.et_new_password, newPwd);
        type(change, R.id.et_new_password_confirm, newPwd);
        // The toolbar's right text is the submit action on this screen.
        change.getMyToolBar().getRightTextView().performClick();
        settle();
        return change;
    }

    @Test
    public void theNewPasswordSignsInAndTheOldOneNoLonger() throws Exception {
        assertTrue(fill("Demo1234", "Changed77").isFinishing());
        assertEquals(0, loginResult("demo@example.com", "Changed77"));
        assertEquals(-1021, loginResult("demo@example.com", "Demo1234"));
    }

    @Test
    public void aWrongOldPasswordChangesNothing() throws Exception {
        assertFalse(fill("Wrong1234", "Changed77").isFinishing());
        assertEquals(0, loginResult("demo@example.com", "Demo1234"));
    }
}
