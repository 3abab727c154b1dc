/*
 * A DialogFragment that hosts PirCallDialog: handlerIntent stores the intent, onCreateDialog
 * passes it to the new dialog, and the fragment dismisses itself when paused.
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

public class PirCallDialogFragment extends DialogFragment {
    private Intent intent;


    public int getCurrentDialogHeight(){

        // Returns 130.3dp when no dialog exists, the same fallback as PirCallDialog.
        PirCallDialog pirCallDialog = (PirCallDialog) getDialog();
        if(pirCallDialog != null){
            return pirCallDialog.getCurrentHeight();
        }
        return DensityUtils.dp2px(130.3f);

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        PirCallDialog pirCallDialog = new PirCallDialog(requireActivity());
        pirCallDialog.handlerIntent(intent);
        return pirCallDialog;
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onPause() {
        LogUtils.d("PirCallDialogFragment","OnPause");
        super.onPause();
        // The alert does not survive the host being paused.
        dismiss();
    }

    public void handlerIntent(Intent intent) {
        this.intent = intent;

    }
}
