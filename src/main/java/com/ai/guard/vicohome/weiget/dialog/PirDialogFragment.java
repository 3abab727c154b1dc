/*
 * Hosts PirDialog in a DialogFragment. handlerIntent stores the intent, and onCreateDialog builds
 * the dialog and passes that intent on, so handlerIntent must come before creation for the bean to
 * arrive. The fragment dismisses itself whenever it pauses.
 */
package com.ai.guard.vicohome.weiget.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.belvovia.common.utils.DensityUtils;
import com.belvovia.common.utils.LogUtils;

public class PirDialogFragment extends DialogFragment {
    private Intent pendingIntent;

    public int getCurrentDialogHeight() {
        // Without a dialog, it reports the same 130.3dp value that PirDialog gives when hidden.
        PirDialog dialog = (PirDialog) getDialog();
        if (null != dialog) {
            return dialog.getCurrentHeight();
        } else {
            return DensityUtils.dp2px(130.3f);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        PirDialog pirDialog = new PirDialog(requireActivity());
        pirDialog.handlerIntent(pendingIntent);
        return pirDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        LogUtils.d("PirDialogFragment", "OnPause");
        super.onPause();
        // Dismissing here means the notification does not outlive its host being paused.
        dismiss();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    public void handlerIntent(Intent intent) {
        this.pendingIntent = intent;
    }
}
