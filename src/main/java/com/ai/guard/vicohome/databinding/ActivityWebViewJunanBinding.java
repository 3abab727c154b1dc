/*
 * Binds the activity_web_view_junan layout to a ViewBinding rooted at a LinearLayout, after first
 * confirming that five child IDs are present. Whether the view is inflated here or handed to bind,
 * construction happens only in bind, and the result holds only the root view.
 */
package com.ai.guard.vicohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.eooeies.R;

public final class ActivityWebViewJunanBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ActivityWebViewJunanBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ActivityWebViewJunanBinding bind(@NonNull View rootView) {
        int id;
        // A failing check breaks out of this block with id left at the missing ID. The checks run
        // in order, so a later missing view is not reported while an earlier one is missing.
        missingId: {
            id = R.id.iv_error_icon;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.ll_error_container;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.ll_error_retry;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.tv_error_tips;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.webview_;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            return new ActivityWebViewJunanBinding((LinearLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityWebViewJunanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebViewJunanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here; adding the root to it happens
        // in the next step.
        View root = inflater.inflate(R.layout.activity_web_view_junan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Failures in bind reach the caller of inflate as a NullPointerException or a
        // ClassCastException.
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
