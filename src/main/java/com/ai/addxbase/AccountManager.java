/*
 * Keeps the signed-in user's login info in memory and in a preference entry, and answers account
 * questions such as user id, node, tracker token and login state from it. Writes go through
 * updateInfo and clearInfo, which hold the instance lock and raise writingCache while they change
 * both copies. getInfo reloads the stored JSON when the memory copy is empty, and the getters
 * reach the data through getUser and getInfo. updateNodeInfo saves server-sent URLs and support
 * settings, and changeEnv switches environment and wipes the login.
 */
package com.ai.addxbase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belvovia.common.utils.LogUtils;
import com.belvovia.common.utils.PreferenceStore;
import com.ai.addx.model.LoginInfoBean;
import com.ai.addx.model.UserBean;
import com.ai.addx.model.response.NodeUrlResponse;
import com.ai.addxbase.contentprovider.MyApp;
import com.ai.addxbase.init.BuildEnv;
import com.ai.addxnet.AddxNetPrefs;
import com.ai.addxnet.ApiClient;
import com.alibaba.fastjson.JSON;
import app.prefs.AppSettings;
import util.ToastUtils;

public final class AccountManager {

    /**
     * In-memory copy of the stored login info; null means it was never loaded, was cleared, or
     * nothing is stored, and getInfo then reads the preference again.
     */
    private LoginInfoBean cachedLoginInfo;
    /**
     * True only while a thread is inside the locked write block of clearInfo or updateInfo;
     * logCacheReadState reads it without the lock to decide whether a reader must wait.
     */
    private boolean writingCache;
    private static AccountManager instance = new AccountManager();

    private AccountManager() {
    }


    public void changeEnv(Context context, BuildEnv buildEnv) {
        try {
            String targetUrl = "";
            // For the four listed environments targetUrl stays non-null, so the URL and
            // environment name are saved, the login is cleared and a CommandRunnable with argument
            // 0 is posted to the main thread for 2000 ms later; any other environment, or an
            // exception on the way, only shows a failure toast.
            switch (buildEnv) {
                case PROD:
                case STAGING:
                case TEST:
                case PRE:
                    break;
                default:
                    targetUrl = null;
                    break;
            }
            if (targetUrl != null) {
                LogUtils.d("AccountManager", "changeEnv targetUrl:" + targetUrl);
                AddxNetPrefs.getInstance(context).setBaseUrl(targetUrl);
                AddxNetPrefs.getInstance(context).setTestEnv(buildEnv.toString());
                // Clearing removes both the memory copy and the stored login, so isLogin reports
                // false afterwards.
                getInstance().clearInfo();
                ToastUtils.showShort("change success,exit app soon");
                new Handler(Looper.getMainLooper()).postDelayed(new CommandRunnable(0), 2000);
            } else {
                ToastUtils.showShort("change failed");
            }
        } catch (Exception e) {
            ToastUtils.showShort("change failed ,exception");
        }
    }


    public static AccountManager getInstance() {
        return instance;
    }

    /**
     * After this returns, getInfo finds no stored JSON and returns null until updateInfo runs
     * again.
     */
    public void clearInfo() {
        LogUtils.i("AccountManager", String.format("thread %s need clear cache", Thread.currentThread().getName()));
        synchronized (this) {
            LogUtils.i("AccountManager", String.format("thread %s is  clearing cache", Thread.currentThread().getName()));
            // The flag is raised and lowered inside the lock, so a reader that sees it set blocks
            // in logCacheReadState until this block ends.
            writingCache = true;
            cachedLoginInfo = null;
            PreferenceStore.getInstance(MyApp.getInstance()).remove("key_user_login_info");
            writingCache = false;
            LogUtils.d("AccountManager", "clear info over");
        }
    }

    @Nullable
    public synchronized LoginInfoBean getInfo() {
        // Lazily loads and caches the stored JSON. Returns null when nothing is stored. This
        // method runs under the instance lock.
        logCacheReadState();
        if (cachedLoginInfo == null) {
            String jsonStr = PreferenceStore.getInstance(MyApp.getInstance()).getString("key_user_login_info");
            if (jsonStr == null) {
                return null;
            }
            cachedLoginInfo = JSON.parseObject(jsonStr, LoginInfoBean.class);
        }
        return cachedLoginInfo;
    }

    /**
     * When no write is running it returns at once; otherwise entering the empty synchronized block
     * blocks until the writer releases the instance lock. Called from getInfo, which already holds
     * the lock, the monitor is simply re-entered.
     */
    private void logCacheReadState() {
        if (!writingCache) {
            LogUtils.i("AccountManager", String.format("thread %s read cache directly", Thread.currentThread().getName()));
        } else {
            LogUtils.i("AccountManager", String.format("thread %s need read cache", Thread.currentThread().getName()));
            // waits until a running cache update has finished
            synchronized (this) {
                LogUtils.i("AccountManager", String.format("thread %s is reading cache", Thread.currentThread().getName()));
            }
        }
    }

    /**
     * An empty string, not null, stands for no stored user; getTrackerToken follows the same rule.
     */
    public String getNode() {
        logCacheReadState();
        UserBean userBean = getUser();
        if (userBean == null) {
            return "";
        }
        return userBean.getNode();
    }


    /**
     * Joins user id, a fixed platform code, build environment and service node with "@",
     * lowercasing the code and node name; with no user stored the id part is -1, so the string
     * starts with "-1@".
     */
    public String getSdkUserIdWithEnvNode() {
        String buildEnv = BaseSdk.getInstance().getBuildEnv();
        int userId = AccountManager.getInstance().getUserId();
        String serviceNode = NodeUrlType.getServiceNode(MyApp.getInstance()).name();
        String platform_code = "eooeies";
        LogUtils.d("AccountManager", userId + "@" + platform_code.toLowerCase() + "@" + buildEnv + "@" + serviceNode.toLowerCase());
        return userId + "@" + platform_code.toLowerCase() + "@" + buildEnv + "@" + serviceNode.toLowerCase();
    }

    public String getTrackerToken() {
        logCacheReadState();
        UserBean userBean = getUser();
        if (userBean == null) {
            return "";
        }
        return userBean.getTrackerToken();
    }


    @Nullable
    public UserBean getUser() {
        logCacheReadState();
        LoginInfoBean loginInfoBean = getInfo();
        if (loginInfoBean == null) {
            return null;
        }
        return loginInfoBean.getUser();
    }

    /**
     * -1 is the sentinel for no stored login or no user in it; VideoSharePreManager builds its
     * keys with this value.
     */
    public int getUserId() {
        logCacheReadState();
        UserBean userBean = getUser();
        if (userBean == null) {
            return -1;
        }
        return userBean.getId();
    }

    /**
     * Logged in means stored info exists, its state equals 1 and it holds a user; state 1 with a
     * null user, or state 0 with a user, both give false.
     */
    public boolean isLogin() {
        LoginInfoBean loginBean = getInfo();
        boolean isLogin = false;
        if (loginBean == null) {
            LogUtils.d("AccountManager", "isLogin=false,loginBean=null");
        } else {
            isLogin = loginBean.getState() == 1 && loginBean.getUser() != null;
            if (loginBean.getUser() != null) {
                LogUtils.d("AccountManager", "isLogin=" + isLogin + ",login state=" + loginBean.getState() + ",user=" + loginBean.getUser().getAccount());
            } else {
                LogUtils.d("AccountManager", "isLogin=" + isLogin + ",login state=" + loginBean.getState() + ",user=null");
            }
        }
        return isLogin;
    }

    public void updateInfo(@NonNull LoginInfoBean loginInfoBean) {
        if (loginInfoBean == null) {
            throw new NullPointerException("update a null LoginInfoBean to cache");
        }
        LogUtils.i("AccountManager", String.format("updateInfo state:%s", loginInfoBean.getState()));
        LogUtils.i("AccountManager", String.format("thread %s need update cache", Thread.currentThread().getName()));
        // Memory copy and stored JSON change inside one locked block, so getInfo, which takes the
        // same lock, sees either the old pair or the new one.
        synchronized (this) {
            writingCache = true;
            LogUtils.i("AccountManager", String.format("thread %s is updating cache", Thread.currentThread().getName()));
            cachedLoginInfo = loginInfoBean;
            PreferenceStore.getInstance(MyApp.getInstance()).put("key_user_login_info", JSON.toJSONString(cachedLoginInfo));
            writingCache = false;
            LogUtils.d("AccountManager", "updateInfo over: state=" + loginInfoBean.getState() + " user=" + (loginInfoBean.getUser() != null ? loginInfoBean.getUser().getAccount() : null));
            // With a user present, its token goes to ApiClient, the live player is initialised and
            // the account listener gets the user id, all still under the lock, so a listener that
            // reads this manager from another thread waits until this block ends.
            if (loginInfoBean.getUser() != null) {
                ApiClient.getInstance().setmToken(loginInfoBean.getUser().getToken().getToken());
                BaseSdk.getInstance().initLivePlayer();
                BaseSdk.getInstance().getAccountChangeListener().onLoginSuccess(loginInfoBean.getUser().getId());
            }
        }
    }

    /**
     * Acts only when the result code is 0 and data is present; any other response leaves every
     * setting untouched.
     */
    public void updateNodeInfo(Context context, NodeUrlResponse nodeUrlResponse) {
        if (nodeUrlResponse.getResult() == 0) {
            if (nodeUrlResponse.data != null) {
                // A missing or empty Zendesk host, app id or client id is stored as an empty
                // string rather than null.
                String zendeskUrl = "";
                if (!TextUtils.isEmpty(nodeUrlResponse.data.getZendeskHost())) {
                    zendeskUrl = nodeUrlResponse.data.getZendeskHost();
                }
                String appId = "";
                if (!TextUtils.isEmpty(nodeUrlResponse.data.getAppId())) {
                    appId = nodeUrlResponse.data.getAppId();
                }
                String clientId = "";
                if (!TextUtils.isEmpty(nodeUrlResponse.data.getClientId())) {
                    clientId = nodeUrlResponse.data.getClientId();
                }
                LogUtils.d("AccountManager", "save url %s  ,  appId  %s  ,  clientId  %s", zendeskUrl, appId, clientId);
                AppSettings.AppPrefs.getInstance(context).setZendeskInfo(zendeskUrl, appId, clientId);
                // The base URL is replaced only by a non-empty value that starts with "http" and
                // differs from the current one; a value equal to the current URL, or one starting
                // with another scheme, is ignored.
                if (!TextUtils.isEmpty(nodeUrlResponse.data.getNodeUrl()) && nodeUrlResponse.data.getNodeUrl().startsWith("http") && !AddxNetPrefs.getInstance(context).getBaseUrl().equals(nodeUrlResponse.data.getNodeUrl())) {
                    AddxNetPrefs.getInstance(MyApp.getInstance()).setBaseUrl(nodeUrlResponse.data.getNodeUrl());
                }
                if (!TextUtils.isEmpty(nodeUrlResponse.data.getTrackUrl())) {
                    AddxNetPrefs.getInstance(MyApp.getInstance()).setTrackUrl(nodeUrlResponse.data.getTrackUrl());
                    // A new track URL always sets the namespace to "prod".
                    AddxNetPrefs.getInstance(MyApp.getInstance()).setTrackNameSpace("prod");
                }
                // Stamped on every successful response with data, even when no URL changed.
                AddxNetPrefs.getInstance(context).setLastUpdateTime(System.currentTimeMillis());
            }
        }
    }


    /**
     * Replaces the user inside the existing login info and stores it again through updateInfo,
     * which also refreshes the API token and notifies the listener; with no stored login info the
     * user is dropped after an error log.
     */
    public void updateUser(@NonNull UserBean userBean) {
        if (userBean == null) {
            throw new NullPointerException("update a null user to cache");
        }
        LogUtils.i("AccountManager", String.format("updateUser userId:%s", userBean.getId()));
        LoginInfoBean loginInfoBean = getInfo();
        if (loginInfoBean == null) {
            LogUtils.e("AccountManager", "update user while sp cache has no login info ,please check ");
            return;
        }
        loginInfoBean.setUser(userBean);
        updateInfo(loginInfoBean);
    }

    // The SDK's context, handler and settings, as part of the code asks the account manager for
    // them: each call goes to the single BaseSdk.

    public Context getmContext() {
        return BaseSdk.getInstance().getmContext();
    }

    public Handler getmApplicationHandler() {
        return BaseSdk.getInstance().getmApplicationHandler();
    }

    public boolean getmIsThrid() {
        return BaseSdk.getInstance().getmIsThrid();
    }

    public String getmTenantId() {
        return BaseSdk.getInstance().getmTenantId();
    }

    public boolean isWeakSuportVideoMagicPix() {
        return BaseSdk.getInstance().isWeakSuportVideoMagicPix();
    }

    public AccountStateListener getAccountChangeListener() {
        return BaseSdk.getInstance().getAccountChangeListener();
    }

    public CancelableAction updateLanguage(String lang, ResultListener<Object> listener) {
        return BaseSdk.getInstance().updateLanguage(lang, listener);
    }
}
