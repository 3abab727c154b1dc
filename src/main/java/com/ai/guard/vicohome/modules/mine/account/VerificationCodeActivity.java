/*
 * Screen where the user types a six-character code sent to an email or phone account.
 * toVerificationCodeActivity starts it with the account, a verify type and a resend wait in
 * seconds from RateLimiter. initData reads these extras and starts a countdown; initListener then
 * attaches four AccountViewModel streams through StateObserver and submits the code once six
 * characters are entered. The verify type chooses which view-model call checks or resends the code
 * and where a successful check leads. Types 1 and 2 go to password setting, type 3 goes to account
 * settings, and type 4 uses quick login. A REGISTER_COMPLETED bus event closes the screen.
 */
package com.ai.guard.vicohome.modules.mine.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.payment.activity.PaymentFreeActivity;
import com.belvovia.common.utils.KeyboardUtils;
import com.belvovia.common.utils.NetworkUtils;
import com.belvovia.common.utils.ViewModelUtils;
import com.ai.addxbase.mvvm.BaseToolBarActivity;
import com.ai.guard.vicohome.utils.Utils;
import com.ai.guard.vicohome.viewmodel.AccountViewModel;
import com.ai.guard.vicohome.weiget.view.VerifyEditText;
import com.blankj.rxbus.RxBus;
import com.mb.eooeies.R;

import toastutils.ToastUtils;
import camera.control.RateLimiter;

/**
 * 输入验证码的界面
 */
public class VerificationCodeActivity extends BaseToolBarActivity {
    TextView resendView;
    /**
     * While true, taps on the resend text are ignored; this file only clears it, in
     * resetResendButton.
     */
    boolean resendDisabled;

    private int verifyType;//1注册,2忘记密码,3修改手机/邮箱
    private String account;//注册此时传email/phone

    private VerifyEditText codeInput;
    private AccountViewModel viewModel;
    /**
     * Replaced on every resend tap; cancelled in resetResendButton and onDestroy.
     */
    private CountDownTimer resendTimer;
    /**
     * Seconds from the intent, default 30, multiplied by 1000 for the first countdown.
     */
    private long resendSeconds;

    /**
     * Re-enables resend by cancelling the running countdown and restoring the theme colour and
     * label. resendTimer must already exist, and initData creates it.
     */
    void resetResendButton() {
        resendDisabled = false;
        resendTimer.cancel();
        resendView.setTextColor(getResources().getColor(R.color.theme_color));
        resendView.setText(R.string.resent_verification_code);
    }

    /**
     * Type 3 checks the code through the phone/email change call; every other type uses
     * checkVCode. Type 4 never reaches here from the input listener.
     */
    static void submitVerificationCode(VerificationCodeActivity activity) {
        if (activity.verifyType == 3) {
            activity.viewModel.checkVCodeForPhoneEmail(activity, activity.codeInput.getContent(), activity.account);
        } else {
            activity.viewModel.checkVCode(activity, activity.codeInput.getContent(), activity.account);
        }
    }

    @Override
    public String getToolBarTitle() {
        return null;
    }

    @Override
    protected final boolean isFullScreenToolBar() {
        return true;
    }

    @Override
    protected final int getLayoutId2() {
        return R.layout.activity_verification_code;
    }

    @Override
    protected final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subscription is tagged with this activity so that unregister(this) in onDestroy
        // removes it.
        RxBus.getDefault().subscribe(this, "REGISTER_COMPLETED", new RxBus.Callback<Object>() {
            @Override
            public void onEvent(Object o) {
                finish();
            }
        });
    }

    @Override
    protected final boolean isPaymentFreeScreen() {
        // Hides the keyboard on the code input each time this is asked, then returns true only if
        // this instance is a PaymentFreeActivity.
        KeyboardUtils.hideSoftInput(codeInput);
        return (Object) this instanceof PaymentFreeActivity;
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        // The timer exists only after initData has run.
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        RxBus.getDefault().unregister(this);
    }

    @Override
    protected final boolean isConnResultScreen() {
        return true;
    }

    @Override
    protected final void initData() {
        viewModel = ViewModelUtils.get(AccountViewModel.class, this);
        account = getIntent().getStringExtra("EXTRA_ACCOUNT");
        TextView seedView = findViewById(R.id.seed_verify_code);
        // The account must be present, and the formatted subtitle must contain it. indexOf finds
        // where the account starts; for example, if the account starts at index 20 and is 5
        // characters long, characters 20 to 25 get the theme colour.
        String localizedSeed = getString(R.string.verification_code_subtitle, account);
        SpannableString spanString = new SpannableString(localizedSeed);
        int startIndex = localizedSeed.indexOf(account);
        spanString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.theme_color)), startIndex, startIndex + account.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        seedView.setText(spanString);
        verifyType = getIntent().getIntExtra("EXTRA_VERIFY_TYPE", 0);
        // A missing type reads as 0, so it throws along with any negative value, after the
        // subtitle has already been built.
        if (verifyType <= 0) {
            throw new IllegalArgumentException("EXTRA_VERIFY_TYPE must be passed in");
        }
        // toVerificationCodeActivity always supplies this value: for example, 45000 ms from
        // RateLimiter becomes 45 s there and 45000 ms again at the timer below.
        resendSeconds = getIntent().getLongExtra("EXTRA_VERIFICATION_CODE_RESENT_SEC", 30);
        codeInput = findViewById(R.id.et_verification_code);
        resendView = findViewById(R.id.tv_resent);
        resendTimer = new VerificationCodeTimer(this, resendSeconds * 1000).start();
    }

    @Override
    protected final void initListener() {
        // The numbers map to handlers in StateObserver; the forgot-password stream uses 3 and so
        // reaches handleErrorState.
        viewModel.loginState.observe(this, new StateObserver(this, 0));
        //验证验证码
        viewModel.checkCodeState.observe(this, new StateObserver(this, 1));
        //重新发送的验证码
        viewModel.sendCodeState.observe(this, new StateObserver(this, 2));
        viewModel.forgotPasswordCodeState.observe(this, new StateObserver(this, 3));
        codeInput.setInputListener(new VerifyEditText.InputListener() {
            @Override
            public void onTextChanged(VerifyEditText textView, String content) {
                // Acts only at exactly six characters; shorter or empty input does nothing.
                // Without network it returns silently, with no toast.
                if (!TextUtils.isEmpty(content) && content.length() == 6) {
                    if (!NetworkUtils.isNetworkAvailable(VerificationCodeActivity.this)) return;
                    if (!codeInput.isInputComplete()) {
                        ToastUtils.showIconShort(R.string.error_vaild_code);
                        return;
                    }
                    //快捷登录
                    if (verifyType == 4) {
                        viewModel.startLoginQuick(VerificationCodeActivity.this, account, content);
                        return;
                    }
                    submitVerificationCode(VerificationCodeActivity.this);
                }
            }

            @Override
            public void inputComplete(VerifyEditText textView, String content) {
            }
        });

        // This activity's own onClick handles both the resend text and the help link.
        resendView.setOnClickListener(this);
        findViewById(R.id.receiver_code).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_resent) {
            if (resendDisabled) {
                return;
            }
            // The new countdown uses RateLimiter's remaining milliseconds for this account and
            // type, and it starts before the request is sent; a failed resend state resets it.
            long timeMills = RateLimiter.getInstance().getTimer(account, verifyType);
            resendTimer = new VerificationCodeTimer(this, timeMills).start();
            //重新发送验证码
            switch (verifyType) {
                case 1:
                    viewModel.getVCodeForRegister(this, account);
                    break;
                case 2:
                    viewModel.getVCodeForForgotPassword(account, this);
                    break;
                case 3:
                    viewModel.getVCodeForPhoneEmail(account, this);
                    break;
            }
        } else if (viewId == R.id.receiver_code) {
            hideSoftInput();
            startActivity(new Intent(this, CannotGetVerificationCodeDescActivity.class));
        }
    }

    /**
     * States that carry a message toast the server text, and ERROR shows the no-network string.
     * SUCCESS clears the view model, posts a sticky refresh event and opens the main activity
     * through Utils.singleMainActivity. Unlisted states do nothing.
     */
    public static void handleLoginState(VerificationCodeActivity activity, Pair<AccountViewModel.State, String> pair) {
        switch (pair.first) {
            case WRONG_TEXT_WORD:
                ToastUtils.showIconShort(pair.second);
                break;
            case WRONG_TEXT_ACCOUNT:
                ToastUtils.showIconShort(pair.second);
                break;
            case WRONG_TOAST:
                ToastUtils.showIconShort(pair.second);
                break;
            case ERROR:
                ToastUtils.showIconShort(R.string.error_no_net);
                break;
            case SUCCESS:
                activity.viewModel.onCleared();
                RxBus.getDefault().postSticky(new Object(), "event_refresh_tag_list");
                Utils.singleMainActivity(activity);
                break;
            case WRONG_CODE_NEEDED:
                ToastUtils.showIconShort(pair.second);
                break;
        }
    }

    /**
     * The wait is passed in whole seconds using integer division, so 29500 ms becomes 29 s and the
     * fraction is dropped.
     */
    public static void toVerificationCodeActivity(Context context, int verifyType, String account) {
        Intent intent = new Intent(context, VerificationCodeActivity.class);
        intent.putExtra("EXTRA_VERIFICATION_CODE_RESENT_SEC", RateLimiter.getInstance().getTimer(account, verifyType) / 1000L);
        intent.putExtra("EXTRA_VERIFY_TYPE", verifyType);
        intent.putExtra("EXTRA_ACCOUNT", account);
        context.startActivity(intent);
    }

    /**
     * On success the countdown keeps running. Any other state re-enables resend at once, with a
     * toast only when a message is present.
     */
    public static void handleResendState(VerificationCodeActivity activity, Pair<AccountViewModel.State, String> pair) {
        if (pair.first == AccountViewModel.State.SUCCESS) return;
        activity.resetResendButton();
        if (!TextUtils.isEmpty(pair.second))
            ToastUtils.showIconShort(pair.second);
    }

    /**
     * Handles the forgot-password code stream. Message states toast their text, and ERROR
     * re-enables resend without a toast. SUCCESS and unlisted states are ignored.
     */
    public static void handleErrorState(VerificationCodeActivity activity, Pair<AccountViewModel.State, String> pair) {
        switch (pair.first) {
            case WRONG_TEXT_WORD:
                ToastUtils.showIconShort(pair.second);
                break;
            case WRONG_TEXT_ACCOUNT:
                ToastUtils.showIconShort(pair.second);
                break;
            case WRONG_TOAST:
                ToastUtils.showIconShort(pair.second);
                break;
            case ERROR:
                activity.resetResendButton();
                break;
        }
    }

    /**
     * Message states toast their text, while ERROR and unlisted states are ignored. On SUCCESS,
     * types 1 and 2 open PwdSettingActivity with the register flag true only for type 1, passing
     * along the account and the entered code. Type 3 opens AccountSettingActivity, and other types
     * do nothing.
     */
    public static void onVerifyStateChanged(VerificationCodeActivity activity, Pair<AccountViewModel.State, String> pair) {
        switch (pair.first) {
            case WRONG_TEXT_WORD:
                ToastUtils.showIconShort(pair.second);
                break;
            case WRONG_TEXT_ACCOUNT:
                ToastUtils.showIconShort(pair.second);
                break;
            case WRONG_TOAST:
                ToastUtils.showIconShort(pair.second);
                break;
            case SUCCESS:
                switch (activity.verifyType) {
                    case 1:
                    case 2:
                        Intent intent = new Intent(activity, PwdSettingActivity.class);
                        intent.putExtra("EXTRA_IS_FLOW_REGISTER", activity.verifyType == 1);
                        intent.putExtra("EXTRA_ACCOUNT", activity.account);
                        intent.putExtra("EXTRA_VERIFICATION_CODE", activity.codeInput.getContent());
                        activity.startActivity(intent);
                        break;
                    case 3:
                        activity.launchActivity(AccountSettingActivity.class);
                        break;
                }
                break;
        }
    }
}
