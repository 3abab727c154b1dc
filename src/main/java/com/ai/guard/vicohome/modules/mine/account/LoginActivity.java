/*
 * Runs a login screen with two modes: account plus password, or, when the login-way toggle is
 * shown, a phone number that receives a login code. initData binds the views, builds the agreement
 * text, applies the starting mode and creates a 120-second resend timer. initListener relies on
 * those views and on accountViewModel, so it has to run after initData. A login tap validates the
 * input and calls queryNodeHost; the nodeUrlState observer then either starts the password login
 * or requests a code, and loginState and sendCodeState handle the result. The emailMode,
 * codeNeeded and locale fields are shared across the listeners and decide when the login button is
 * enabled.
 */
package com.ai.guard.vicohome.modules.mine.account;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Pair;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.DeferredStepRunnable;

import com.belvovia.common.utils.KeyboardUtils;
import com.belvovia.common.utils.LogUtils;
import com.belvovia.common.utils.NetworkUtils;
import com.belvovia.common.utils.StringUtils;
import com.belvovia.common.utils.ValidationUtils;
import com.belvovia.common.utils.ViewModelUtils;
import com.ai.addx.model.response.BirdCatalog;
import com.ai.addxbase.QrLongClickListener;
import com.ai.addxbase.mvvm.BaseToolBarActivity;
import com.ai.addxnet.AddxNetPrefs;
import com.ai.addxsettings.dialog.CommonBottomDialog;
import com.ai.guard.vicohome.modules.home.selectCountry.SelectRegionActivity;
import com.ai.guard.vicohome.utils.AppRegionUtils;
import com.ai.guard.vicohome.utils.Utils;
import com.ai.guard.vicohome.viewmodel.AccountViewModel;
import com.base.resmodule.view.CommonEditText;
import com.blankj.rxbus.RxBus;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.mb.eooeies.R;
import util.ToastUtils;
import app.prefs.AppPrefs;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Implements OnCheckedChangeListener so that toggling the agreement box re-evaluates the login
 * button; views registered with this have their clicks handled in the onClick override below.
 */
public class LoginActivity extends BaseToolBarActivity implements CompoundButton.OnCheckedChangeListener {
    public static final int NO_FLAG = 0;
    private LinearLayout agreementLayout;
    private MaterialCheckBox agreementCheckBox;
    private View passwordErrorRoot;
    private CommonEditText accountEdit, passwordEdit, errorCodeEdit;
    private TextView loginButton, forgotPasswordView, getCodeButton;
    private View rememberPasswordRoot;
    private MaterialCheckBox rememberPasswordCheck;
    private TextView loginWayView;
    /**
     * Set when the login result is WRONG_CODE_NEEDED. While true, a password login also needs a
     * code from errorCodeEdit. Any edit to the account field clears it.
     */
    private boolean codeNeeded;
    AccountViewModel accountViewModel;
    /**
     * Null until localeState delivers an entry. The password watcher and the agreement toggle keep
     * the login button disabled while it is null.
     */
    private Locale locale;
    /**
     * True means account plus password login; false means phone number plus emailed/sent code. It
     * is flipped by the login-way view and forced back to true on builds that are not China
     * builds.
     */
    private boolean emailMode = true;
    /**
     * Created in initData with a 120 s duration and 1 s ticks, started when a code is required or
     * sent, and cancelled in onDestroy.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected final void setupStatusBar(@Nullable Bundle savedInstanceState) {
        super.setupStatusBar(savedInstanceState);
    }

    @Override
    protected final boolean isConnResultScreen() {
        return true;
    }

    /**
     * The optional account is only put into the field if updateLoginMode finds it valid for the
     * current mode; saved credentials can still replace it.
     */
    public static void toLoginActivity(Context context, @Nullable String account) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("EXTRA_ACCOUNT", account);
        context.startActivity(intent);
    }

    public static void toLoginActivityWithEmail(Context context, String account) {
        // Opens LoginAndRegisterActivity, not this screen, passing the account under the same
        // extra key.
        Intent intent = new Intent(context, LoginAndRegisterActivity.class);
        intent.putExtra("EXTRA_ACCOUNT", account);
        context.startActivity(intent);
    }

    @Override
    protected final int getLayoutId2() {
        return R.layout.activity_login;
    }

    @Override
    protected final boolean isFullScreenToolBar() {
        return true;
    }

    @Override
    public String getToolBarTitle() {
        return null;
    }

    @Override
    protected final void initListener() {
        // A right-toolbar tap goes to LoginLinkClickListener with code 0; the same class gets
        // codes 1 and 2 for the two agreement links in initData.
        getMyToolBar().setOnRightClickListener(new LoginLinkClickListener(this, 0));
        getMyToolBar().setOnRightLongClickListener(new QrLongClickListener(1));
        agreementCheckBox.setOnCheckedChangeListener(LoginActivity.this);
        // Both views pass this as the listener, so their taps arrive in the onClick switch.
        loginButton.setOnClickListener(this);
        forgotPasswordView.setOnClickListener(this);
        // Debug builds: each long press fills in the next test account
        forgotPasswordView.setOnLongClickListener(new View.OnLongClickListener() {
            ArrayList<Pair<String, String>> testAccounts = new ArrayList<>();
            int clickCount;

            @Override
            @SuppressLint("SetTextI18n")
            public boolean onLongClick(View v) {
                if (AppRegionUtils.isAppDebug()) {
                    if (testAccounts.isEmpty()) {
                        testAccounts.add(Pair.create("tester1@mail.example", "PASSWORD_1"));
                        testAccounts.add(Pair.create("tester2@mail.example", "PASSWORD_1"));
                        testAccounts.add(Pair.create("tester3@mail.example", "PASSWORD_2"));
                        testAccounts.add(Pair.create("tester4@mail.example", "PASSWORD_3"));
                    }
                    // The post-increment with modulo cycles through the list. With four entries,
                    // count 0 to 3 picks indexes 0 to 3, and count 4 wraps back to index 0.
                    Pair<String, String> accountPassword = testAccounts.get(clickCount++ % testAccounts.size());
                    accountEdit.setText(accountPassword.first);
                    passwordEdit.setText(accountPassword.second);
                    // Returns true to consume the long press. Outside debug builds it returns
                    // false and does nothing.
                    return true;
                } else {
                    return false;
                }

            }
        });
        accountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // In password mode both fields must be filled. In code mode only the account is
                // needed, because the password field is hidden.
                if (emailMode) loginButton.setEnabled(
                        (isAgreementChecked())
                                && !TextUtils.isEmpty(s)
                                && !TextUtils.isEmpty(passwordEdit.getText()));
                else {
                    loginButton.setEnabled(
                            (isAgreementChecked())
                                    && !TextUtils.isEmpty(s)
                    );
                }
                ButtonStyle.Shared.instance.setContinueBtn(loginButton);
                // Editing the account drops the code requirement and hides the code row. A later
                // login result of WRONG_CODE_NEEDED raises it again.
                if (codeNeeded) {
                    codeNeeded = false;
                    passwordErrorRoot.setVisibility(View.GONE);
                }
            }
        });
        passwordEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Unlike the account watcher, this one also requires a non-null locale, so typing
                // a password does not enable the button before a region has arrived.
                loginButton.setEnabled(
                        isAgreementChecked()
                                && !TextUtils.isEmpty(s)
                                && !TextUtils.isEmpty(accountEdit.getText())
                                && locale != null
                );
                ButtonStyle.Shared.instance.setContinueBtn(loginButton);
            }
        });
        // The pair carries the catalog entry first and the Locale second. Pairs with a null entry
        // are ignored, and the old locale is kept.
        accountViewModel.localeState.observe(this, ripe -> {
            BirdCatalog.BirdCatalogEntry bird = ripe.first;
            if (bird != null) {
                locale = ripe.second;
                LogUtils.d(logTag, "countryBean " + bird.getCode() + "--name:" + bird.getName());
                // Posts a DeferredStepRunnable with the entry to the main handler, so that step
                // runs after this observer returns.
                baseMainHandler.post(new DeferredStepRunnable(22, this, bird));
                boolean chinaApp = AppRegionUtils.isChinaApp();
                if (chinaApp) {
                    accountEdit.setHint(getString(R.string.email_or_phone_number));
                    loginWayView.setVisibility(View.VISIBLE);
                    agreementLayout.setVisibility(View.VISIBLE);
                    // In code mode, !emailMode is true, so an empty password field does not block
                    // the button; only the agreement and the account count.
                    loginButton.setEnabled((isAgreementChecked())
                            && !TextUtils.isEmpty(accountEdit.getText())
                            && (!emailMode || !TextUtils.isEmpty(passwordEdit.getText())));
                    ButtonStyle.Shared.instance.setContinueBtn(loginButton);
                } else {
                    loginWayView.setVisibility(View.GONE);
                    // With the agreement layout GONE, isAgreementChecked returns true, so the
                    // checkbox stops gating the button on these builds.
                    agreementLayout.setVisibility(View.GONE);
                    accountEdit.setHint(getString(R.string.email));
                }
                // Builds that are not China builds only keep password mode. If code mode was
                // active, the flag is flipped back, and updateLoginMode clears both fields.
                if (!emailMode && !chinaApp) {
                    emailMode = !emailMode;
                    updateLoginMode("", false);
                }
            }
        });
        accountViewModel.loginState.observe(this, ripe -> {
            switch (ripe.first) {
                case SUCCESS:
                    // Compares the stored account text with the trimmed account just used. When
                    // they differ, both bird-tab flags are reset to false.
                    if (!AppPrefs.getInstance(this).getAccountText().equals(accountEdit.getText().trim())) {
                        AppPrefs.getInstance(this).setNeedAddBirdTab(false);
                        AppPrefs.getInstance(this).setNeedShowBirdTab(false);
                    }
                    accountViewModel.onCleared();
                    // Credentials are stored only for a password login with "remember" checked.
                    // Otherwise they are overwritten with empty strings, which updateLoginMode
                    // reads as no saved account, because it checks first.isEmpty().
                    if (emailMode) {
                        if (rememberPasswordCheck.isChecked()) {
                            AppPrefs.getInstance(this).
                                    setAccountPassword(getAccountTrim(), getPassword());
                        } else {
                            AppPrefs.getInstance(this).setAccountPassword("", "");
                        }
                    } else {
                        AppPrefs.getInstance(this).setAccountPassword("", "");
                    }
                    // Posted as a sticky event, so a subscriber that registers after this activity
                    // is replaced still receives it.
                    RxBus.getDefault().postSticky(new Object(), "event_refresh_tag_list");
                    Utils.singleMainActivity(this);
                    break;
                case WRONG_TEXT_ACCOUNT:
                case WRONG_TOAST:
                case WRONG_TEXT_WORD:
                    if (codeNeeded) {
                        ToastUtils.showIconShort(ripe.second);
                    } else {
                        ToastUtils.showIconShort(ripe.second);
                    }
                    break;
                // Shows the code row and starts the countdown with the get-code button disabled.
                // The timer's onFinish re-enables the button after 120 s.
                case WRONG_CODE_NEEDED:
                    codeNeeded = true;
                    ToastUtils.showIconShort(ripe.second);
                    passwordErrorRoot.setVisibility(View.VISIBLE);
                    getCodeButton.setEnabled(false);
                    countDownTimer.start();
                    break;
                case ERROR:
                    ToastUtils.showIconShort(R.string.error_no_net);
                    break;
                default:
                    break;
            }
        });
        // Handles the result of getCodeWhenPasswordWrong. On SUCCESS the countdown keeps the
        // button disabled. Any other state re-enables it at once, because onClick disabled it
        // before the request.
        accountViewModel.passwordWrongCodeState.observe(this, ripe -> {
            switch (ripe.first) {
                case SUCCESS:
                    countDownTimer.start();
                    break;
                case WRONG_TEXT_ACCOUNT:
                case WRONG_TOAST:
                case WRONG_TEXT_WORD:
                    ToastUtils.showIconShort(ripe.second);
                    break;
                case ERROR:
                    ToastUtils.showIconShort(R.string.error_no_net);
                    break;
                default:
                    break;
            }
            if (ripe.first != AccountViewModel.State.SUCCESS)
                getCodeButton.setEnabled(true);
        });
        accountViewModel.nodeUrlState.observe(this, ripe -> {
            // The code text is sent even when no code is required; in that case the field is
            // normally empty.
            if (emailMode) accountViewModel.startLogin(this, getAccountTrim(), passwordEdit.getText().toString(), errorCodeEdit.getText());
            else {
                boolean phoneNumberValid = true;
                // The phone number is checked again here, because nodeUrlState can fire after the
                // field changes.
                if (!ValidationUtils.checkPhoneNumber(getAccountTrim())) {
                    ToastUtils.showIconShort(R.string.phone_number_invalid_tips);
                    phoneNumberValid = false;
                }
                if (phoneNumberValid) accountViewModel.getLoginCode(getAccountTrim(), this);
            }
        });
        accountViewModel.sendCodeState.observe(this, ripe -> {
            switch (ripe.first) {
                case SUCCESS:
                    // Only SUCCESS leads anywhere. Other send-code states are ignored by this
                    // observer.
                    VerificationCodeActivity.toVerificationCodeActivity(this, 4, getAccountTrim()); // type 4: log in straight from the code
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    protected final void initData() {
        getMyToolBar().setRightShowDrawable(true);
        getMyToolBar().setRightDrawable(R.mipmap.flag_unkonw);
        // Obtained before any view is bound, because every observer in initListener uses this
        // instance.
        accountViewModel = ViewModelUtils.get(AccountViewModel.class, this);
        TextView loginTextView = findViewById(R.id.title_login);
        loginTextView.setText(getString(R.string.log_in_tips, "SAMPLEAPP"));
        loginButton = findViewById(R.id.tv_login_btn);
        agreementCheckBox = findViewById(R.id.cb_agreement);
        agreementLayout = findViewById(R.id.ll_agreement);
        TextView agreementTextView = findViewById(R.id.tv_agreement);
        // LinkMovementMethod lets the clickable spans receive taps. The transparent highlight
        // stops the tapped span from being tinted.
        agreementTextView.setMovementMethod(LinkMovementMethod.getInstance());
        agreementTextView.setHighlightColor(Color.TRANSPARENT);
        String userAgreement = getString(R.string.user_agreement);
        String privacyPolicy = getString(R.string.privacy_policy);
        // The sentence is built as agree-text, space, user-agreement, space, and-text, space,
        // privacy-policy. Both link texts are passed to adapterSpanString with the full text,
        // black colour and listener codes 1 and 2.
        String fullText = getString(R.string.understanc_agree) + " " + userAgreement
                + " " + getString(R.string.and) + " " + privacyPolicy;
        SpannableString spannableString = new SpannableString(fullText);
        StringUtils.adapterSpanString(spannableString, fullText, userAgreement,
                getResources().getColor(R.color.black), true,
                new LoginLinkClickListener(this, 1));
        StringUtils.adapterSpanString(spannableString, fullText, privacyPolicy,
                getResources().getColor(R.color.black), true,
                new LoginLinkClickListener(this, 2));
        agreementTextView.setText(spannableString);
        getCodeButton = findViewById(R.id.get_password_error_code);
        getCodeButton.setOnClickListener(this);
        loginWayView = findViewById(R.id.tv_login_way);
        loginWayView.setOnClickListener(this);
        forgotPasswordView = findViewById(R.id.tv_forgot_password);
        rememberPasswordRoot = findViewById(R.id.remember_password_root);
        rememberPasswordCheck = findViewById(R.id.remember_password_check);
        passwordErrorRoot = findViewById(R.id.password_error_root);
        accountEdit = findViewById(R.id.text_login_account);
        passwordEdit = findViewById(R.id.text_login_password);
        errorCodeEdit = findViewById(R.id.error_input_code_text);
        errorCodeEdit.setDeleteIconVisiable(false);
        // Passing true also loads saved or last-used account data. This call uses loginWayView,
        // forgotPasswordView, passwordErrorRoot, loginButton and agreementLayout, so it must stay
        // after they are assigned.
        updateLoginMode(getIntent().getStringExtra("EXTRA_ACCOUNT"), true);
        // Runs 120000 ms with a tick each 1000 ms. At 45300 ms remaining, integer division shows
        // 45 seconds on the button.
        countDownTimer = new CountDownTimer(120 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                getCodeButton.setText(getString(R.string.resend_after_tip, millisUntilFinished / 1000));
                getCodeButton.setTextColor(getResources().getColor(R.color.b2b2b2));
            }

            @Override
            public void onFinish() {
                getCodeButton.setEnabled(true);
                getCodeButton.setTextColor(getResources().getColor(R.color.theme_color));
                getCodeButton.setText(R.string.resent_verification_code);
            }
        };
    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to request code 3 with RESULT_OK and a non-null LOCALE extra. A cancelled
        // result, missing data or a missing extra leaves the current region unchanged.
        if (3 == requestCode) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    Locale selectedLocale = (Locale) data.getSerializableExtra("LOCALE");
                    if (selectedLocale != null) {
                        accountViewModel.onSelectLocale(selectedLocale);
                    }
                }
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Other checkboxes routed here are ignored. Both branches require a non-null locale;
        // password mode also needs a password.
        if (buttonView.getId() == R.id.cb_agreement) {
            if (emailMode)
                loginButton.setEnabled(
                        isAgreementChecked() &&
                                !TextUtils.isEmpty(passwordEdit.getText()) &&
                                !TextUtils.isEmpty(accountEdit.getText())
                                && locale != null
                );
            else {
                loginButton.setEnabled(
                        isAgreementChecked() &&
                                !TextUtils.isEmpty(accountEdit.getText())
                                && locale != null
                );
            }

            ButtonStyle.Shared.instance.setContinueBtn(loginButton);
        }
    }

    private boolean isAgreementChecked() {
        // True when the agreement is shown and checked, or when it is GONE. An INVISIBLE layout
        // with the box unchecked gives false.
        return ((agreementLayout.getVisibility() == View.VISIBLE && agreementCheckBox.isChecked())
                || agreementLayout.getVisibility() == View.GONE);
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_input_edit_text_node:
                // Opens the region picker seeded with the view model's current country.
                SelectRegionActivity.toSelectRegionActivityForResult(getActivity(), accountViewModel.getCountry());
                break;
            case R.id.tv_login_btn:
                KeyboardUtils.hideSoftInput(this);
                // The network check comes before validation. validateInput shows its own toast, so
                // the early returns below add none.
                if (!NetworkUtils.isNetworkAvailable(this)) {
                    ToastUtils.showIconShort(R.string.phone_no_net);
                    return;
                }
                if (emailMode) {
                    if (!validateInput()) return;
                    // In password mode, once a code is required, an empty code field blocks the
                    // request.
                    if (codeNeeded && TextUtils.isEmpty(errorCodeEdit.getText())) {
                        ToastUtils.showIconShort(R.string.password_code_error);
                        return;
                    }
                } else {
                    if (!validateInput()) return;
                }
                // The login itself is not started here. The nodeUrlState observer begins it once
                // the node host is known.
                accountViewModel.queryNodeHost(this, getAccountTrim());
                break;
            case R.id.tv_forgot_password:
                ForgotPwdActivity.toForgotPasswordActivity(this, 0);
                break;
            case R.id.tv_login_way:
                // Switching mode wipes both fields through updateLoginMode, because an empty
                // account is passed.
                emailMode = !emailMode;
                updateLoginMode("", false);
                break;
            case R.id.get_password_error_code:
                // The button stays disabled until passwordWrongCodeState reports back or, on
                // success, until the countdown ends.
                if (!validateInput()) return;
                errorCodeEdit.requestFocus();
                getCodeButton.setEnabled(false);
                accountViewModel.getCodeWhenPasswordWrong(getAccountTrim(), this);
                break;
        }
    }

    /**
     * The trimmed account is used for validation, every view-model request and the saved
     * credentials.
     */
    public String getAccountTrim() {
        return accountEdit.getText().trim();
    }

    /**
     * The password is returned untrimmed, so leading or trailing spaces are kept when saving.
     */
    public String getPassword() {
        return passwordEdit.getText();
    }

    /**
     * Only the account format is checked here; empty passwords are prevented by the button's
     * enabled state. For example, a phone number typed in password mode on a build that is not a
     * China build fails checkEmail and shows email_invalid_tips.
     */
    private boolean validateInput() {
        String accountTrim = getAccountTrim();
        String password = passwordEdit.getText();
        if (emailMode) {
            boolean emailValid = ValidationUtils.checkEmail(accountTrim);
            if (AppRegionUtils.isChinaApp()) {
                boolean phoneNumberValid = ValidationUtils.checkPhoneNumber(accountTrim);
                if (!(emailValid || phoneNumberValid)) {
                    ToastUtils.showIconShort(R.string.email_phone_number_invalid_tips);
                    return false;
                }
            } else {
                if (!emailValid) {
                    ToastUtils.showIconShort(R.string.email_invalid_tips);
                    return false;
                }
            }
        } else {
            boolean phonePasswordValid = true;
            if (!ValidationUtils.checkPhoneNumber(accountTrim)) {
                ToastUtils.showIconShort(R.string.phone_number_invalid_tips);
                phonePasswordValid = false;
            }
            if (!phonePasswordValid) return false;
        }
        return true;
    }


    /**
     * Clears both fields, then sets visibility, input types, hints and length limits for the
     * current mode. The given account is kept only if it passes that mode's check. With
     * fromSavedAccount true, saved or last-used data is then loaded.
     */
    private void updateLoginMode(String account, boolean fromSavedAccount) {
        passwordEdit.setText("");
        accountEdit.setText("");
        FrameLayout passwordLayout = findViewById(R.id.text_input_layout_login_password_container);
        // This local variable shadows the field of the same name. Both point at the same view id
        // and are set to the same visibility below.
        LinearLayout rememberPasswordRoot = findViewById(R.id.remember_password_root);
        if (emailMode) {
            passwordLayout.setVisibility(View.VISIBLE);
            rememberPasswordRoot.setVisibility(View.VISIBLE);
            // This phone-number hint is replaced a few lines down by the email or email-or-phone
            // hint.
            accountEdit.setHint(getString(R.string.phone_number));
            accountEdit.setEmailNormalType();
            // Password mode allows 50 characters; code mode below caps the field at 11.
            accountEdit.setMaxEditLength(50);
            if (AppRegionUtils.isChinaApp()) {
                accountEdit.setHint(getString(R.string.email_or_phone_number));
            } else {
                accountEdit.setHint(getString(R.string.email));
            }
            if (!TextUtils.isEmpty(account) && ValidationUtils.checkEmail(account)) {
                accountEdit.setText(account);
            }
            passwordEdit.setHint(getString(R.string.enter_password));
            passwordEdit.setPasswordNormalType();
            forgotPasswordView.setVisibility(View.VISIBLE);
            this.rememberPasswordRoot.setVisibility(View.VISIBLE);
            loginWayView.setText(R.string.login_way_verify_code);
            // codeNeeded survives mode switches, so returning to password mode shows the code row
            // again if it was required.
            if (codeNeeded) {
                passwordErrorRoot.setVisibility(View.VISIBLE);
            }
        } else {
            passwordLayout.setVisibility(View.GONE);
            rememberPasswordRoot.setVisibility(View.GONE);
            accountEdit.setHint(getString(R.string.phone_number));
            accountEdit.setNumberNormalType();
            accountEdit.setMaxEditLength(11);
            if (!TextUtils.isEmpty(account) && ValidationUtils.checkPhoneNumber(account)) {
                accountEdit.setText(account);
            }
            passwordEdit.setHint(getString(R.string.check_your_inbox));
            passwordEdit.setNumberNormalType();
            forgotPasswordView.setVisibility(View.INVISIBLE);
            this.rememberPasswordRoot.setVisibility(View.GONE);
            loginWayView.setText(R.string.login_way_password);
            passwordErrorRoot.setVisibility(View.GONE);
        }
        // This runs only on the first setup. Saved credentials replace any account from the
        // intent; without them, a non-empty last-used account from AddxNetPrefs replaces it
        // instead.
        if (fromSavedAccount) {
            if (AppRegionUtils.isChinaApp()) {
                loginWayView.setVisibility(View.VISIBLE);
            } else {
                loginWayView.setVisibility(View.GONE);
            }
            Pair<String, String> accountPassword = AppPrefs.getInstance(this).getAccountPassword();
            if (!accountPassword.first.isEmpty()) {
                accountEdit.setText(accountPassword.first);
                passwordEdit.setText(accountPassword.second);
                // Unlike the watchers, this check ignores locale, so restored credentials can
                // enable the button before a region arrives.
                loginButton.setEnabled((isAgreementChecked())
                        && !TextUtils.isEmpty(accountEdit.getText())
                        && !TextUtils.isEmpty(passwordEdit.getText()));
                ButtonStyle.Shared.instance.setContinueBtn(loginButton);
            } else {
                String accountText = AddxNetPrefs.getInstance(this).getAccount();
                if (!TextUtils.isEmpty(accountText)) {
                    accountEdit.setText(accountText);
                }
            }
        }
        // Focus goes to the account field only when nothing was filled in.
        if (TextUtils.isEmpty(accountEdit.getText())) {
            accountEdit.requestFocus();
        }
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        // Cancels the timer so that pending ticks do not update views after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        KeyboardUtils.hideSoftInput(this);
    }

    @Override
    protected final void onResume() {
        super.onResume();
        // Runs on every resume, so a region changed while this screen was in the background
        // reaches localeState again.
        accountViewModel.updateLocale();
    }

    // Lets the user pick a server environment (debug) or a region
    public void showSwitchDialog(Boolean debug, StringBuilder merchantIdBuilder) {
        // In debug mode a URL prefix is appended to the builder and four environment names are
        // offered; otherwise three region codes are offered. EnvironmentSwitchListener receives
        // the same builder and flag to act on the chosen item.
        String[] values;
        if (debug) {
            merchantIdBuilder.append("https://api-");
            values = new String[]{"pre", "prod", "staging", "test"};
        } else {
            values = new String[]{"us", "eu", "cn"};
        }
        new CommonBottomDialog.Builder(this)
                .displayedValues(values)
                .itemClick(new EnvironmentSwitchListener(this, debug, merchantIdBuilder))
                .show();
    }
}
