/*
 * Click handler for ShareSuccessDialog that returns the user to HomeActivity. It posts a
 * REFRESH_DEVICE_LIST event on RxBus, starts HomeActivity only when none is already open, closes
 * every other activity, and then dismisses the dialog.
 */
package com.ai.guard.vicohome.notification;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.ai.guard.vicohome.modules.HomeActivity;
import com.ai.guard.vicohome.utils.Utils;
import com.blankj.rxbus.RxBus;

import dialog.ShareSuccessDialog;

final class HomeNavigateListener implements ShareSuccessDialog.ClickCallback {
  final Activity activity;

  HomeNavigateListener(Activity activity) {
    this.activity = activity;
  }

  @Override // dialog.ShareSuccessDialog.ClickCallback
  public void onClick(View view, Dialog dialog) {
    RxBus.getDefault().post(new Object(), "REFRESH_DEVICE_LIST");
    // Starting HomeActivity only when it is absent avoids stacking a second copy.
    if (!Utils.containsActivity(HomeActivity.class)) {
      Activity activity = this.activity;
      activity.startActivity(new Intent(this.activity, HomeActivity.class));
    }
    // Runs after the start so that the HomeActivity instance is the one kept.
    Utils.finishActivityExcept(HomeActivity.class);
    dialog.dismiss();
  }
}
