/*
 * Binds the activity_verification_password layout, whose root must be a LinearLayout, and checks
 * five child IDs before returning a binding that holds only the root. The IDs come from two R
 * classes: content and title from the imported R, and the rest and the layout itself from
 * com.mb.eooeies.R.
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

import zendesk.chat.R;

public final class ActivityVerificationPasswordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ActivityVerificationPasswordBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ActivityVerificationPasswordBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.content;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = com.mb.eooeies.R.id.password;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = com.mb.eooeies.R.id.password_container;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.title;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = com.mb.eooeies.R.id.tv_continue;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed; the cast throws ClassCastException if
            // the root is some other view type.
            return new ActivityVerificationPasswordBinding((LinearLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityVerificationPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent and no attach, so the returned root is detached and gets no layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVerificationPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.mb.eooeies.R.layout.activity_verification_password, parent, false);
        if (attachToParent) {
            // A non-null parent is required when attachToParent is true, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the same view that was passed to bind.
        return rootView;
    }
}
