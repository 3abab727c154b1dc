/*
 * Shows a one-button notice whose title, message and button are filled in through chained setters,
 * each returning the dialog. The views come from dialog_notification and are looked up in
 * initView, so every setter needs initView to have run first, since the fields are null before
 * then. The title becomes visible only when setTitleText is called.
 */
package com.ai.addxbase.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.belvovia.common.ui.BaseDialog;
import com.ai.addxbase.R;

public class NotificationDialog extends BaseDialog {
    private TextView confirmView;
    private TextView messageView;
    private TextView titleView;

    public NotificationDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_notification;
    }

    @Override
    public void initView() {
        confirmView = findViewById(R.id.tv_confirm);
        titleView = findViewById(R.id.tv_title);
        messageView = findViewById(R.id.tv_message);
    }

    /**
     * Attaches nothing here; the button gets a click handler only through
     * setOnButtonClickedListener.
     */
    @Override
    public void initListener() {

    }

    public NotificationDialog setTitleText(@StringRes int stringRes) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(stringRes);
        return this;
    }

    public NotificationDialog setMessage(@StringRes int stringRes) {
        messageView.setText(stringRes);
        return this;
    }

    public NotificationDialog setMessage(String message) {
        messageView.setText(message);
        return this;
    }

    public NotificationDialog setBtnText(@StringRes int stringRes) {
        confirmView.setText(stringRes);
        return this;
    }

    public NotificationDialog setBtnBackground(@DrawableRes int backgroundRes) {
        confirmView.setBackgroundResource(backgroundRes);
        return this;
    }

    @Override
    public boolean isFullDialog() {
        return false;
    }


    /**
     * Replaces any earlier listener on the confirm button; nothing in this class dismisses the
     * dialog on click.
     */
    public NotificationDialog setOnButtonClickedListener(View.OnClickListener listener) {
        confirmView.setOnClickListener(listener);
        return this;
    }
}
