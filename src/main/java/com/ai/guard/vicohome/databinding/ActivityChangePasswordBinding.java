/*
 * View binding for the activity_change_password layout: inflate creates the view tree and bind
 * checks seven required children. These are the three ClearEditText password fields, the
 * forgot-password link and three tip texts. When all are found it wraps the root LinearLayout; the
 * first absent id raises a NullPointerException with that id's name.
 */
package com.ai.guard.vicohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.addxsettings.view.ClearEditText;
import com.mb.eooeies.R;

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityChangePasswordBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so addView alone attaches the root, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in a fixed order with id set before each, so a break keeps the first missing id;
    // if et_old_password is absent, the two new-password checks pass and the error names
    // et_old_password.
    missingId: {
      id = R.id.et_new_password;
      ClearEditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.et_new_password_confirm;
      ClearEditText etNewPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etNewPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.et_old_password;
      ClearEditText etOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (etOldPassword == null) {
        break missingId;
      }

      id = R.id.tv_forgot_password;
      TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tv_new_password_confirm_tips;
      TextView tvNewPasswordConfirmTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPasswordConfirmTips == null) {
        break missingId;
      }

      id = R.id.tv_new_password_tips;
      TextView tvNewPasswordTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPasswordTips == null) {
        break missingId;
      }

      id = R.id.tv_old_password_tips;
      TextView tvOldPasswordTips = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPasswordTips == null) {
        break missingId;
      }

      return new ActivityChangePasswordBinding((LinearLayout) rootView);
    }
    // getResourceName converts the stored numeric id into its package:type/entry form for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
