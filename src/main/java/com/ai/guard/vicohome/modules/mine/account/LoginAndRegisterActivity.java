/*
 * Entry screen offering sign-in and sign-up. On setup it calls Utils.finishActivityExpectTop,
 * resets the message count and starts an app version check unless AppConfigViewModel's static
 * configLoaded flag is already set. The version result is observed with code 7, and a result for
 * request code 7 that is not OK starts the check again. The same finish call runs again when the
 * activity receives a new intent.
 */
package com.ai.guard.vicohome.modules.mine.account;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.belvovia.common.utils.LogUtils;
import com.belvovia.common.utils.ViewClickUtils;
import com.belvovia.common.utils.ViewModelUtils;
import com.ai.addxbase.mvvm.BaseActivity;
import com.ai.addxnet.AddxNetPrefs;
import com.ai.addxsettings.ui.fragment.LiveDataObserver;
import com.ai.guard.vicohome.notification.MsgHandler;
import com.ai.guard.vicohome.utils.Utils;
import com.mb.app.R;

public class LoginAndRegisterActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    private TextView signInView;
    private TextView signUpView;
    private AppConfigViewModel appConfigViewModel;

    @Override
    protected final boolean isConnResultScreen() {
        return true;
    }

    @Override
    protected final int getLayoutId2() {
        return R.layout.activity_login_and_register_activity;
    }

    @Override
    protected final void initListener() {
        signInView.setOnClickListener(this);
        signUpView.setOnClickListener(this);
        // The 7 passed here matches the request code handled in onActivityResult.
        appConfigViewModel.appVersionResult.observe(this, new LiveDataObserver(this, 7));
    }

    @Override
    protected final void initData() {
        Utils.finishActivityExpectTop();
        signInView = findViewById(R.id.tv_to_sign_in);
        signUpView = findViewById(R.id.tv_to_sign_up);
        MsgHandler.getInstance().resetMsgCount();
        appConfigViewModel = ViewModelUtils.get(AppConfigViewModel.class, this);
        // configLoaded is static, so once it is set, later instances also skip the check.
        if(!AppConfigViewModel.configLoaded){
            appConfigViewModel.checkAppNewVersion();
        }
    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 7 is the request code of the app store dialog
        if (requestCode == 7 && resultCode != RESULT_OK) {
            appConfigViewModel.checkAppNewVersion();
        }

    }

    @Override
    public void onClick(View v) {
        // Clicks that ViewClickUtils marks as invalid are dropped before either screen is
        // launched.
        if (ViewClickUtils.isInvalidClick(v)) {
            return;
        }
        if (v.getId() == R.id.tv_to_sign_in) {
            // The last saved account is passed to the login screen.
            LoginActivity.toLoginActivity(getContext(), AddxNetPrefs.getInstance(this).getAccount());
        } else if (v.getId() == R.id.tv_to_sign_up) {
            launchActivity(RegisterActivity.class);
        }
    }

    @Override
    protected final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtils.e(logTag, "onNewIntent");
        // Repeats the finish call from initData, because initData does not run again when an
        // existing instance receives a new intent.
        Utils.finishActivityExpectTop();
    }
}
