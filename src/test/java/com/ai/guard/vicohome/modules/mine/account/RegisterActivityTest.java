/*
 * Walks sign-up through RegisterActivity, VerificationCodeActivity, PwdSettingActivity and
 * RegisterSetNickNameActivity to GuideRegisterActivity, reaching each screen with next and filling
 * it with type. enterCode puts one character into each child box of the VerifyEditText, and
 * ForgotPwdActivityTest reuses it. The new account ends up logged in with its nickname and can log
 * in at the server. An e-mail that is already registered gets a CommonCornerDialog instead, and
 * the server records no code for it.
 */
package com.ai.guard.vicohome.modules.mine.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.ai.addxbase.AccountManager;
import com.ai.addxbase.view.dialog.CommonCornerDialog;
import com.ai.guard.vicohome.R;
import com.ai.guard.vicohome.modules.GuideRegisterActivity;
import com.ai.guard.vicohome.weiget.view.VerifyEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Registering: e-mail, the code the stand-in sent, a password, a nickname. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest extends AccountScreens {

    /** Types a code into the six boxes of the verification screen. */
    static void enterCode(VerificationCodeActivity screen, String code) {
        // Child i of the code view is the box for character i, so the code must have no more
        // characters than there are boxes.
        VerifyEditText boxes = screen.findViewById(R.id.et_verification_code);
        for (int i = 0; i < code.length(); i++) {
            ((EditText) boxes.getChildAt(i)).setText(code.substring(i, i + 1));
        }
    }

    @Test
    public void aNewAccountIsRegisteredAndSignsIn() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        settle(); // the region of the device's locale is looked up
        type(register, R.id.text_input_edit_text_register_account, "new@example.com");
        ((CompoundButton) register.findViewById(R.id.cb_agreement)).setChecked(true);
        register.findViewById(R.id.tv_continue).performClick(); // the sharing notice
        // The second tap on the same button sends the request once the notice from the first tap
        // has been shown.
        register.findViewById(R.id.tv_continue).performClick();

        VerificationCodeActivity verify = next(VerificationCodeActivity.class);
        // the resend countdown shows its seconds
        assertTrue(((TextView) verify.findViewById(R.id.tv_resent)).getText().toString().matches("\\D*\\d+\\D*"));
        // The code typed is the one the server recorded for this address, so the test does not
        // depend on how codes are generated.
        enterCode(verify, server.lastCode("new@example.com"));

        PwdSettingActivity pwd = next(PwdSettingActivity.class);
        type(pwd, R.id.text_input_edit_text_password, "Secret123");
        type(pwd, R.id.text_input_edit_text_password_confirm, "Secret123");
        pwd.findViewById(R.id.tv_continue).performClick();

        RegisterSetNickNameActivity nick = next(RegisterSetNickNameActivity.class);
        type(nick, R.id.text_input_edit_text_register_name, "Newbie");
        nick.findViewById(R.id.tv_continue).performClick();

        // Reaching the guide screen shows that all three steps finished.
        next(GuideRegisterActivity.class);
        assertTrue(AccountManager.getInstance().isLogin());
        assertEquals("Newbie", AccountManager.getInstance().getUser().getName());
        // A direct login at the server confirms that the password set on PwdSettingActivity was
        // stored.
        assertEquals(0, loginResult("new@example.com", "Secret123"));
    }

    @Test
    public void aRegisteredEmailIsOfferedSignInInsteadOfACode() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        settle();
        type(register, R.id.text_input_edit_text_register_account, "demo@example.com");
        ((CompoundButton) register.findViewById(R.id.cb_agreement)).setChecked(true);
        register.findViewById(R.id.tv_continue).performClick();
        // The same two taps as in registering; after the second, the test expects a dialog and no
        // code.
        register.findViewById(R.id.tv_continue).performClick();
        settle();
        // The dialog is offered instead of a code, and the server recorded no code for the
        // address.
        assertTrue(ShadowDialog.getLatestDialog() instanceof CommonCornerDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(server.lastCode("demo@example.com"));
    }
}
