/*
 * Uses the same binding pattern for the register-node layout, whose root is a LinearLayout:
 * inflate delegates to bind, which requires the arrow image and the node text view and throws
 * NullPointerException naming the first one absent.
 */
package com.ai.addxbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.addxbase.R;

public final class ViewIncludeRegisterNodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewIncludeRegisterNodeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIncludeRegisterNodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIncludeRegisterNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent true with a null parent fails at addView, so callers that attach must
    // pass a parent.
    View root = inflater.inflate(R.layout.view_include_register_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIncludeRegisterNodeBinding bind(@NonNull View rootView) {
    int id;
    // Checks run arrow first, then the text view, and id is reassigned before each lookup so the
    // message reports whichever is missing first; if both are absent it reports image_arrow.
    missingId: {
      id = R.id.image_arrow;
      ImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageArrow == null) {
        break missingId;
      }

      id = R.id.text_input_edit_text_node;
      TextView textInputEditTextNode = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextNode == null) {
        break missingId;
      }

      return new ViewIncludeRegisterNodeBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
