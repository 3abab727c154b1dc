/*
 * Backs the account screens: it sends login, verification-code, binding, password, country,
 * node-host, account-deletion and reminder requests, and reports each outcome by setting one of
 * its public LiveData fields for the UI to observe. Most requests run on the io scheduler, deliver
 * on the main thread and are handed to addSubscription. A non-negative result counts as success. A
 * negative result goes through postErrorForCode, which picks a State and a localized message.
 * Locale selection caches the chosen Locale under "CACHE_NODE_LOCALE" so that updateLocale can
 * restore it later.
 */
package com.ai.guard.vicohome.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.MutableLiveData;

import com.belvovia.common.utils.LocaleUtils;
import com.belvovia.common.utils.ValidationUtils;
import com.ai.addx.model.LoginInfoBean;
import com.ai.addx.model.UserBean;
import com.ai.addx.model.request.AccountEntry;
import com.ai.addx.model.request.BaseEntry;
import com.ai.addx.model.request.CheckVCodeEntry;
import com.ai.addx.model.request.CountryEntry;
import com.ai.addx.model.request.NodeUrlEntry;
import com.ai.addx.model.request.VerificationCodeEntry;
import com.ai.addx.model.request.VerifyEntry;
import com.ai.addx.model.response.BaseResponse;
import com.ai.addx.model.response.BirdCatalog;
import com.ai.addx.model.response.BirdCatalog.BirdCatalogEntry;
import com.ai.addx.model.response.LoginResponse;
import com.ai.addx.model.response.NodeUrlResponse;
import com.ai.addx.model.response.cloudsave.ShouldReminderResponse;
import com.ai.addx.model.response.cloudsave.ShouldReminderResponse.ShouldReminderData;
import com.ai.addxbase.GlobalSwap;
import com.ai.addxbase.BaseSdk;
import com.ai.addxbase.AccountManager;
import com.ai.addxbase.ResultListener;
import com.ai.addxbase.mvvm.RxViewModel;
import com.ai.addxnet.AddxNetPrefs;
import com.ai.addxnet.ApiClient;
import com.ai.addxnet.HttpSubscriber;
import com.ai.addxnet.ProgressSubscriber;
import com.ai.guard.vicohome.modules.mine.account.LoginAndRegisterActivity;
import com.ai.guard.vicohome.notification.PushLauncher;
import com.ai.guard.vicohome.utils.Utils;
import com.ai.guard.vicohome.utils.JumpUtils;
import com.mb.app.R;

import util.ToastUtils;

import app.push.PushFacade;

import app.cache.CacheStore;

import java.util.List;
import java.util.Locale;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import subscriber.CallbackSubscriber;

/**
 * Most state fields carry a Pair of State and String. The String is empty for plain outcomes and
 * holds a resolved message for the WRONG_* outcomes that postStateWithRes produces.
 */
public class AccountViewModel extends RxViewModel {
    /**
     * Set to SUCCESS with the response's list, or to ERROR with a null list. It uses postValue, so
     * it may be set from any thread.
     */
    public MutableLiveData<Pair<State, List<BirdCatalogEntry>>> countryListState = new MutableLiveData<>();
    /**
     * Not set by any method shown here. getCountry reads the code of its first element.
     */
    public MutableLiveData<Pair<BirdCatalogEntry, Locale>> localeState = new MutableLiveData<>();
    public MutableLiveData<Pair<State, String>> loginState = new MutableLiveData<>();
    /**
     * Shared by getLoginCode, getVCodeForPhoneEmail and getVCodeForRegister, so an observer cannot
     * tell which of them posted a value.
     */
    public MutableLiveData<Pair<State, String>> sendCodeState = new MutableLiveData<>();
    public MutableLiveData<Pair<State, String>> passwordWrongCodeState = new MutableLiveData<>();
    /**
     * Written by both checkVCodeForPhoneEmail and checkVCode.
     */
    public MutableLiveData<Pair<State, String>> checkCodeState = new MutableLiveData<>();
    public MutableLiveData<Pair<State, String>> forgotPasswordCodeState = new MutableLiveData<>();
    public MutableLiveData<Pair<State, String>> verifyPasswordState = new MutableLiveData<>();
    public MutableLiveData<Pair<State, String>> deleteAccountState = new MutableLiveData<>();
    /**
     * Only ever set to SUCCESS, even when push unregistration throws.
     */
    public MutableLiveData<Pair<State, String>> unregisterPushState = new MutableLiveData<>();
    /**
     * Set only on success, and only with a URL that starts with "http".
     */
    public MutableLiveData<Pair<State, String>> nodeUrlState = new MutableLiveData<>();
    /**
     * Holds the response data, or null after a transport error.
     */
    public MutableLiveData<ShouldReminderData> vipTierReminder = new MutableLiveData<>();

    public AccountViewModel(@NonNull Application application) {
        super(application);

    }


    /**
     * ERROR comes from doOnError paths and SUCCESS from non-negative results. The WRONG_* values
     * are chosen only in postErrorForCode, checkVCode, verifyPassword and deleteAccount.
     */
    public enum State {
        ERROR, SUCCESS, WRONG_DIALOG, WRONG_TOAST, WRONG_TEXT_ACCOUNT, WRONG_TEXT_WORD, WRONG_CODE_NEEDED
    }

    /**
     * Requests a code for the given phone. A non-negative result posts SUCCESS to sendCodeState, a
     * negative one is mapped by postErrorForCode, and a transport failure posts ERROR once the
     * base subscriber has handled the error.
     */
    public void getLoginCode(String phone, Activity activity) {
        AccountEntry param = new AccountEntry();
        param.phone = phone;

        addSubscription(ApiClient.getInstance().getLoginCode(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BaseResponse>(activity, true) {
                    @Override
                    public void doOnNext(BaseResponse baseResponse) {
                        int result = baseResponse.getResult();
                        if (0 <= result) {
                            postState(sendCodeState, State.SUCCESS);
                        } else {
                            postErrorForCode(sendCodeState, phone, result);
                        }
                    }

                    @Override
                    public void doOnError(Throwable e) {
                        super.doOnError(e);
                        postState(sendCodeState, State.ERROR);
                    }

                }));
    }

    public void startLogin(Activity activity, String accountStr, String passwordStr, String codeStr) {
        AccountEntry param = new AccountEntry();
        if (ValidationUtils.checkPhoneNumber(accountStr)) {
            param.phone = accountStr;
            if (!TextUtils.isEmpty(codeStr)) {
                param.loginType = 2;
            }
        } else {
            param.setEmail(accountStr);
            if (!TextUtils.isEmpty(codeStr)) {
                param.loginType = 1;
            }
        }
        param.code = codeStr;
        param.setPassword(passwordStr);
        // The subscriber goes straight to login rather than through addSubscription. Because
        // postState uses setValue, the callbacks must arrive on the main thread.
        ApiClient.getInstance().login(param, new ProgressSubscriber<LoginResponse>(activity, false) {
            @Override
            public void doOnNext(LoginResponse loginResponse) {
                int result = loginResponse.getResult();
                if (0 <= result) {
                    // onLoginSucceeded stores the account string exactly as the user typed it.
                    onLoginSucceeded(accountStr, loginResponse.getData());
                } else {
                    postErrorForCode(AccountViewModel.this.loginState, accountStr, loginResponse.getResult());
                }

            }

            @Override
            public void doOnError(Throwable e) {
                // A transport failure only shows a toast. loginState is not updated, so observers
                // waiting on it get nothing.
                ToastUtils.showShort(R.string.other_error_with_code);
            }
        });
    }

    /**
     * Same result handling as getLoginCode. The request carries either the phone or the email,
     * depending on checkPhoneNumber.
     */
    public void getVCodeForPhoneEmail(String phoneEmail, Activity activity) {
        VerificationCodeEntry param = new VerificationCodeEntry();
        if (ValidationUtils.checkPhoneNumber(phoneEmail)) {
            param.phone = phoneEmail;
        } else {
            param.setEmail(phoneEmail);
        }
        addSubscription(ApiClient.getInstance().getVCodeForBindPhoneEmail(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BaseResponse>(activity, true) {
                    @Override
                    public void doOnNext(BaseResponse baseResponse) {
                        int result = baseResponse.getResult();
                        if (0 <= result) {
                            postState(sendCodeState, State.SUCCESS);
                        } else {
                            postErrorForCode(sendCodeState, phoneEmail, result);
                        }
                    }

                    @Override
                    public void doOnError(Throwable e) {
                        super.doOnError(e);
                        postState(sendCodeState, State.ERROR);
                    }

                }));
    }

    /**
     * Sends the raw phone-or-email string. A result of -1051 posts no state at all, so
     * sendCodeState keeps its previous value. Every other negative result goes through
     * postErrorForCode.
     */
    public void getVCodeForRegister(Activity activity, String phoneEmail) {
        ApiClient.getInstance().sendRegisterVerificationCode(phoneEmail, new ProgressSubscriber<BaseResponse>(activity, false) {
            @Override
            public void doOnNext(BaseResponse baseResponse) {
                int result = baseResponse.getResult();
                if (0 <= result) {
                    postState(sendCodeState, State.SUCCESS);
                } else {
                    if (result != -1051) {
                        postErrorForCode(sendCodeState, phoneEmail, result);
                    }
                }

            }

            @Override
            public void doOnError(Throwable e) {
                e.printStackTrace();
                postState(sendCodeState, State.ERROR);
            }
        });

    }

    /**
     * Reports through forgotPasswordCodeState instead of sendCodeState, so the forgot-password
     * screen observes a separate stream.
     */
    public void getVCodeForForgotPassword(String phoneEmail, Activity activity) {
        VerificationCodeEntry param = new VerificationCodeEntry();
        if (ValidationUtils.checkPhoneNumber(phoneEmail)) {
            param.phone = phoneEmail;
        } else {
            param.setEmail(phoneEmail);
        }
        addSubscription(ApiClient.getInstance().sendForgotVerificationCode(param, new ProgressSubscriber<BaseResponse>(activity, true) {
            @Override
            public void doOnNext(BaseResponse baseResponse) {
                int result = baseResponse.getResult();
                if (0 <= result) {
                    postState(forgotPasswordCodeState, State.SUCCESS);
                } else {
                    postErrorForCode(forgotPasswordCodeState, phoneEmail, result);
                }
            }

            @Override
            public void doOnError(Throwable e) {
                e.printStackTrace();
                postState(forgotPasswordCodeState, State.ERROR);
            }
        }));
    }

    /**
     * Only the code is sent. phoneEmail is used after success to update the cached user and the
     * saved account, and before that to choose an error message.
     */
    public void checkVCodeForPhoneEmail(Activity activity, String code, String phoneEmail) {
        CheckVCodeEntry param = new CheckVCodeEntry();
        param.setCode(code);
        addSubscription(ApiClient.getInstance().checkVCodeForBindPhoneEmail(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<BaseResponse>() {
                    @Override
                    public void doOnNext(BaseResponse baseResponse) {
                        int result = baseResponse.getResult();
                        if (0 <= result) {
                            UserBean user = AccountManager.getInstance().getUser();
                            if (user != null) {
                                if (ValidationUtils.checkPhoneNumber(phoneEmail)) {
                                    // The toast depends on whether the old field was empty. A user
                                    // with no phone who binds a phone sees
                                    // phone_number_bind_success; a user who already has one sees
                                    // phone_number_change_success. The check runs before the field
                                    // is overwritten.
                                    ToastUtils.showShort(TextUtils.isEmpty(user.phone) ? R.string.phone_number_bind_success : R.string.phone_number_change_success);
                                    user.phone = phoneEmail;
                                } else {
                                    ToastUtils.showShort(TextUtils.isEmpty(user.getEmail()) ? R.string.email_bind_success : R.string.email_change_success);
                                    user.setEmail(phoneEmail);
                                }
                                // The modified user is written back so that later reads of the
                                // user see the new phone or email.
                                AccountManager.getInstance().updateUser(user);
                            }
                            // The saved account is updated even when no user is cached.
                            AddxNetPrefs.getInstance(activity).setAccount(phoneEmail);
                            postState(checkCodeState, State.SUCCESS);
                        } else {
                            postErrorForCode(checkCodeState, phoneEmail, result);
                        }
                    }

                    @Override
                    public void doOnError(Throwable e) {
                        super.doOnError(e);
                        postState(checkCodeState, State.ERROR);
                    }

                }));
    }

    /**
     * Exceptions from push unregistration are swallowed. The notification with id 10241024 is then
     * cancelled and SUCCESS is posted regardless. setValue requires the main thread.
     */
    public void unregisterPush(Context context) {
        try {
            PushFacade.unRegisterPush(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        NotificationManagerCompat sm = NotificationManagerCompat.from(context);
        sm.cancel(10241024);
        unregisterPushState.setValue(new Pair<>(State.SUCCESS, ""));
    }

    /**
     * On success, posts SUCCESS, opens the login screen through JumpUtils and calls
     * Utils.finishActivityExcept with LoginAndRegisterActivity. On failure, posts WRONG_TOAST with
     * the delete_account_failed text, resolved through the given context.
     */
    public void deleteAccount(Context context) {
        addSubscription(BaseSdk.getInstance().deleteAccount(new ResultListener<Object>() {
            @Override
            public void onSuccess(int code, @NonNull String msg, @Nullable Object data) {
                deleteAccountState.setValue(new Pair<>(State.SUCCESS, ""));
                JumpUtils.toLoginAndRegisterActivity(context);
                Utils.finishActivityExcept(LoginAndRegisterActivity.class);
            }

            @Override
            public void onError(int code, @Nullable String msg) {
                deleteAccountState.setValue(new Pair<>(State.WRONG_TOAST, context.getString(R.string.delete_account_failed)));
            }
        }));
    }

    /**
     * Sends the code together with the phone or the email. On success, the account string is saved
     * before checkCodeState reports SUCCESS.
     */
    public void checkVCode(Activity activity, String code, String accountStr) {
        CheckVCodeEntry param = new CheckVCodeEntry();
        param.setCode(code);
        if (ValidationUtils.checkPhoneNumber(accountStr)) {
            param.phone = accountStr;
        } else {
            param.setEmail(accountStr);
        }
        addSubscription(ApiClient.getInstance().checkVCode(param, new ProgressSubscriber<BaseResponse>(activity, false) {
            @Override
            public void doOnNext(BaseResponse baseResponse) {
                int result = baseResponse.getResult();
                String checkResultAccount = accountStr;
                if (0 <= result) {
                    AddxNetPrefs.getInstance(activity).setAccount(checkResultAccount);
                    postState(checkCodeState, State.SUCCESS);
                } else {
                    // -1021 is handled here before the shared mapper. This gives
                    // verification_code_not_right, where postErrorForCode would give pwd_error for
                    // the same code.
                    if (result == -1021) {
                        postStateWithRes(checkCodeState, State.WRONG_TEXT_WORD, R.string.verification_code_not_right);
                    } else {
                        postErrorForCode(checkCodeState, checkResultAccount, result);
                    }
                }
            }

            @Override
            public void doOnError(Throwable e) {
                // A transport failure shows error_no_net and leaves checkCodeState unchanged.
                e.printStackTrace();
                ToastUtils.showShort(R.string.error_no_net);
            }
        }));
    }

    /**
     * Unlike startLogin, loginType is always set here: 2 for a phone and 1 for an email. Results
     * go to passwordWrongCodeState.
     */
    public void getCodeWhenPasswordWrong(String phoneEmail, Activity activity) {
        VerificationCodeEntry param = new VerificationCodeEntry();
        if (ValidationUtils.checkPhoneNumber(phoneEmail)) {
            param.loginType = 2;
            param.phone = phoneEmail;
        } else {
            param.loginType = 1;
            param.setEmail(phoneEmail);
        }
        addSubscription(ApiClient.getInstance().getCodeWhenPasswordWrong(param).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BaseResponse>(activity, true) {
                    @Override
                    public void doOnNext(BaseResponse baseResponse) {
                        int result = baseResponse.getResult();
                        if (0 <= result) {
                            postState(passwordWrongCodeState, State.SUCCESS);
                        } else {
                            postErrorForCode(passwordWrongCodeState, phoneEmail, result);
                        }
                    }

                    @Override
                    public void doOnError(Throwable e) {
                        super.doOnError(e);
                        postState(passwordWrongCodeState, State.ERROR);
                    }

                }));
    }

    /**
     * The request takes an empty BaseEntry. A failure still posts a Pair, with a null list, so
     * observers must check the State before using the list.
     */
    public void getCountryList() {
        addSubscription(ApiClient.getInstance().getCountryList(new BaseEntry())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackSubscriber<BirdCatalog>() {
                    @Override
                    public void doOnNext(BirdCatalog response) {
                        countryListState.postValue(Pair.create(State.SUCCESS, response.getData()));
                    }

                    @Override
                    public void doOnError(Throwable e) {
                        countryListState.postValue(Pair.create(State.ERROR, null));
                    }
                })
        );
    }

    /**
     * Scans the available locales in platform order and delegates with the first one whose country
     * matches, ignoring case. For example, "us" stops at the first locale whose country is US. If
     * nothing matches, nothing happens. A null country throws.
     */
    public void onSelectLocale(String country) {
        for (Locale locale : Locale.getAvailableLocales()) {
            if (locale.getCountry().equalsIgnoreCase(country.toUpperCase())) {
                onSelectLocale(locale);
                break;
            }
        }
    }

    public void onSelectLocale(@NonNull Locale locale) {
        // The country and the cached locale are stored before the request is made, so updateLocale
        // restores this locale even if the request fails.
        BaseSdk.getInstance().setCountryNo(locale.getCountry());
        CacheStore.getInstance(false).put("CACHE_NODE_LOCALE", locale);
        CountryEntry entry = new CountryEntry();
        entry.setCountry(locale.getCountry());
        addSubscription(ApiClient.getInstance()
                .getCountry(entry)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AccountCountryCallback(this, locale)));

    }

    /**
     * Every negative result gives WRONG_TEXT_WORD with pwd_error. postErrorForCode is not used
     * here, so codes are not told apart.
     */
    public void verifyPassword(String oldPwd) {
        VerifyEntry param = new VerifyEntry();
        param.oldPassword = oldPwd;
        addSubscription(ApiClient.getInstance().verifyPassword(param).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<BaseResponse>() {
                    @Override
                    public void doOnNext(BaseResponse baseResponse) {
                        int result = baseResponse.getResult();
                        if (0 <= result) {
                            postState(verifyPasswordState, State.SUCCESS);
                        } else {
                            postStateWithRes(verifyPasswordState, State.WRONG_TEXT_WORD, R.string.pwd_error);
                        }
                    }

                    @Override
                    public void doOnError(Throwable e) {
                        super.doOnError(e);
                        postState(verifyPasswordState, State.ERROR);
                        e.printStackTrace();
                    }

                }));
    }

    /**
     * Falls back to Locale.US.getCountry(), which is "US", when no locale pair or catalog entry
     * has been set.
     */
    public String getCountry() {
        if (localeState.getValue() != null && localeState.getValue().first != null) {
            return localeState.getValue().first.getCode();
        } else {
            return Locale.US.getCountry();
        }
    }

    /**
     * Prefers the cached locale and uses the system locale only when none is cached. The cached
     * value must be a Locale, or the cast throws.
     */
    public void updateLocale() {
        Locale savedLocale = (Locale) CacheStore.getInstance(false).getSerializable("CACHE_NODE_LOCALE");
        if (savedLocale == null) {
            savedLocale = LocaleUtils.getSystemLocale(getApplication());
        }
        onSelectLocale(savedLocale);
    }

    /**
     * Sends only the phone and the code, with no password and no loginType. Results are handled
     * the same way as in startLogin.
     */
    public void startLoginQuick(Activity activity, String phone, String code) {
        AccountEntry param = new AccountEntry();
        param.phone = phone;
        param.code = code;
        ApiClient.getInstance().login(param, new ProgressSubscriber<LoginResponse>(activity, false) {
            @Override
            public void doOnNext(LoginResponse loginResponse) {
                int result = loginResponse.getResult();
                if (0 <= result) {
                    onLoginSucceeded(phone, loginResponse.getData());
                } else {
                    postErrorForCode(AccountViewModel.this.loginState, phone, loginResponse.getResult());
                }

            }

            @Override
            public void doOnError(Throwable e) {
                ToastUtils.showShort(R.string.other_error_with_code);
            }
        });
    }

    /**
     * A negative result or a transport failure shows network_error. A null data field shows "host
     * error". Otherwise the node info is stored before the URL is checked.
     */
    public void queryNodeHost(Activity activity, String user) {
        addSubscription(ApiClient.getInstance()
                .queryNodeHost(new NodeUrlEntry(user))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<NodeUrlResponse>(activity, false) {
                    @Override
                    public void doOnError(Throwable e) {
                        super.doOnError(e);
                        ToastUtils.showShort(R.string.network_error);
                        e.printStackTrace();
                    }

                    @Override
                    public void doOnNext(NodeUrlResponse response) {
                        if (response.getResult() < 0) {
                            ToastUtils.showShort(R.string.network_error);
                        } else {
                            if (response.data != null) {
                                AccountManager.getInstance().updateNodeInfo(activity, response);
                                if (!TextUtils.isEmpty(response.data.getNodeUrl()) && response.data.getNodeUrl().startsWith("http")) {
                                    nodeUrlState.postValue(Pair.create(State.SUCCESS, response.data.getNodeUrl()));
                                }
                            } else {
                                ToastUtils.showShort("host error");
                            }
                        }

                    }
                }));
    }

    /**
     * Posts the response data, which may itself be null, or null on a transport error.
     */
    public void checkVipTierReminder() {
        addSubscription(ApiClient.getInstance().checkVipTierReminder(new BaseEntry())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackSubscriber<ShouldReminderResponse>() {
                    @Override
                    public void doOnNext(ShouldReminderResponse response) {
                        vipTierReminder.postValue(response.getData());
                    }

                    @Override
                    public void doOnError(Throwable e) {
                        vipTierReminder.postValue(null);
                    }
                })
        );
    }

    /**
     * The order matters here. The user info, marked with state 1, and the account are stored
     * before SUCCESS is posted, so observers that react by reading the account already see the new
     * data. Push is started last, using the SDK's context.
     */
    private void onLoginSucceeded(String phone, UserBean data) {
        LoginInfoBean loginInfoBean = new LoginInfoBean();
        loginInfoBean.setState(1);
        loginInfoBean.setUser(data);
        AccountManager.getInstance().updateInfo(loginInfoBean);
        AddxNetPrefs.getInstance(getApplication()).setAccount(phone);
        loginState.setValue(new Pair<>(State.SUCCESS, ""));

        PushLauncher.startPush(BaseSdk.getInstance().getmContext());

    }

    /**
     * Posts the state with an empty message. setValue throws unless it is called on the main
     * thread.
     */
    private static void postState(MutableLiveData<Pair<State, String>> checkCodeState, State state) {
        checkCodeState.setValue(new Pair<>(state, ""));
    }

    /**
     * Turns the resource id into its text through GlobalSwap's resConfig lookup before posting, so
     * observers receive ready-to-show text.
     */
    private static void postStateWithRes(MutableLiveData<Pair<State, String>> checkCodeState, State state, int res) {
        String value = GlobalSwap.instance.resConfig(res).config();
        checkCodeState.setValue(new Pair<>(state, value));
    }

    // Maps a server error code to a state and its message text
    private void postErrorForCode(MutableLiveData<Pair<State, String>> state, String phoneEmail, int code) {
        // isPhone only matters for -1011, where it chooses between the phone and the email
        // wording.
        boolean isPhone = ValidationUtils.checkPhoneNumber(phoneEmail);
        switch (code) {
            // For example, "12345" that checkPhoneNumber accepts gives phone_number_invalid_tips,
            // while an email gives email_invalid_tips. Both use WRONG_TEXT_ACCOUNT.
            case -1011:
                postStateWithRes(state, State.WRONG_TEXT_ACCOUNT, isPhone ? R.string.phone_number_invalid_tips : R.string.email_invalid_tips);
                break;
            case -1001:
                postStateWithRes(state, State.WRONG_TEXT_ACCOUNT, R.string.email_unregister_tips);
                break;
            // The only case that posts WRONG_DIALOG. It carries an empty message.
            case -1002:
                state.setValue(new Pair<>(State.WRONG_DIALOG, ""));
                break;
            case -1021:
                postStateWithRes(state, State.WRONG_TEXT_WORD, R.string.pwd_error);
                break;
            case -1012:
                postStateWithRes(state, State.WRONG_TEXT_WORD, R.string.password_or_code_invalid);
                break;
            case -1026:
                postStateWithRes(state, State.WRONG_TOAST, R.string.password_code_error);
                break;
            // -1028 and -1033 both show request_frequent as a toast. -1035 uses the same text as
            // WRONG_TEXT_WORD instead.
            case -1028:
                postStateWithRes(state, State.WRONG_TOAST, R.string.request_frequent);
                break;
            // The only case that posts WRONG_CODE_NEEDED.
            case -1027:
                postStateWithRes(state, State.WRONG_CODE_NEEDED, R.string.verificatio_code_require);
                break;
            case -1033:
                postStateWithRes(state, State.WRONG_TOAST, R.string.request_frequent);
                break;
            case -1036:
                postStateWithRes(state, State.WRONG_TEXT_WORD, R.string.verification_code_expired);
                break;
            case -1035:
                postStateWithRes(state, State.WRONG_TEXT_WORD, R.string.request_frequent);
                break;
            // These three codes share the error_vaild_code text.
            case -1034:
            case -1032:
            case -1031:
                postStateWithRes(state, State.WRONG_TEXT_WORD, R.string.error_vaild_code);
                break;
            // Any other negative code, including ones not listed here, becomes WRONG_TOAST with
            // other_error_with_code.
            default:
                postStateWithRes(state, State.WRONG_TOAST, R.string.other_error_with_code);
        }
    }
}
