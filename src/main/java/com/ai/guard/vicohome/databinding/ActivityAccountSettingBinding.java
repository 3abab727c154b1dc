/*
 * View binding for the activity_account_setting layout: inflate creates the view tree and passes
 * it to bind. bind confirms that nine required children exist, from the email and phone fields
 * through the log-out text, and then wraps the root LinearLayout. The children are checked but not
 * stored, so the binding exposes only the root. The first absent id ends the check with a
 * NullPointerException.
 */
package com.ai.guard.vicohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.addxbase.view.CommonSettingItemView;
import com.mb.eooeies.R;

public final class ActivityAccountSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Private, so a binding exists only once bind has found all nine children.
   */
  private ActivityAccountSettingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but never attached by the inflater; attaching
    // happens only through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_account_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before every lookup, so breaking out of this block leaves it at the missing view;
    // if rl_email is absent the five earlier checks pass and the error names rl_email.
    missingId: {
      id = R.id.email_bind;
      TextView emailBind = ViewBindings.findChildViewById(rootView, id);
      if (emailBind == null) {
        break missingId;
      }

      id = R.id.phone_number_bind;
      TextView phoneNumberBind = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberBind == null) {
        break missingId;
      }

      id = R.id.phone_number_item;
      FrameLayout phoneNumberItem = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberItem == null) {
        break missingId;
      }

      id = R.id.rl_change_password;
      CommonSettingItemView rlChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (rlChangePassword == null) {
        break missingId;
      }

      id = R.id.rl_delete_account;
      CommonSettingItemView rlDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlDeleteAccount == null) {
        break missingId;
      }

      id = R.id.rl_email;
      CommonSettingItemView rlEmail = ViewBindings.findChildViewById(rootView, id);
      if (rlEmail == null) {
        break missingId;
      }

      id = R.id.rl_nick_name;
      CommonSettingItemView rlNickName = ViewBindings.findChildViewById(rootView, id);
      if (rlNickName == null) {
        break missingId;
      }

      id = R.id.rl_phone_number;
      CommonSettingItemView rlPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (rlPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_log_out;
      TextView tvLogOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLogOut == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new ActivityAccountSettingBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
