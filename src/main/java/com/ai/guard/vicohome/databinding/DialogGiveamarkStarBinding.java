/*
 * Binds the dialog_giveamark_star layout to a ViewBinding rooted at a FrameLayout. Both inflate
 * paths lead to bind, which confirms that twenty-three child IDs exist, in a fixed order, before
 * constructing the binding. The first ID found missing aborts the whole bind with a
 * NullPointerException naming it. Only the root is stored, so the binding exposes none of the
 * checked children.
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

public final class DialogGiveamarkStarBinding implements ViewBinding {
  /**
   * The root passed to bind, held for getRoot; no child views are kept.
   */
  @NonNull
  private final FrameLayout rootView;

  private DialogGiveamarkStarBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static DialogGiveamarkStarBinding bind(@NonNull View rootView) {
    int id;
    // The checks run alphabetically by ID name, and id always holds the last ID tried, so breaking
    // out of this block leaves it at the one that failed.
    missingId: {
      id = R.id.choose_battery;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.choose_live;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.choose_motion;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.choose_other;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.choose_wifi_setup;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.feedback_cancel;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.feedback_page;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.feedback_submit;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.iv_star1;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.iv_star2;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // If iv_star3 is absent, the checks stop here after iv_star1 and iv_star2 pass. The message
      // then names iv_star3 even if iv_star4 and iv_star5 are absent too.
      id = R.id.iv_star3;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.iv_star4;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.iv_star5;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.ll_star_container;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.loading_page;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.normal_page;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.pic_add_item;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.pic_container;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.pic_normal;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.remark_text;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.tv_nocommit;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // All twenty-three lookups succeeded; the cast throws ClassCastException if the root is not
      // a FrameLayout.
      return new DialogGiveamarkStarBinding((FrameLayout) rootView);
    }
    // getResourceName gives the full resource name of the missing ID, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogGiveamarkStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiveamarkStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes the inflater return the inflated root; parent, if any, only supplies its
    // layout params.
    View root = inflater.inflate(R.layout.dialog_giveamark_star, parent, false);
    if (attachToParent) {
      // A non-null parent is needed whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    // Returns the view given to bind, the FrameLayout checked there.
    return rootView;
  }
}
