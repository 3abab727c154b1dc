/*
 * Binds the seek bar layout by inflating it or taking an existing root, checking that five
 * required child views exist, and wrapping the root in a binding that exposes only that root. Both
 * inflate overloads end in bind, so the same checks run whichever entry point a caller uses. A
 * missing child stops construction with an exception instead of producing a partial binding.
 */
package com.ai.addxbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.addxbase.R;

public final class SeekbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private SeekbarBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeekbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout params for the
    // root. Attaching then happens through addView, so callers must pass a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.seekbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeekbarBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so after a break id holds the first missing view
    // in check order and the message names it. When all five are found, the cast needs the root to
    // be a RelativeLayout or it throws ClassCastException.
    missingId: {
      id = R.id.ll_ring_seekbar;
      LinearLayout llRingSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (llRingSeekbar == null) {
        break missingId;
      }

      id = R.id.seek_bar_relative_layout_seek_bar;
      SeekBar seekBarRelativeLayoutSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBarRelativeLayoutSeekBar == null) {
        break missingId;
      }

      id = R.id.seek_bar_relative_left_icon;
      AppCompatImageView seekBarRelativeLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (seekBarRelativeLeftIcon == null) {
        break missingId;
      }

      id = R.id.seek_bar_relative_left_title;
      TextView seekBarRelativeLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (seekBarRelativeLeftTitle == null) {
        break missingId;
      }

      id = R.id.seek_bar_relative_right_title;
      TextView seekBarRelativeRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (seekBarRelativeRightTitle == null) {
        break missingId;
      }

      return new SeekbarBinding((RelativeLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
