/*
 * Full-screen permission prompt laid out from common_permission_dialog. initView binds the views
 * and makes the dialog non-cancelable, and initListener routes the cancel text, cancel icon and
 * confirm text to onClick. The chained setters write straight into the bound views, so they only
 * work after initView has run. onClick calls the optional cancel or confirm listener first and
 * then dismisses. Cancel always dismisses, while confirm dismisses only while dismissAfterConfirm
 * is true.
 */
package com.ai.addxbase.permission;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.belvovia.common.app.BaseDialog;
import com.ai.addxbase.R;

public class PermissionDialog extends BaseDialog implements View.OnClickListener {
    /*--View--*/
    public TextView cancelTextView;
    public TextView confirmTextView;
    public TextView titleTextView;
    public TextView messageTextView;
    public ImageView cancelIcon;
    public ImageView guideImageBg;
    public ViewGroup guideDescGroup;
    public TextView guideDescText;
    public ImageView guideIcon;
    /**
     * Either listener may stay null; the button then only dismisses, or for confirm does nothing
     * when dismissAfterConfirm is false.
     */
    public View.OnClickListener cancelListener;
    public View.OnClickListener confirmListener;
    /**
     * When false, confirm leaves the dialog showing and the caller has to dismiss it.
     */
    public boolean dismissAfterConfirm = true;
    /**
     * Uses views bound in initView, so it must run after initView or these calls hit null.
     */
    @Override
    public void initListener() {
        cancelTextView.setOnClickListener(this);
        confirmTextView.setOnClickListener(this);
        cancelIcon.setOnClickListener(this);
    }

    public PermissionDialog(@NonNull Context context) {
        super(context);
    }

    public PermissionDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }
    @Override
    public boolean isFullDialog() {
        return true;
    }

    @Override
    public void initView() {
        confirmTextView = findViewById(R.id.tv_confirm);
        cancelTextView  = findViewById(R.id.tv_cancel);
        titleTextView   = findViewById(R.id.tv_title);
        messageTextView = findViewById(R.id.tv_message);
        cancelIcon      = findViewById(R.id.iv_cancel);
        guideImageBg    = findViewById(R.id.iv_permission_guide_bg);
        guideDescGroup  = findViewById(R.id.rl_guide_desc);
        guideDescText   = findViewById(R.id.tv_guide_desc);
        guideIcon       = findViewById(R.id.iv_guide_icon);
        // A back press cannot close the dialog, so the cancel and confirm controls are the way
        // out.
        setCancelable(false);
    }

    public TextView getCancelTextView() {
        return cancelTextView;
    }

    public TextView getConfirmTextView() {
        return confirmTextView;
    }

    public TextView getMessageTextView() {
        return messageTextView;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.common_permission_dialog;
    }

    public PermissionDialog setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public PermissionDialog setCancelText(String cancelText) {
        cancelTextView.setText(cancelText);
        return this;
    }

    public PermissionDialog setCancelTextColor(int color) {
        cancelTextView.setTextColor(color);
        return this;
    }

    public PermissionDialog setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    public PermissionDialog setConfirmText(String confirmText) {
        confirmTextView.setText(confirmText);
        return this;
    }

    public PermissionDialog setConfirmTextColor(int color) {
        confirmTextView.setTextColor(color);
        return this;
    }

    public void setDismissAfterConfirm(boolean dismissAfterConfirm) {
        this.dismissAfterConfirm = dismissAfterConfirm;
    }

    /**
     * A resource id of 0 means none and keeps the current text.
     */
    public PermissionDialog setGuideDesc(@StringRes int res) {
        if (res != 0) {
            guideDescText.setText(res);
        }
        return this;
    }

    public PermissionDialog setGuideDescGroupVisible(boolean visible) {
        guideDescGroup.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * A resource id of 0 keeps the current icon; unlike setGuideImageBg, which passes any id
     * straight on.
     */
    public PermissionDialog setGuideIcon(@DrawableRes int res) {
        if (res != 0) {
            guideIcon.setImageResource(res);
        }
        return this;
    }

    public PermissionDialog setGuideImageBg(@DrawableRes int resId) {
        guideImageBg.setImageResource(resId);
        return this;
    }

    /**
     * Switches between two footers: showing the guide background hides the cancel icon and shows
     * the cancel text, and hiding it does the reverse.
     */
    public PermissionDialog setGuideImageBgVisible(boolean visible) {
        if (visible) {
            cancelIcon.setVisibility(View.GONE);
            guideImageBg.setVisibility(View.VISIBLE);
            cancelTextView.setVisibility(View.VISIBLE);
        } else {
            cancelIcon.setVisibility(View.VISIBLE);
            guideImageBg.setVisibility(View.GONE);
            cancelTextView.setVisibility(View.GONE);
        }
        return this;
    }

    public PermissionDialog setMessageText(String messageText) {
        messageTextView.setText(messageText);
        return this;
    }

    public PermissionDialog setMessageTextColor(int color) {
        messageTextView.setTextColor(color);
        return this;
    }

    /**
     * Writes into the custom title view rather than the window title, and never hides it.
     */
    @Override
    public void setTitle(int resId) {
        titleTextView.setText(resId);
    }

    /**
     * An empty or null title hides the view, but a later non-empty title does not show it again.
     */
    public PermissionDialog setTitleText(String titleText) {
        titleTextView.setText(titleText);
        if (TextUtils.isEmpty(titleText)) {
            titleTextView.setVisibility(View.GONE);
        }
        return this;
    }

    public PermissionDialog setTitleTextColor(int color) {
        titleTextView.setTextColor(color);
        return this;
    }

    /**
     * Resolves the id through the dialog's context, then behaves like setCancelText(String).
     */
    public PermissionDialog setCancelText(@StringRes int res) {
        cancelTextView.setText(getContext().getString(res));
        return this;
    }

    public PermissionDialog setConfirmText(@StringRes int res) {
        confirmTextView.setText(getContext().getString(res));
        return this;
    }

    public PermissionDialog setMessageText(@StringRes int res) {
        messageTextView.setText(getContext().getString(res));
        return this;
    }

    /**
     * Unlike setTitleText(String), this form never hides the title view, even for an empty string.
     */
    public PermissionDialog setTitleText(@StringRes int res) {
        titleTextView.setText(getContext().getString(res));
        return this;
    }

    /**
     * The listener runs while the dialog is still showing; clicks from any other view id are
     * ignored.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel || id == R.id.iv_cancel) {
            if (cancelListener != null) {
                cancelListener.onClick(v);
            }
            // Runs whether or not a cancel listener is set.
            dismiss();
        } else if (id == R.id.tv_confirm) {
            if (confirmListener != null) {
                confirmListener.onClick(v);
            }
            if (dismissAfterConfirm) {
                dismiss();
            }
        }
    }
}
