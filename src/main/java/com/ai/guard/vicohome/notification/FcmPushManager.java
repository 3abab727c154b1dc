/*
 * Registers and unregisters the device with Firebase Cloud Messaging on top of A4xPushBaseManager,
 * through one instance created when the class loads. registerInternal asks FirebaseMessaging for a
 * token and hands the result to a TokenCompleteListener in mode 0, which stores it in the
 * inherited bindAccount field and may send it on to the server. unRegisterInternal deletes the
 * token and hands the result to the same listener type in mode 1, which only logs. Both modes read
 * bindAccount, so the listener and this class share it.
 */
package com.ai.guard.vicohome.notification;

import androidx.annotation.NonNull;

import com.belvovia.common.utils.LogUtils;
import com.belvovia.common.utils.ThreadPools;
import com.ai.addxbase.CommandRunnable;
import com.ai.guard.vicohome.push.A4xPushBaseManager;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.messaging.FirebaseMessaging;

public final class FcmPushManager extends A4xPushBaseManager {
    private static FcmPushManager INSTANCE = new FcmPushManager();
    public static final int DEFAULT_MODE = 0;

    private FcmPushManager() {
        ThreadPools.cachedPool.execute(new CommandRunnable(13));
    }

    @Override // com.ai.guard.vicohome.push.A4xPushBaseManager
    public void registerInternal() {
        super.registerInternal();
        LogUtils.d("A4xPushManager_FCM", "registerInternal--FCMManager");
        try {
            // getToken is asynchronous, and the complete listener also runs when the task fails.
            // So onRegisterError for a failed fetch comes from TokenCompleteListener, and the
            // failure listener below only logs.
            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(new TokenCompleteListener(this, 0))
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception exc) {
                            LogUtils.e("A4xPushManager_FCM", "getInstanceId onFailure :", exc);
                            exc.getMessage();
                            int defaultMode = FcmPushManager.DEFAULT_MODE;
                        }
                    });
        } catch (Exception e) {
            LogUtils.e("A4xPushManager_FCM", "please check google service and login");
            e.getMessage();
            onRegisterError();
        }
    }

    @Override // com.ai.guard.vicohome.push.A4xPushBaseManager
    public void unRegisterInternal() {
        LogUtils.d("A4xPushManager_FCM", "delete account:" + this.bindAccount);
        FirebaseMessaging.getInstance().deleteToken().addOnCompleteListener(new TokenCompleteListener(this, 1));
    }

    public static FcmPushManager getInstance() {
        return INSTANCE;
    }

    @Override // com.ai.guard.vicohome.push.A4xPushBaseManager
    public String getPushType() {
        // The base class receives this fixed code as this manager's push type.
        return "101";
    }

    /**
     * Left empty, so a badge reset does nothing for this push type.
     */
    @Override // com.ai.guard.vicohome.push.A4xPushBaseManager
    public void resetBadgeNum() {
    }

    @Override // com.ai.guard.vicohome.push.A4xPushBaseManager
    public String getBindAccount() {
        // Null until a token fetch has completed successfully.
        return this.bindAccount;
    }
}
