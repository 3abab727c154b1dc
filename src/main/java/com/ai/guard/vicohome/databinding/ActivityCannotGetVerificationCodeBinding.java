/*
 * View binding for the activity_cannot_get_verification_code layout, whose only required child is
 * the verification_code_tips text. inflate builds the layout and calls bind. bind wraps the root
 * LinearLayout once that child is found, and otherwise throws a NullPointerException naming it.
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

import com.mb.eooeies.R;

public final class ActivityCannotGetVerificationCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityCannotGetVerificationCodeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCannotGetVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCannotGetVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but not attached by the inflater; addView attaches
    // the root afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_cannot_get_verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCannotGetVerificationCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.verification_code_tips;
      TextView verificationCodeTips = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeTips == null) {
        break missingId;
      }

      // The tips view is found only as a check and is not stored; the binding keeps the root,
      // which must be a LinearLayout for this cast.
      return new ActivityCannotGetVerificationCodeBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
