/*
 * Collects an email or phone number for password recovery, checks its format and, once the view
 * model has resolved a node host for it, asks for a verification code and opens the code entry
 * screen. Three AccountViewModel streams drive the screen: the locale state sets the hint, the
 * node URL state starts the code request and the code state reports errors or success. Prefill,
 * hint and the swap link come from the stored user's phone and email and the last saved account.
 * In mode 1 the field is locked and continue only works for the user's own phone or email.
 */
package com.ai.guard.vicohome.modules.mine.account;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.belvovia.common.utils.KeyboardUtils;
import com.belvovia.common.utils.LogUtils;
import com.belvovia.common.utils.NetworkUtils;
import com.belvovia.common.utils.ValidationUtils;
import com.belvovia.common.utils.ViewModelUtils;
import com.ai.addx.model.UserBean;
import com.ai.addx.model.response.BirdCatalog;
import com.ai.addxbase.AccountManager;
import com.ai.addxbase.mvvm.BaseToolBarActivity;
import com.ai.addxnet.AddxNetPrefs;
import com.ai.guard.vicohome.modules.home.selectCountry.SelectRegionActivity;
import com.ai.guard.vicohome.utils.AppRegionUtils;
import com.ai.guard.vicohome.viewmodel.AccountViewModel;
import com.base.resmodule.view.CommonEditText;
import com.mb.app.R;
import app.util.NodeUtils;
import common.ToastUtils;
import app.ui.theme.ContinueButtonStyler;

import java.util.Locale;

public class ForgotPwdActivity extends BaseToolBarActivity implements TextWatcher {
    private CommonEditText accountInput;
    private TextView continueButton;
    private TextView changeVerifyWayView;
    private AccountViewModel accountViewModel;
    private int commonType;
    private String phone;
    private String email;

    @Override
    protected final boolean isConnResultScreen() {
        return true;
    }

    @Override
    protected final void onAfterInit() {
        accountViewModel.updateLocale();
    }

    @Override
    protected final int getLayoutId2() {
        return R.layout.activity_forgot_password;
    }

    /**
     * Needs accountViewModel, accountInput and continueButton already assigned by initData,
     * otherwise these calls fail on null.
     */
    @Override
    protected final void initListener() {
        // Any value posted to nodeUrlState sends a code for whatever trimmed text is in the
        // field at that moment. The result value itself is ignored.
        accountViewModel.localeState.observe(this, pair -> applyAccountHint(this, pair));
        accountViewModel.nodeUrlState.observe(this, result -> sendVerificationCode(this));
        accountViewModel.forgotPasswordCodeState.observe(this, pair -> handleAccountState(this, pair));
        accountInput.addTextChangedListener(this);
        continueButton.setOnClickListener(this);
    }

    /**
     * Sets the hint only when the pair carries a catalog entry; China builds accept email or
     * phone, others email only. This can overwrite the hint set by refreshVerifyWayHint, so
     * whichever runs last wins.
     */
    public static void applyAccountHint(ForgotPwdActivity self, Pair pair) {
        if ((BirdCatalog.BirdCatalogEntry) pair.first != null) {
            if (!AppRegionUtils.isChinaApp()) {
                self.accountInput.setHint(self.getString(R.string.email));
            } else {
                self.accountInput.setHint(self.getString(R.string.email_or_phone_number));
            }
        }
    }

    /**
     * Message states show the string carried in pair.second, with or without an icon, and ERROR
     * shows a fixed message. SUCCESS reads the trimmed field at the moment the event arrives and
     * opens the code screen with type 2. Any other state is ignored.
     */
    public static void handleAccountState(ForgotPwdActivity self, Pair pair) {
        switch ((AccountViewModel.State) pair.first) {
            case WRONG_TEXT_ACCOUNT:
                ToastUtils.showIconShort((String) pair.second);
                break;
            case WRONG_TOAST:
                ToastUtils.showShort((String) pair.second);
                break;
            case SUCCESS:
                VerificationCodeActivity.toVerificationCodeActivity(self.getContext(), 2, self.getAccountTrim());
                break;
            case ERROR:
                ToastUtils.showShort(R.string.other_error_with_code);
                break;
            default:
                break;
        }
    }

    @Override
    public String getToolBarTitle() {
        return null;
    }

    /**
     * The activity itself is passed along with the current trimmed account; the outcome comes back
     * through forgotPasswordCodeState.
     */
    public static void sendVerificationCode(ForgotPwdActivity self) {
        self.accountViewModel.getVCodeForForgotPassword(self.getAccountTrim(), self);
    }

    /**
     * The chosen locale returns through onActivityResult and is handed to the view model, which
     * can then post a new locale state.
     */
    public static void openRegionSelector(ForgotPwdActivity self) {
        SelectRegionActivity.toSelectRegionActivityForResult(self.getActivity(), self.accountViewModel.getCountry());
    }

    @Override
    protected final void initData() {
        // Created before anything else here because the listeners and click handlers all use it.
        accountViewModel = ViewModelUtils.get(AccountViewModel.class, this);
        // If the user lookup throws, phone and email stay null, so the prefill falls through to
        // the last saved account alone and the swap link stays hidden.
        try {
            phone = AccountManager.getInstance().getUser().phone;
            email = AccountManager.getInstance().getUser().getEmail();
        } catch (Exception e) {
            LogUtils.e(logTag, "get user info failed", e);
        }
        // Defaults to 0 when the extra is missing; only the value 1 gets special handling in this
        // screen.
        commonType = getIntent().getIntExtra("common_type", 0);
        continueButton = findViewById(R.id.tv_continue);
        changeVerifyWayView = findViewById(R.id.change_verify_way);
        changeVerifyWayView.setOnClickListener(this);
        accountInput = findViewById(R.id.text_input_edit_text_forgot_password_account);

        ImageView rightButton = findViewById(R.id.ic_toolbar_right);
        rightButton.setOnClickListener(v -> openRegionSelector(this));
        getMyToolBar().setRightShowDrawable(true);
        // Prefill order is last saved account (in mode 1 only when it is the user's own phone or
        // email), then the user's phone, then email. With none of these, continue starts disabled
        // until something is typed.
        String lastAccount = AddxNetPrefs.getInstance(this).getAccount();
        if (!TextUtils.isEmpty(lastAccount)
                && (commonType != 1 || lastAccount.equals(phone) || lastAccount.equals(email))) {
            accountInput.setText(lastAccount);
        } else if (!TextUtils.isEmpty(phone)) {
            accountInput.setText(phone);
        } else if (!TextUtils.isEmpty(email)) {
            accountInput.setText(email);
        } else {
            continueButton.setEnabled(false);
        }
        // In mode 1 the field cannot be edited, and the swap link is shown only in a China locale
        // when the user has both a phone and an email.
        if (commonType == 1) {
            accountInput.setEnabled(false);
            if (NodeUtils.isChinaLocale(this) && !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(email)) {
                changeVerifyWayView.setVisibility(View.VISIBLE);
            }
        }
        refreshVerifyWayHint();
        ContinueButtonStyler.instance.setContinueBtn(continueButton);
    }

    /**
     * If the field holds the user's phone, the link offers email and the hint says phone. Anything
     * else, including an empty field or a null phone, takes the email branch.
     */
    private void refreshVerifyWayHint() {
        if (getAccountTrim().equals(phone)) {
            changeVerifyWayView.setText(R.string.find_password_by_email);
            accountInput.setHint(getString(R.string.phone_number));
        } else {
            changeVerifyWayView.setText(R.string.find_password_by_phone);
            accountInput.setHint(getString(R.string.email));
        }
    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 3 is the request code used when selecting a region
        if (3 == requestCode && resultCode == RESULT_OK && data != null) {
            Locale locale = (Locale) data.getSerializableExtra("LOCALE");
            accountViewModel.onSelectLocale(locale);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        continueButton.setEnabled(!TextUtils.isEmpty(s.toString()));
        if (commonType == 1) {
            if (TextUtils.isEmpty(s.toString())) {
                continueButton.setEnabled(false);
                return;
            }
            String accountTrim = getAccountTrim();
            UserBean user = AccountManager.getInstance().getUser();
            continueButton.setEnabled(accountTrim.equals(user.getEmail()) || accountTrim.equals(user.phone));
        } else {
            continueButton.setEnabled(!TextUtils.isEmpty(s.toString()));
        }
        ContinueButtonStyler.instance.setContinueBtn(continueButton);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Opens the same region picker as the toolbar icon.
        if (id == R.id.text_input_edit_text_node) {
            SelectRegionActivity.toSelectRegionActivityForResult(getActivity(), accountViewModel.getCountry());
        } else if (id == R.id.tv_continue) {
            KeyboardUtils.hideSoftInput(this);
            // The network check runs first, so no format toast appears while offline.
            if (!NetworkUtils.isNetworkAvailable(this)) {
                ToastUtils.showIconShort(R.string.phone_no_net);
                return;
            }
            String accountTrim = getAccountTrim();
            // China builds accept a valid email or phone format; other builds require an email. A
            // failure shows a toast and stops before any request.
            boolean isValidEmailFormat = ValidationUtils.checkEmail(accountTrim);
            boolean isValidPhoneNumberFormat;
            boolean isVerified = false;
            if (AppRegionUtils.isChinaApp()) {
                isValidPhoneNumberFormat = ValidationUtils.checkPhoneNumber(accountTrim);
                if (!isValidEmailFormat && !isValidPhoneNumberFormat) {  // 中文账号邮箱和手机号都可以申请
                    ToastUtils.showIconShort(R.string.email_phone_number_invalid_tips);
                } else {
                    isVerified = true;
                }
            } else {
                if (!isValidEmailFormat) {
                    ToastUtils.showIconShort(R.string.email_invalid_tips);
                } else {
                    isVerified = true;
                }
            }
            if (!isVerified) { // 账号校验
                return;
            }
            // Starts the request chain: a resolved node host posts to nodeUrlState, which sends
            // the code.
            accountViewModel.queryNodeHost(this, getAccountTrim());
        } else if (id == R.id.change_verify_way) {
            // Swaps the field between the user's phone and email. setText fires afterTextChanged,
            // so the button is rechecked before the hint and label are refreshed.
            if (getAccountTrim().equals(phone)) {
                accountInput.setText(email);
            } else {
                accountInput.setText(phone);
            }
            refreshVerifyWayHint();
            ContinueButtonStyler.instance.setContinueBtn(continueButton);
        }
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        KeyboardUtils.fixSoftInputLeaks(this);
    }

    private String getAccountTrim() {
        // Every format check and view model call uses this trimmed text, so surrounding spaces
        // never reach validation or the requests.
        return accountInput.getText().trim();
    }

    /**
     * The mode is stored as common_type and read back in initData.
     */
    public static void toForgotPasswordActivity(Context context, int commonType) {
        Intent intent = new Intent(context, ForgotPwdActivity.class);
        intent.putExtra("common_type", commonType);
        context.startActivity(intent);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
