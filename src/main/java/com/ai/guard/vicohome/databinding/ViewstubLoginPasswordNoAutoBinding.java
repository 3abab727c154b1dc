/*
 * Wraps the viewstub_login_password_no_auto layout, a TextInputLayout root that must contain the
 * login password field. Inflate produces the root and bind verifies the field before wrapping the
 * root, or throws naming the missing id. Only the root is kept.
 */
package com.ai.guard.vicohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.mb.eooeies.R;

public final class ViewstubLoginPasswordNoAutoBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  private ViewstubLoginPasswordNoAutoBinding(@NonNull TextInputLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewstubLoginPasswordNoAutoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewstubLoginPasswordNoAutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root is inflated unattached and added by hand, so bind gets the layout root; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.viewstub_login_password_no_auto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewstubLoginPasswordNoAutoBinding bind(@NonNull View rootView) {
    // Fails if the required password field is missing.
    int id;
    missingId: {
      id = R.id.text_input_edit_text_login_password;
      // The local is typed as EditText, so the found view need only be an EditText, unlike the
      // TextInputEditText lookups in the other password bindings.
      EditText textInputEditTextLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextLoginPassword == null) {
        break missingId;
      }

      // The root must be a TextInputLayout, or the cast throws ClassCastException.
      return new ViewstubLoginPasswordNoAutoBinding((TextInputLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
