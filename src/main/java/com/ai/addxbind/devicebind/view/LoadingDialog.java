/*
 * Shows a loading dialog whose message line appears only when the show flag is set. The flag is
 * applied to the line's visibility just before the dialog is displayed, so a flag change made
 * while it is showing takes effect only on the next show.
 */
package com.ai.addxbind.devicebind.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belvovia.common.ui.BaseDialog;
import com.ai.addxbind.R;

public class LoadingDialog extends BaseDialog {

    private CharSequence title;
    private TextView messageView;
    private boolean isShowMessage;

    public LoadingDialog(@NonNull Context context) {
        super(context);
    }

    public LoadingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);

    }

    @Override
    public void setTitle(int messageId) {
        setTitle(getContext().getString(messageId));
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
        // Empty or null text turns the line off, but non-empty text never turns it back on; only
        // setIsShowMessage(true) does that.
        if (TextUtils.isEmpty(title)) {
            isShowMessage = false;
        }
        // messageView is assigned in initView, so a title can be set only after that has run.
        messageView.setText(this.title);
    }

    @Override
    public void show() {
        if (isShowMessage) {
            messageView.setVisibility(View.VISIBLE);
        } else {
            messageView.setVisibility(View.GONE);
        }
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_dialog_loading;
    }

    @Override
    public void initView() {
        messageView = findViewById(R.id.progress_dialog_msg);
    }

    @Override
    public void initListener() {

    }

    @Override
    public boolean isFullDialog() {
        return true;
    }

    public void setIsShowMessage(boolean isShow) {
        isShowMessage = isShow;
    }

}
