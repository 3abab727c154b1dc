/*
 * Full-screen loading dialog with an optional message line. setTitle sets the message text, and
 * show uses the showMessage flag to decide whether that line is visible.
 */
package com.ai.guard.vicohome.weiget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belvovia.common.ui.BaseDialog;
import com.mb.eooeies.R;

public class LoadingDialog extends BaseDialog {

    private TextView messageView;
    private CharSequence titleText;
    private boolean showMessage;

    public LoadingDialog(@NonNull Context context) {
        super(context);
    }

    public LoadingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        messageView = findViewById(R.id.progress_dialog_msg);
    }

    @Override
    public void setTitle(CharSequence title) {
        this.titleText = title;
        if (TextUtils.isEmpty(title))
            showMessage = false;
        messageView.setText(titleText);
    }

    @Override
    public void setTitle(int titleId) {
        setTitle(getContext().getString(titleId));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_dialog_loading;
    }

    public void setIsShowMessage(boolean showMessage) {
        this.showMessage = showMessage;
    }

    @Override
    public void show() {
        if (showMessage)
            messageView.setVisibility(View.VISIBLE);
        else
            messageView.setVisibility(View.GONE);
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public boolean isFullDialog() {
        return true;
    }
}
