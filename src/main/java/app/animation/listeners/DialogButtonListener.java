/*
 * Sends a click in a feedback dialog to one of three helper actions, chosen by actionType, and
 * passes along the dialog, activity and item list given at construction.
 */
package app.animation.listeners;

import android.app.Dialog;
import android.view.View;

import com.ai.addxbase.mvvm.BaseActivity;
import com.ai.addxbase.view.dialog.CustomLayoutDialog;
import com.ai.guard.vicohome.GiveAMarkHelper;

import java.util.ArrayList;

public final class DialogButtonListener implements View.OnClickListener {
    public final int actionType;
    public final BaseActivity activity;
    public final Dialog dialog;
    public final ArrayList items;


    public DialogButtonListener(BaseActivity activity, CustomLayoutDialog dialog, ArrayList items, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
        this.dialog = dialog;
        this.items = items;
    }

    /**
     * dialog comes first here. actionType is fixed at 2, which takes the submit branch.
     */
    public DialogButtonListener(CustomLayoutDialog dialog, BaseActivity activity, ArrayList items) {
        this.actionType = 2;
        this.activity = activity;
        this.items = items;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // 0 opens the picker and 1 picks media. Any other value, such as the 2 set by the
        // three-argument constructor, submits the feedback.
        switch (actionType) {
            default:
                GiveAMarkHelper.submitFeedback(dialog, activity, items);
                break;
            case 0:
                GiveAMarkHelper.openPicker(dialog, activity, items);
                break;
            case 1:
                GiveAMarkHelper.pickMedia(dialog, activity, items);
                break;
        }
    }
}
