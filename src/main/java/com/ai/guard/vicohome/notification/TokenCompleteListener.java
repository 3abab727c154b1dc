/*
 * Completion callback that FcmPushManager uses for both token fetch and token deletion, with mode
 * choosing the branch. On a successful fetch it marks the step REGISTE_COMPLETE, stores the token
 * in the manager's bindAccount, and uploads it unless getOnlyNeedSaveActive is true. A failed
 * fetch or a null result calls onRegisterError instead. Deletion only logs the outcome.
 */
package com.ai.guard.vicohome.notification;

import com.belvovia.common.utils.LogUtils;
import com.ai.guard.vicohome.push.A4xPushBaseManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.Objects;

public final class TokenCompleteListener implements OnCompleteListener {
  /**
   * FcmPushManager passes 0 from registerInternal and 1 from unRegisterInternal.
   */
  public final int mode;
  public final FcmPushManager manager;

  public TokenCompleteListener(FcmPushManager manager, int mode) {
    this.mode = mode;
    this.manager = manager;
  }

  // mode 0 handles the token request, any other mode the token deletion
  @Override
  public final void onComplete(Task task) {
    switch (this.mode) {
      case 0:
        LogUtils.d("A4xPushManager_FCM", "getInstanceId onComplete thread=" + Thread.currentThread());
        // A null result counts as a failure even when the task succeeded, so bindAccount is never
        // set to null here.
        if (!task.isSuccessful() || task.getResult() == null) {
          LogUtils.w("A4xPushManager_FCM", "getInstanceId failed", task.getException());
          this.manager.onRegisterError();
          Objects.toString(task.getException());
          return;
        }
        this.manager.getStep().getAndSet(A4xPushBaseManager.Step.REGISTE_COMPLETE);
        this.manager.bindAccount = (String) task.getResult();
        LogUtils.d("A4xPushManager_FCM", "fcm register is Success token:" + this.manager.bindAccount);
        // When getOnlyNeedSaveActive is true, the token stays local and setPushTokenToServer is
        // skipped.
        if (!this.manager.getOnlyNeedSaveActive()) {
          this.manager.setPushTokenToServer();
        }
        return;
      default:
        // bindAccount is not cleared here, so both log lines show the token as it was before
        // deletion.
        if (task.isSuccessful()) {
          LogUtils.d("A4xPushManager_FCM", "delete account success:" + this.manager.bindAccount);
        } else {
          LogUtils.e("A4xPushManager_FCM", "delete account exception:" + this.manager.bindAccount);
        }
        return;
    }
  }
}
