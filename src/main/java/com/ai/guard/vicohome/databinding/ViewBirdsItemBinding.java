/*
 * Wraps the view_birds_item layout, whose RelativeLayout root holds three item blocks. Each block
 * has an image, name, new, time and visit text views and a flexbox bottom row. Both inflate
 * overloads lead into bind, which checks every required child in a fixed order. It then either
 * returns a binding around the root or throws with the first absent id. The binding keeps only the
 * root view, so the child lookups in bind act as a presence check.
 */
package com.ai.guard.vicohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.mb.eooeies.R;

public final class ViewBirdsItemBinding implements ViewBinding {
  /**
   * Set once by the constructor and returned unchanged by getRoot; the cast in bind makes it the
   * layout's RelativeLayout root.
   */
  @NonNull
  private final RelativeLayout rootView;

  private ViewBirdsItemBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBirdsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view with no parent, so the root is left detached and gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBirdsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, so inflate returns the layout root instead
    // of the parent while the parent still supplies layout params; a true attachToParent needs a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.view_birds_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBirdsItemBinding bind(@NonNull View rootView) {
    // Fails on the first required child view that is missing.
    int id;
    // The labeled block lets each failed lookup break out with id still holding the id that
    // failed; falling through to the return means all twenty-one children were found.
    missingId: {
      id = R.id.bird_first_bottom;
      // Lookups run in alphabetical id order, so the reported id is the first missing one in that
      // order, not in layout order.
      FlexboxLayout birdFirstBottom = ViewBindings.findChildViewById(rootView, id);
      if (birdFirstBottom == null) {
        break missingId;
      }

      id = R.id.bird_first_image;
      ImageView birdFirstImage = ViewBindings.findChildViewById(rootView, id);
      if (birdFirstImage == null) {
        break missingId;
      }

      id = R.id.bird_first_name;
      TextView birdFirstName = ViewBindings.findChildViewById(rootView, id);
      if (birdFirstName == null) {
        break missingId;
      }

      id = R.id.bird_first_new;
      TextView birdFirstNew = ViewBindings.findChildViewById(rootView, id);
      if (birdFirstNew == null) {
        break missingId;
      }

      id = R.id.bird_first_time;
      TextView birdFirstTime = ViewBindings.findChildViewById(rootView, id);
      if (birdFirstTime == null) {
        break missingId;
      }

      id = R.id.bird_first_visit;
      TextView birdFirstVisit = ViewBindings.findChildViewById(rootView, id);
      if (birdFirstVisit == null) {
        break missingId;
      }

      id = R.id.bird_item_first;
      RelativeLayout birdItemFirst = ViewBindings.findChildViewById(rootView, id);
      if (birdItemFirst == null) {
        break missingId;
      }

      id = R.id.bird_item_second;
      RelativeLayout birdItemSecond = ViewBindings.findChildViewById(rootView, id);
      if (birdItemSecond == null) {
        break missingId;
      }

      id = R.id.bird_item_third;
      RelativeLayout birdItemThird = ViewBindings.findChildViewById(rootView, id);
      if (birdItemThird == null) {
        break missingId;
      }

      id = R.id.bird_second_bottom;
      FlexboxLayout birdSecondBottom = ViewBindings.findChildViewById(rootView, id);
      if (birdSecondBottom == null) {
        break missingId;
      }

      id = R.id.bird_second_image;
      ImageView birdSecondImage = ViewBindings.findChildViewById(rootView, id);
      if (birdSecondImage == null) {
        break missingId;
      }

      id = R.id.bird_second_name;
      TextView birdSecondName = ViewBindings.findChildViewById(rootView, id);
      if (birdSecondName == null) {
        break missingId;
      }

      id = R.id.bird_second_new;
      TextView birdSecondNew = ViewBindings.findChildViewById(rootView, id);
      if (birdSecondNew == null) {
        break missingId;
      }

      id = R.id.bird_second_time;
      TextView birdSecondTime = ViewBindings.findChildViewById(rootView, id);
      if (birdSecondTime == null) {
        break missingId;
      }

      id = R.id.bird_second_visit;
      TextView birdSecondVisit = ViewBindings.findChildViewById(rootView, id);
      if (birdSecondVisit == null) {
        break missingId;
      }

      id = R.id.bird_third_bottom;
      FlexboxLayout birdThirdBottom = ViewBindings.findChildViewById(rootView, id);
      if (birdThirdBottom == null) {
        break missingId;
      }

      id = R.id.bird_third_image;
      ImageView birdThirdImage = ViewBindings.findChildViewById(rootView, id);
      if (birdThirdImage == null) {
        break missingId;
      }

      id = R.id.bird_third_name;
      TextView birdThirdName = ViewBindings.findChildViewById(rootView, id);
      if (birdThirdName == null) {
        break missingId;
      }

      id = R.id.bird_third_new;
      TextView birdThirdNew = ViewBindings.findChildViewById(rootView, id);
      if (birdThirdNew == null) {
        break missingId;
      }

      id = R.id.bird_third_time;
      TextView birdThirdTime = ViewBindings.findChildViewById(rootView, id);
      if (birdThirdTime == null) {
        break missingId;
      }

      id = R.id.bird_third_visit;
      TextView birdThirdVisit = ViewBindings.findChildViewById(rootView, id);
      if (birdThirdVisit == null) {
        break missingId;
      }

      // The cast assumes the passed view is the layout's RelativeLayout root; any other view type
      // raises ClassCastException here.
      return new ViewBirdsItemBinding((RelativeLayout) rootView);
    }
    // Reached only through a break, and later ids are never checked. getResourceName gives the
    // full package:type/entry name, so a missing bird_first_image yields a message ending in
    // id/bird_first_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
