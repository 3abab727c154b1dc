/*
 * Shows the logged-in user's account settings and routes each row tap to a dialog or another
 * screen. setupStatusBar caches the user when logged in. initData binds the views and applies the
 * China-app region rules. initListener points all eight clickable views at onClick. onResume
 * reloads the user and refreshes the nickname, email and phone texts. Logout starts from a
 * confirmation dialog whose right button gets a ViewActionListener, while unRegisterPushService
 * unregisters push and sends the logOut request.
 */
package com.ai.guard.vicohome.modules.mine.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ai.addx.model.UserBean;
import com.ai.addx.model.response.BaseResponse;
import com.ai.addxbase.AccountManager;
import com.ai.addxbase.mvvm.BaseToolBarActivity;
import com.ai.addxbase.view.CommonSettingItemView;
import com.ai.addxbase.view.dialog.CommonCornerDialog;
import com.ai.addxbind.devicebind.ui.SettingsItemClickHandler;
import com.ai.addxnet.ApiClient;
import com.ai.addxsettings.dialog.CommonBottomDialog;
import com.ai.addxvideo.addxvideoplay.ViewActionListener;
import com.ai.guard.vicohome.utils.AppRegionUtils;
import com.ai.guard.vicohome.weiget.dialog.LoadingDialog;
import com.mb.app.R;

import app.push.PushFacade;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AccountSettingActivity extends BaseToolBarActivity {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }
    private CommonSettingItemView changePasswordItem;
    private CommonSettingItemView deleteAccountItem;
    private View emailBind;
    private CommonSettingItemView emailItem;
    private boolean isChinaApp;
    private TextView logOutText;
    /**
     * Holds the running logout request so that a repeat call can cancel it before starting
     * another.
     */
    private Subscription logOutSubscription;
    private View phoneNumberBind;
    private CommonSettingItemView phoneNumberItem;
    private CommonSettingItemView nickNameItem;
    /**
     * Stays null when nobody was logged in during setupStatusBar, so the click handlers check it
     * before reading the phone or email.
     */
    private UserBean user;

    static void startLogin(AccountSettingActivity activity) {
        activity.launchActivity(LoginAndRegisterActivity.class);
    }

    /**
     * Shows a loading dialog that cannot be cancelled, then calls logOut on an io thread. The
     * result arrives on the main thread in AccountLogoutCallback, which receives the loading
     * dialog and the confirmation dialog passed in.
     */
    public void unRegisterPushService(CommonCornerDialog dialog) {
        LoadingDialog loadingDialog = new LoadingDialog(getContext());
        loadingDialog.setCancelable(false);
        PushFacade.unRegisterPush(getContext());
        loadingDialog.show();
        Observable<BaseResponse> observable = ApiClient.getInstance().logOut();
        // Unsubscribing the earlier request leaves one logout in flight, so two quick
        // confirmations do not both reach a callback.
        if (this.logOutSubscription != null) {
            this.logOutSubscription.unsubscribe();
        }
        this.logOutSubscription = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AccountLogoutCallback(this, loadingDialog, dialog));
    }

    @Override
    protected final void initListener() {
        this.emailBind.setOnClickListener(this);
        this.emailItem.setOnClickListener(this);
        this.phoneNumberBind.setOnClickListener(this);
        this.phoneNumberItem.setOnClickListener(this);
        this.logOutText.setOnClickListener(this);
        this.nickNameItem.setOnClickListener(this);
        this.changePasswordItem.setOnClickListener(this);
        this.deleteAccountItem.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_log_out) {
            CommonCornerDialog dialog = new CommonCornerDialog(this);
            dialog.setMessage(R.string.logout_des);
            dialog.setLeftText(R.string.cancel);
            dialog.setRightText(R.string.logout);
            dialog.setRightTextColor(-1882554);
            dialog.setRightClickListener(new ViewActionListener(7, this, dialog));
            dialog.show();
        } else if (id == R.id.rl_change_password) {
            launchActivity(ChangePasswordActivity.class);
        } else if (id == R.id.rl_nick_name) {
            launchActivity(RenameNickNameActivity.class);
        } else if (id == R.id.phone_number_bind || id == R.id.rl_phone_number) {
            boolean isHasPhoneNumber;
            // A null user counts as having no number, so it leads to verification instead of a
            // NullPointerException.
            if (this.user == null || TextUtils.isEmpty(this.user.phone)) {
                isHasPhoneNumber = false;
            } else {
                isHasPhoneNumber = true;
            }
            if (isHasPhoneNumber) {
                new CommonBottomDialog.Builder(this).displayedValues(new String[]{getString(R.string.change_phone)}).itemClick(new SettingsItemClickHandler(this, 0)).show(v);
            } else {
                VerificationPwdActivity.Companion.start(this, true, false);
            }
        } else if (id == R.id.email_bind || id == R.id.rl_email) {
            boolean isHasEmail = true;
            if (this.user == null || TextUtils.isEmpty(this.user.getEmail())) {
                isHasEmail = false;
            }
            if (isHasEmail) {
                new CommonBottomDialog.Builder(this).displayedValues(new String[]{getString(R.string.change_email)}).itemClick(new SettingsItemClickHandler(this, 1)).show(v);
            } else {
                VerificationPwdActivity.Companion.start(this, false, false);
            }
        } else if (id == R.id.rl_delete_account) {
            startActivity(new Intent(this, DeleteAccountPwdActivity.class));
        }
    }

    @Override
    protected final int getLayoutId2() {
        return R.layout.activity_account_setting;
    }

    @Override
    protected final void setupStatusBar(Bundle savedInstanceState) {
        super.setupStatusBar(savedInstanceState);
        // Without a login the user field stays null, and onClick then treats phone and email as
        // missing.
        if (AccountManager.getInstance().isLogin()) {
            this.user = AccountManager.getInstance().getUser();
        }
    }

    @Override
    public String getToolBarTitle() {
        return getString(R.string.account_settings);
    }

    @Override
    protected final void initData() {
        this.isChinaApp = AppRegionUtils.isChinaApp();
        this.logOutText = (TextView) findViewById(R.id.tv_log_out);
        // The phone row is visible only in the China app and is GONE elsewhere.
        findViewById(R.id.phone_number_item).setVisibility(this.isChinaApp ? View.VISIBLE : View.GONE);
        this.emailItem = (CommonSettingItemView) findViewById(R.id.rl_email);
        this.emailBind = findViewById(R.id.email_bind);
        this.phoneNumberItem = (CommonSettingItemView) findViewById(R.id.rl_phone_number);
        this.phoneNumberBind = findViewById(R.id.phone_number_bind);
        this.changePasswordItem = (CommonSettingItemView) findViewById(R.id.rl_change_password);
        this.nickNameItem = (CommonSettingItemView) findViewById(R.id.rl_nick_name);
        this.deleteAccountItem = (CommonSettingItemView) findViewById(R.id.rl_delete_account);
        // Outside the China app the email row and its bind link are disabled, and the arrow gets
        // 8, the value of View.GONE.
        if (!this.isChinaApp) {
            this.emailBind.setEnabled(false);
            this.emailItem.setEnabled(false);
            this.emailItem.setArrowVisible(8);
        }
    }

    @Override
    protected final void onResume() {
        super.onResume();
        // Re-reading the user on every resume shows edits made on screens opened from here. When
        // logged out, the login screen opens instead and no text is refreshed.
        if (AccountManager.getInstance().isLogin()) {
            this.user = AccountManager.getInstance().getUser();
            this.nickNameItem.setDescText(this.user.getName());
            if (!TextUtils.isEmpty(this.user.getEmail())) {
                this.emailItem.setDescText(this.user.getEmail());
                this.emailBind.setVisibility(View.GONE);
            } else {
                this.emailItem.setDescText("");
                this.emailBind.setVisibility(View.VISIBLE);
            }
            // An empty phone shows blank text with the bind link visible. A saved number hides the
            // link, the same way the email row works.
            boolean isHasPhoneNumber = this.user != null && !TextUtils.isEmpty(this.user.phone);
            if (isHasPhoneNumber) {
                this.phoneNumberItem.setDescText(this.user.phone);
                this.phoneNumberBind.setVisibility(View.GONE);
            } else {
                this.phoneNumberItem.setDescText("");
                this.phoneNumberBind.setVisibility(View.VISIBLE);
            }
        } else {
            launchActivity(LoginAndRegisterActivity.class);
        }
    }
}
