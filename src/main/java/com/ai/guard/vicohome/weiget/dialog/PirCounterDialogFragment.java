/*
 * Hosts PirCounterDialog in a fragment and passes intents to it whether they arrive before or
 * after the dialog is created. It also closes the dialog whenever the fragment pauses.
 */
package com.ai.guard.vicohome.weiget.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public class PirCounterDialogFragment extends DialogFragment {
	/**
	 * Kept so that onCreateDialog can apply an intent that arrived before the dialog existed.
	 */
	private Intent intent;

	public void handlerIntent(Intent intent) {
		this.intent = intent;
		// getDialog is null until the dialog is created, and then only the cached intent is used.
		PirCounterDialog dialog = (PirCounterDialog)getDialog();
		if(dialog!=null){
			dialog.handlerIntent(intent);
		}
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
		PirCounterDialog pirCounterDialog = new PirCounterDialog(requireContext());
		if(intent!=null){
			pirCounterDialog.handlerIntent(intent);
		}
		return pirCounterDialog;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Closes the banner each time the host pauses.
		this.dismiss();
	}
}
