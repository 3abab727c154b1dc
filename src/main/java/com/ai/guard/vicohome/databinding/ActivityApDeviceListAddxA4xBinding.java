/*
 * View binding for the activity_ap_device_list_addx_a4x layout, which has a single required child,
 * the CustomerRecycleView with id recycle_view_device. inflate builds the layout and calls bind.
 * bind checks for that view and wraps the root LinearLayout, or throws a NullPointerException
 * naming the id.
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

import com.ai.guard.vicohome.weiget.view.CustomerRecycleView;
import com.mb.eooeies.R;

public final class ActivityApDeviceListAddxA4xBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityApDeviceListAddxA4xBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApDeviceListAddxA4xBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApDeviceListAddxA4xBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; with attachToParent true, addView attaches
    // the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ap_device_list_addx_a4x, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApDeviceListAddxA4xBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.recycle_view_device;
      CustomerRecycleView recycleViewDevice = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewDevice == null) {
        break missingId;
      }

      // The recycler view is found only as a check; the binding keeps just the root, cast to
      // LinearLayout.
      return new ActivityApDeviceListAddxA4xBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
