/*
 * Wraps the viewstub_login_password_auto layout, a TextInputLayout root that must contain the
 * login password TextInputEditText. Inflate creates the root and passes it to bind. Bind confirms
 * the edit text exists before returning a binding that holds only that root.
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

public final class ViewstubLoginPasswordAutoBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  private ViewstubLoginPasswordAutoBinding(@NonNull TextInputLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewstubLoginPasswordAutoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewstubLoginPasswordAutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so bind receives the layout root, not the parent; a true
    // attachToParent with a null parent fails on addView.
    View root = inflater.inflate(R.layout.viewstub_login_password_auto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewstubLoginPasswordAutoBinding bind(@NonNull View rootView) {
    // Fails if the required password field is missing.
    int id;
    missingId: {
      id = R.id.text_input_edit_text_login_password;
      // Only this one id is checked, so a missing field throws at once with that id's full
      // resource name, such as one ending in id/text_input_edit_text_login_password.
      TextInputEditText textInputEditTextLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextLoginPassword == null) {
        break missingId;
      }

      // A root that is not a TextInputLayout fails here with ClassCastException.
      return new ViewstubLoginPasswordAutoBinding((TextInputLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
