/*
 * Inflates or binds the layout_placeholder view, whose root is itself an AppCompatImageView with
 * no children to look up. bind therefore checks only that it was given a view, then wraps it.
 */
package com.bp.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R;

import strings.StringDecoder;

public final class LayoutPlaceholderBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView rootView;

  public LayoutPlaceholderBinding(@NonNull AppCompatImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the image view itself. If attachToParent is true, it
    // is added to a parent that must then be non-null.
    View root = inflater.inflate(R.layout.layout_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlaceholderBinding bind(@NonNull View rootView) {
    // With no child ids to verify, a null rootView is the only failure bind tests for. It throws
    // before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode("", ""));
    }

    // The view passed in must be an AppCompatImageView, or the cast throws ClassCastException.
    return new LayoutPlaceholderBinding((AppCompatImageView) rootView);
  }
}
