/*
 * Binds the dialog_giveamark_picture_item layout, whose root must be a FrameLayout, after checking
 * that its single picture child exists.
 */
package com.ai.guard.vicohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.eooeies.R;

public final class DialogGiveamarkPictureItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private DialogGiveamarkPictureItemBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static DialogGiveamarkPictureItemBinding bind(@NonNull View rootView) {
    // With only one ID to check there is no labeled block: a missing picture view throws right
    // away, with its resource name in the message.
    int id = R.id.picture;
    if (ViewBindings.findChildViewById(rootView, id) == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root is not a FrameLayout.
    return new DialogGiveamarkPictureItemBinding((FrameLayout) rootView);
  }

  @NonNull
  public static DialogGiveamarkPictureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiveamarkPictureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root itself is returned; it is added to parent below only when
    // asked.
    View root = inflater.inflate(R.layout.dialog_giveamark_picture_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
