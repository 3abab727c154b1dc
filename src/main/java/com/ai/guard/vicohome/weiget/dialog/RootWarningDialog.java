/*
 * Non-cancelable two-button warning dialog that takes no action of its own. Each button tap is
 * passed to the DialogInterface.OnClickListener given through setOnClickListener, along with this
 * dialog. Both buttons share onClick, so the receiver has to tell them apart itself.
 */
package com.ai.guard.vicohome.weiget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belvovia.common.ui.BaseDialog;
import com.mb.eooeies.R;

/**
 * The dialog for showing the root warning.
 * @see #show()
 */
public class RootWarningDialog extends BaseDialog implements View.OnClickListener {
    private DialogInterface.OnClickListener clickListener;

    private TextView leftButton;
    private TextView rightButton;

    public RootWarningDialog(@NonNull Context context) {
        super(context);
    }

    public RootWarningDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_root_warning;
    }

    @Override
    public void initListener() {
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
    }

    @Override
    public void initView() {
        // Because the dialog is not cancelable, only the caller's listener can close it, by
        // calling dismiss on the DialogInterface it receives.
        setCancelable(false);
        leftButton = findViewById(R.id.tv_left);
        rightButton = findViewById(R.id.tv_right);
    }

    @Override
    public boolean isFullDialog() {
        return false;
    }

    public void setOnClickListener(DialogInterface.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View v) {
        // Taps made before a listener is set are dropped, and the dialog stays open.
        if(clickListener != null) {
            // The which argument here is the tapped view's id (R.id.tv_left or R.id.tv_right), not
            // a DialogInterface.BUTTON_* constant, so the listener has to compare it against those
            // ids.
            clickListener.onClick(this, v.getId());
        }
    }
}
