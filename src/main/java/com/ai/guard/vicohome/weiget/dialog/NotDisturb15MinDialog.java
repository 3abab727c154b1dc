/*
 * Full-screen confirmation dialog with two actions and a do-not-show-again checkbox. Either action
 * records a checked box in PreferenceStore. The left action then closes the dialog, and the right
 * action hands control to the listener from setOnRightClickListener. During view setup it
 * subscribes to an RxBus event that closes it, and dismiss unregisters that subscription.
 */
package com.ai.guard.vicohome.weiget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;

import com.belvovia.common.ui.BaseDialog;
import com.belvovia.common.utils.PreferenceStore;
import com.ai.guard.vicohome.MyApp;
import com.blankj.rxbus.RxBus;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.mb.eooeies.R;

public class NotDisturb15MinDialog extends BaseDialog implements View.OnClickListener{
    private DialogInterface.OnClickListener rightClickListener;

    private MaterialCheckBox notShowCheckBox;
    public NotDisturb15MinDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.not_disturb_15_min_dialog;
    }

    @Override
    public void initListener() {
        findViewById(R.id.tv_left).setOnClickListener(this);
        findViewById(R.id.tv_right).setOnClickListener(this);
        findViewById(R.id.tv_not_show).setOnClickListener(this);
        // Posting EVENT_DISMISS_ACTIVITY_DIALOG from elsewhere in the app closes this dialog.
        RxBus.getDefault().subscribe(this, "EVENT_DISMISS_ACTIVITY_DIALOG", new RxBus.Callback<Object>() {
            @Override
            public void onEvent(Object o) {
                dismiss();
            }
        });
    }

    @Override
    public void initView() {
        notShowCheckBox = findViewById(R.id.cb_not_show);
    }

    public void setOnRightClickListener(DialogInterface.OnClickListener onRightClick){
        rightClickListener = onRightClick;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_left){
            if (notShowCheckBox.isChecked())
                PreferenceStore.getInstance(MyApp.getInstance().getApplicationContext()).put("key_not_show_fast_close_not_distrub", true);
            dismiss();
        } else if (v.getId() == R.id.tv_right){
            if (notShowCheckBox.isChecked())
                PreferenceStore.getInstance(MyApp.getInstance().getApplicationContext()).put("key_not_show_fast_close_not_distrub", true);
            // The right action does not dismiss the dialog. The listener receives this dialog and
            // the view id, and it must close the dialog if needed.
            if (rightClickListener != null)
                rightClickListener.onClick(NotDisturb15MinDialog.this, v.getId());
        } else if (v.getId() == R.id.tv_not_show){
            // Tapping the label toggles the checkbox, so the label acts as part of it.
            notShowCheckBox.setChecked(!notShowCheckBox.isChecked());
        }
    }

    @Override
    public void dismiss() {
        // super.dismiss is wrapped so that an exception there is printed and the RxBus unregister
        // below still runs.
        try{
            super.dismiss();
        }catch (Exception e){
            e.printStackTrace();
        }
        RxBus.getDefault().unregister(this);
    }

    @Override
    public boolean isFullDialog() {
        return true;
    }
}
