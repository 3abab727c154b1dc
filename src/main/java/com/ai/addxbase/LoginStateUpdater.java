/*
 * Records a successful login: it gives AccountManager a LoginInfoBean with state 1 and the user,
 * then saves the account in AddxNetPrefs.
 */
package com.ai.addxbase;

import android.content.Context;

import com.ai.addx.model.LoginInfoBean;
import com.ai.addx.model.UserBean;
import com.ai.addxnet.AddxNetPrefs;

public final class LoginStateUpdater {
    public static void onLoginSuccessSetInfo(Context context, String account, UserBean userBean) {
        LoginInfoBean loginInfoBean = new LoginInfoBean();
        loginInfoBean.setState(1);
        loginInfoBean.setUser(userBean);
        AccountManager.getInstance().updateInfo(loginInfoBean);
        AddxNetPrefs.getInstance(context).setAccount(account);
    }
}
