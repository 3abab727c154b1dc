/*
 * Binds the dialog_jumpto_ap_devicelist layout, whose root must be a LinearLayout, after checking
 * that its two child IDs, tv_btn_ok and tv_connected_todevice, exist; the binding holds only the
 * root.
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

public final class DialogJumptoApDevicelistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogJumptoApDevicelistBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static DialogJumptoApDevicelistBinding bind(@NonNull View rootView) {
    int id;
    // If tv_btn_ok is missing, the block exits before tv_connected_todevice is looked up, so only
    // the first missing ID is reported.
    missingId: {
      id = R.id.tv_btn_ok;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.tv_connected_todevice;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      return new DialogJumptoApDevicelistBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogJumptoApDevicelistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJumptoApDevicelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_jumpto_ap_devicelist, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since attachToParent true calls addView on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    // The same view that bind received and cast.
    return rootView;
  }
}
