/*
 * Passes the result of an activity launched from the feedback dialog to
 * GiveAMarkHelper.onMediaPicked, along with the dialog, activity and item list captured at
 * construction.
 */
package app.animation.listeners;

import android.app.Dialog;

import com.belvovia.common.ActivityLauncher;
import com.ai.addxbase.mvvm.BaseActivity;
import com.ai.guard.vicohome.GiveAMarkHelper;

import java.util.ArrayList;

public final class DialogCallbackHandler implements ActivityLauncher.DialogCallback {
    public final ArrayList items;
    public final Dialog dialog;
    public final BaseActivity activity;

    public DialogCallbackHandler(Dialog dialog, BaseActivity activity, ArrayList items) {
        this.items = items;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onCallback(ActivityLauncher.Result2 result) {
        // The helper takes items first, unlike this constructor's order.
        GiveAMarkHelper.onMediaPicked(items, dialog, activity, result);
    }
}
