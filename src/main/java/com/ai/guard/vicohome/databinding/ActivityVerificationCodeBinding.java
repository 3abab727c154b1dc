/*
 * Wraps the inflated activity_verification_code layout in a ViewBinding whose root must be a
 * LinearLayout. Both inflate methods end in bind, which checks that six child IDs exist before
 * building the object. Only the root is kept; the checked children are not stored.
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

public final class ActivityVerificationCodeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ActivityVerificationCodeBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ActivityVerificationCodeBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block works as an early exit: a failed lookup breaks out with id still
        // holding the ID that was not found, so the code after the block reports exactly that one.
        missingId: {
            id = R.id.et_verification_code;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.receiver_code;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.seed_verify_code;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.tv_code_valid_tips;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.tv_resent;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.verification_code_tips_title;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            return new ActivityVerificationCodeBinding((LinearLayout) rootView);
        }
        // Only the first missing ID in check order is reported, turned into its full resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so the call returns the new root, not the parent; attaching
        // is done by hand below.
        View root = inflater.inflate(R.layout.activity_verification_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
