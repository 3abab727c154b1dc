/*
 * One class serving two listener types, each reading classId its own way. As a list-adapter item
 * listener, id 0 hands the tapped position to BindCameraAPSearchingActivity and any other id to
 * BindCameraActivity. As a bottom-dialog item listener, ids 0 and 1 open password verification
 * from AccountSettingActivity and any other id switches the account environment from
 * AboutActivity. The activity field is cast to whatever the branch expects, so the id, the
 * listener role and the activity type must all agree or a ClassCastException follows.
 */
package com.ai.addxbind.devicebind.ui;

import android.view.View;

import com.ai.addxbase.AccountManager;
import com.ai.addxbase.adapter.base.BaseQuickAdapter;
import com.ai.addxbase.init.BuildEnv;
import com.ai.addxbase.mvvm.BaseToolBarActivity;
import com.ai.addxsettings.dialog.CommonBottomDialog;
import com.ai.guard.vicohome.modules.mine.about.AboutActivity;
import com.ai.guard.vicohome.modules.mine.account.AccountSettingActivity;
import com.ai.guard.vicohome.modules.mine.account.VerificationPwdActivity;

public final class SettingsItemClickHandler implements BaseQuickAdapter.OnItemClickListener, CommonBottomDialog.ItemClickListener {
    public final int classId;
    public final BaseToolBarActivity activity;

    public SettingsItemClickHandler(BaseToolBarActivity baseToolBarActivity, int i) {
        this.classId = i;
        this.activity = baseToolBarActivity;
    }

    @Override // com.ai.addxbase.adapter.base.BaseQuickAdapter.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        BaseToolBarActivity baseToolBarActivity = this.activity;
        switch (this.classId) {
            case 0:
                BindCameraAPSearchingActivity.onApItemClick((BindCameraAPSearchingActivity) baseToolBarActivity, i);
                return;
            default:
                BindCameraActivity.onWifiItemClick((BindCameraActivity) baseToolBarActivity, i);
                return;
        }
    }

    @Override // com.ai.addxsettings.dialog.CommonBottomDialog.ItemClickListener
    public final void onItemClick(int i, String str) {
        BaseToolBarActivity baseToolBarActivity = this.activity;
        switch (this.classId) {
            case 0:
                AccountSettingActivity accountSettingActivity = (AccountSettingActivity) baseToolBarActivity;
                // Calling getClass() throws NullPointerException if the activity is null, before
                // start is reached.
                accountSettingActivity.getClass();
                // Ids 0 and 1 differ only in the first boolean passed to start: true here, false
                // in the next branch.
                VerificationPwdActivity.Companion.start(accountSettingActivity, true, true);
                return;
            case 1:
                AccountSettingActivity accountSettingActivity2 = (AccountSettingActivity) baseToolBarActivity;
                accountSettingActivity2.getClass();
                VerificationPwdActivity.Companion.start(accountSettingActivity2, false, true);
                return;
            default:
                AboutActivity aboutActivity = (AboutActivity) baseToolBarActivity;
                aboutActivity.getClass();
                // Only the item's text matters here: str is parsed by BuildEnv.parseEnv and the
                // result is passed to changeEnv along with the activity.
                AccountManager.getInstance().changeEnv(aboutActivity, BuildEnv.parseEnv(str));
                return;
        }
    }
}
