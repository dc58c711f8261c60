/*
 * Wraps the layout_sleep_analyzing layout, whose LinearLayout root has no bound children. The
 * one-argument inflate passes a null parent and no attach. The full inflate creates the view
 * detached, optionally adds it, and calls bind to cast the root into the binding.
 */
package com.bp.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R;

public final class LayoutSleepAnalyzingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutSleepAnalyzingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSleepAnalyzingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSleepAnalyzingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attachToRoot is false. addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.layout_sleep_analyzing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSleepAnalyzingBinding bind(@NonNull View rootView) {
    // No child lookups are made. A root of another type throws ClassCastException.
    return new LayoutSleepAnalyzingBinding((LinearLayout) rootView);
  }
}
