/*
 * Wraps the viewstub_login_password layout, a TextInputLayout root that must contain the login
 * password TextInputEditText. Inflate builds the root and bind checks for the field, returning a
 * binding around the root or throwing with the missing id. The binding stores only the root.
 */
package com.ai.guard.vicohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mb.eooeies.R;

public final class ViewstubLoginPasswordBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  private ViewstubLoginPasswordBinding(@NonNull TextInputLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewstubLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewstubLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as the layout root; addView then attaches it, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.viewstub_login_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewstubLoginPasswordBinding bind(@NonNull View rootView) {
    // Fails if the required password field is missing.
    int id;
    missingId: {
      id = R.id.text_input_edit_text_login_password;
      // This single lookup decides success, so the error names text_input_edit_text_login_password
      // whenever the layout lacks it.
      TextInputEditText textInputEditTextLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextLoginPassword == null) {
        break missingId;
      }

      // The cast requires the root to be a TextInputLayout, otherwise ClassCastException is
      // thrown.
      return new ViewstubLoginPasswordBinding((TextInputLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
