/*
 * Loading dialog with a spinning icon, a message and a close icon. initView binds the views and
 * starts the R.anim.loading animation on the icon. initListener wires the close icon so that a tap
 * cancels the dialog.
 */
package com.ai.guard.vicohome.weiget.dialog;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.belvovia.common.ui.BaseDialog;
import com.mb.eooeies.R;

public class ShareLoadingDialog extends BaseDialog {
    private ImageView loadingIcon;
    private ImageView closeIcon;
    private TextView contentText;

    public ShareLoadingDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_loading;
    }

    @Override
    public void initListener() {
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel is used rather than dismiss, so any OnCancelListener the caller has set
                // runs before the dialog is dismissed.
                ShareLoadingDialog.this.cancel();
            }
        });
    }

    @Override
    public void initView() {
        closeIcon = findViewById(R.id.iv_close);
        contentText = findViewById(R.id.tv_content);
        loadingIcon = findViewById(R.id.pb_loading);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.loading);
        // The animation starts as soon as the views are bound, so it runs the whole time the
        // dialog is shown.
        loadingIcon.startAnimation(animation);
    }

    @Override
    public boolean isFullDialog() {
        return false;
    }

    /**
     * contentText is null until initView has run, so calling this before then throws
     * NullPointerException.
     */
    public void setLoadingContent(@StringRes int id) {
        contentText.setText(id);
    }
}
