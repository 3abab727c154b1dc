/*
 * Binds the alexa_relation_dialog layout, whose root must be a LinearLayout, after checking that
 * four child IDs exist; the binding exposes only that root.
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

public final class AlexaRelationDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private AlexaRelationDialogBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static AlexaRelationDialogBinding bind(@NonNull View rootView) {
        int id;
        // The first ID whose lookup returns null is left in id when the block is exited, and only
        // that one appears in the exception.
        missingId: {
            id = R.id.choose_wifi_desc;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.choose_wifi_title;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.close;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.help;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            // The cast is only reached once all four checks pass; a root of another view type
            // throws ClassCastException.
            return new AlexaRelationDialogBinding((LinearLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AlexaRelationDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument form with a null parent and no attach, so the root
        // comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlexaRelationDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.alexa_relation_dialog, parent, false);
        if (attachToParent) {
            // Attaching is done after inflation rather than by the inflater, so the inflater
            // returns the root instead of the parent.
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
