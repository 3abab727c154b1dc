/*
 * Full-screen loading dialog whose layout holds one message text view, which initView looks up.
 * Whether the message appears is decided when show runs, from the showMessage flag. setTitle
 * stores the text and clears the flag for empty text but never sets it, so the message is enabled
 * only through setIsShowMessage.
 */
package com.base.resmodule.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belvovia.common.ui.BaseDialog;
import com.base.resmodule.R;

public class LoadingDialog extends BaseDialog {
    private TextView messageView;
    private CharSequence title;
    /**
     * False by default, so the message stays hidden unless setIsShowMessage(true) is called.
     */
    private boolean showMessage;

    public LoadingDialog(@NonNull Context context) {
        super(context);
    }

    public LoadingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void setTitle(int titleId) {
        // Resolves the string resource through the dialog's context and passes it to the
        // CharSequence overload.
        setTitle(getContext().getString(titleId));
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
        // A null or empty title turns the message off, so the next show hides the text view.
        if (TextUtils.isEmpty(title)) {
            showMessage = false;
        }
        // Requires initView to have run first, since messageView is only assigned there.
        messageView.setText(this.title);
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

    @Override
    public void show() {
        // Visibility is applied here, so changing the flag while the dialog is showing only takes
        // effect on the next show.
        if (showMessage) {
            messageView.setVisibility(View.VISIBLE);
        } else {
            messageView.setVisibility(View.GONE);
        }
        super.show();
    }

    public void setIsShowMessage(boolean isShowMessage) {
        this.showMessage = isShowMessage;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

}
