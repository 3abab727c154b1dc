/*
 * Drives the sign-up screen, where the user enters an account, picks a region and accepts the
 * terms before a registration code is requested. initData binds the views and builds the agreement
 * text. initListener wires the continue button, the checkbox, the region arrow and a text watcher,
 * and binds three AccountViewModel live states to RegisterStateObserver instances. A continue
 * click validates the account, shows a one-time sharing notice, and on a later click calls
 * queryNodeHost. View-model results come back through the static onStateChanged and
 * onCountryChanged, and the two RxBus subscriptions tied to this activity are released in
 * onDestroy.
 */
package com.ai.guard.vicohome.modules.mine.account;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Pair;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.belvovia.common.utils.KeyboardUtils;
import com.belvovia.common.utils.NetworkUtils;
import com.belvovia.common.utils.ValidationUtils;
import com.belvovia.common.utils.StringUtils;
import com.belvovia.common.utils.ViewModelUtils;
import com.ai.addx.model.response.BirdCatalog;
import com.ai.addxbase.mvvm.BaseToolBarActivity;
import com.ai.addxbase.view.NotificationDialog;
import com.ai.addxbase.view.dialog.CommonCornerDialog;
import com.ai.addxsettings.manager.DismissDialogClickListener;
import com.ai.guard.vicohome.modules.home.selectCountry.SelectRegionActivity;
import com.ai.guard.vicohome.utils.AppRegionUtils;
import com.ai.guard.vicohome.viewmodel.AccountViewModel;
import com.base.resmodule.view.CommonEditText;
import com.blankj.rxbus.RxBus;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.mb.app.R;

import util.ToastUtils;

import java.util.Locale;

/**
 * @description 注册页
 */
public class RegisterActivity extends BaseToolBarActivity implements CompoundButton.OnCheckedChangeListener {

    public static final int DEFAULT_TYPE = 0;
    private CommonEditText accountInput;
    private TextView regionText;
    private TextView continueButton;
    private MaterialCheckBox agreementCheckBox;
    /**
     * Set to TRUE when the sharing notice is first shown and never reset while the activity lives,
     * so the first accepted continue click only shows the notice and later clicks start the
     * node-host query.
     */
    private Boolean registerPromptShown = Boolean.FALSE;
    private AccountViewModel accountViewModel;

    @Override
    protected final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //监听注册结束事件
        RxBus.getDefault().subscribe(this, "REGISTER_COMPLETED", new RxBus.Callback<Object>() {
            @Override
            public void onEvent(Object o) {
                //销毁页面
                finish();
            }
        });
    }

    @Override
    protected final int getLayoutId2() {
        return R.layout.activity_register;
    }

    @Override
    protected final void initData() {
        accountViewModel = ViewModelUtils.get(AccountViewModel.class, this);
        continueButton = findViewById(R.id.tv_continue);
        regionText = findViewById(R.id.text_input_edit_text_node);
        // The placeholder text also marks "no region chosen": isRegionSelected treats this exact
        // string as unselected, and the grey colour is replaced by a dark one once
        // onCountryChanged writes a real name.
        regionText.setText(R.string.country_region);
        regionText.setTextColor(getResources().getColor(R.color.color_999999));

        TextView tvAgreement = findViewById(R.id.tv_agreement);
        // LinkMovementMethod lets clickable spans in this TextView receive taps, and the
        // transparent highlight hides the tap background.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgreement.setHighlightColor(Color.TRANSPARENT);
        String userAgreement = getString(R.string.user_agreement);
        String privacyPolicy = getString(R.string.privacy_policy);
        String text = getString(R.string.understanc_agree) + " "
                + userAgreement + " "
                + getString(R.string.and) + " "
                + privacyPolicy;
        SpannableString spannableString = new SpannableString(text);
        // The full text and each label go to StringUtils.adapterSpanString with a
        // RegisterLinkClickListener, using index 0 for the user agreement and 1 for the privacy
        // policy.
        StringUtils.adapterSpanString(spannableString, text, userAgreement, getResources().getColor(R.color.black), true, new RegisterLinkClickListener(this, 0));
        StringUtils.adapterSpanString(spannableString, text, privacyPolicy, getResources().getColor(R.color.black), true, new RegisterLinkClickListener(this, 1));
        tvAgreement.setText(spannableString);
        agreementCheckBox = findViewById(R.id.cb_agreement);
        accountInput = findViewById(R.id.text_input_edit_text_register_account);
        // China builds accept an email or a phone number and other builds accept only email; the
        // continue click applies the same split when it validates.
        if (AppRegionUtils.isChinaApp()) {
            accountInput.setHint(getString(R.string.email_or_phone_number));
        } else {
            accountInput.setHint(getString(R.string.email));
        }
    }

    @Override
    protected final void initListener() {
        continueButton.setOnClickListener(this);
        agreementCheckBox.setOnCheckedChangeListener(this);
        findViewById(R.id.image_arrow).setOnClickListener(this);

        accountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button is enabled only when the trimmed input is non-empty and a region is
                // chosen. The agreement checkbox never enables or disables it; the checkbox only
                // changes the background and is checked again on click.
                continueButton.setEnabled(areAllFilled(s) && isRegionSelected());
                updateContinueButton();
            }
        });
        //监听获取tokenId事件
        RxBus.getDefault().subscribe(this, "RETRY_GET_PUSH_TOKEN", new RxBus.Callback() {
            @Override
            public void onEvent(Object o) {
                if (accountInput != null) {
                    accountInput.getText();
                }
            }
        });
        // Each view-model state gets its own RegisterStateObserver, told apart by index 0, 1 or 2.
        accountViewModel.localeState.observe(this, new RegisterStateObserver(this, 0));
        accountViewModel.sendCodeState.observe(this, new RegisterStateObserver(this, 1));
        accountViewModel.nodeUrlState.observe(this, new RegisterStateObserver(this, 2));
    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 3, RESULT_OK and a non-null intent are handled; the
        // LOCALE extra is cast to Locale and passed to the view model.
        if (3 == requestCode && resultCode == Activity.RESULT_OK && data != null) {
            Locale locale = (Locale) data.getSerializableExtra("LOCALE");
            accountViewModel.onSelectLocale(locale);
        }
    }

    /**
     * Takes the activity as a parameter so it can be called without an instance reference, and
     * requests a code for the trimmed account text.
     */
    public static void sendRegisterCode(RegisterActivity activity) {
        activity.accountViewModel.getVCodeForRegister(activity, activity.getInputText());
    }

    /**
     * ERROR shows a fixed no-network toast. SUCCESS opens the verification screen with type 1 and
     * the trimmed account. The WRONG_TEXT and WRONG_TOAST cases toast the message in state.second,
     * and WRONG_DIALOG offers sign-in. Any other state is ignored.
     */
    public static void onStateChanged(RegisterActivity activity, Pair<AccountViewModel.State, String> state) {
        switch (state.first) {
            case ERROR:
                ToastUtils.showIconShort(R.string.error_no_net);
                break;
            case SUCCESS:
                VerificationCodeActivity.toVerificationCodeActivity(activity, 1, activity.getInputText());
                break;
            case WRONG_TEXT_ACCOUNT:
            case WRONG_TEXT_WORD:
                ToastUtils.showIconShort(state.second);
                break;
            case WRONG_TOAST:
                ToastUtils.showIconShort(state.second);
                break;
            case WRONG_DIALOG:
                activity.showAlreadyRegisterDialog();
                break;
        }
    }

    public static void onCountryChanged(RegisterActivity activity, Pair<BirdCatalog.BirdCatalogEntry, Locale> entryLocalePair) {
        BirdCatalog.BirdCatalogEntry entry = entryLocalePair.first;
        // A null entry leaves the label and the button state unchanged.
        if (entry == null) {
            return;
        }
        Locale locale = entryLocalePair.second;
        activity.regionText.setText(entry.getName());
        activity.regionText.setTextColor(activity.getResources().getColor(R.color.color_333333));
        // The enabled state is rechecked here because choosing a region can be the last missing
        // condition when the account field is already filled.
        activity.continueButton.setEnabled(areAllFilled(activity.accountInput.getEditableText()) && activity.isRegionSelected());
        activity.updateContinueButton();
    }

    private boolean isRegionSelected() {
        // A region counts as chosen only when the label is non-empty and differs from the
        // country_region placeholder set in initData.
        return !TextUtils.isEmpty(regionText.getText())
                && !getResources().getString(R.string.country_region).equals(regionText.getText());
    }

    private void updateContinueButton() {
        // The full theme background appears only when the button is enabled and the terms are
        // accepted; otherwise the faded background shows, even on an enabled button.
        if (continueButton.isEnabled() && agreementCheckBox.isChecked()) {
            continueButton.setBackgroundResource(R.drawable.a4x_shape_rect_theme_half_circle);
        } else {
            continueButton.setBackgroundResource(R.drawable.bg_fill_theme_color_a50_corners_whole);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.cb_agreement) {
            continueButton.setEnabled(areAllFilled(accountInput.getEditableText()) && isRegionSelected());
            updateContinueButton();
        }
    }

    /**
     * Returns false if any argument is empty after trimming, so "   " fails and " a " passes; with
     * no arguments it returns true.
     */
    private static boolean areAllFilled(Editable... editables) {
        boolean result = true;
        for (int i = 0; i < editables.length; i++) {
            Editable editable = editables[i];
            if (editable.toString().trim().isEmpty()) {
                result = false;
            }
        }
        return result;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.image_arrow) {
            // The arrow opens the region picker seeded with the view model's current country.
            SelectRegionActivity.toSelectRegionActivityForResult(getActivity(), accountViewModel.getCountry());
        } else if (id == R.id.tv_continue) {
            KeyboardUtils.hideSoftInput(this);

            // Without network the click only hides the keyboard.
            if (NetworkUtils.isNetworkAvailable(this)) {
                // Writing the trimmed text back normalises the field and fires the text watcher,
                // which recomputes the button state before validation runs.
                accountInput.setText(getInputText());
                accountInput.clearFocus();
                String inputText = getInputText();
                boolean isEmailLegal = ValidationUtils.checkEmail(inputText);
                boolean isAccountLegal;
                if (AppRegionUtils.isChinaApp()) {
                    boolean isPhoneNumberLegal = ValidationUtils.checkPhoneNumber(inputText);
                    isAccountLegal = isEmailLegal || isPhoneNumberLegal;
                    if (!isAccountLegal) {
                        ToastUtils.showIconShort(R.string.email_phone_number_invalid_tips);
                    }
                } else {
                    isAccountLegal = isEmailLegal;
                    if (!isAccountLegal) {
                        ToastUtils.showIconShort(R.string.email_invalid_tips);
                    }
                }
                if (isAccountLegal) {
                    if (!agreementCheckBox.isChecked()) {
                        ToastUtils.showIconShort(getString(R.string.select_terms));
                    } else {
                        // The first accepted click only shows the sharing notice and sets the
                        // flag; the lookup starts on a later click.
                        if (!registerPromptShown) {
                            NotificationDialog notificationDialog = new NotificationDialog(this);
                            notificationDialog.setMessage(R.string.registrationsharing);
                            notificationDialog.setBtnText(R.string.got_it);
                            notificationDialog.setOnButtonClickedListener(new DismissDialogClickListener(notificationDialog, 2));
                            notificationDialog.show();
                            registerPromptShown = Boolean.TRUE;
                        } else {
                            accountViewModel.queryNodeHost(this, getInputText());
                        }
                    }
                }
            }
        }
    }

    /**
     * Every read of the account goes through here, so validation, lookup and dialogs all see the
     * same trimmed value.
     */
    private String getInputText() {
        String mInputText = accountInput.getText().toString().trim();
        return mInputText;
    }

    public void showAlreadyRegisterDialog() {
        String account = getInputText();
        // A phone-format account picks the phone message and any other account picks the generic
        // one; "Sign in" opens the login screen with this account passed along.
        boolean isPhoneNumber = ValidationUtils.checkPhoneNumber(account);
        CommonCornerDialog commonCornerDialog = new CommonCornerDialog(this);
        commonCornerDialog.setLeftText(R.string.cancel)
                .setMessage(isPhoneNumber ? R.string.phone_already_register : R.string.already_register)
                .setRightText(R.string.sign_in).setRightClickListener(v -> LoginActivity.toLoginActivity(this, account));
        commonCornerDialog.show();
    }

    @Override
    protected final boolean isFullScreenToolBar() {
        return true;
    }

    @Override
    protected final boolean isConnResultScreen() {
        return true;
    }

    @Override
    protected final void onResume() {
        super.onResume();
        // The view model refreshes its locale each time the screen returns to the foreground, for
        // example after the region picker closes.
        accountViewModel.updateLocale();
    }

    @Override
    public String getToolBarTitle() {
        return null;
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        KeyboardUtils.fixSoftInputLeaks(this);
        // Unregistering releases both RxBus subscriptions that use this activity as subscriber, so
        // their callbacks stop reaching a destroyed page.
        RxBus.getDefault().unregister(this);
    }
}
