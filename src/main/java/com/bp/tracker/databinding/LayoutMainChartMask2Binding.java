/*
 * Wraps the layout_main_chart_mask2 layout, whose ConstraintLayout root carries no bound children.
 * getRoot is final and typed as View, while the public rootView field keeps the ConstraintLayout
 * type. Both inflate overloads end in bind, which only casts the root.
 */
package com.bp.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R;

public final class LayoutMainChartMask2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutMainChartMask2Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Callers needing ConstraintLayout methods use the rootView field, because this method returns
    // View.
    return rootView;
  }

  @NonNull
  public static LayoutMainChartMask2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainChartMask2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation lets the parent provide layout params. The branch below decides whether
    // the view is actually added.
    View root = inflater.inflate(R.layout.layout_main_chart_mask2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainChartMask2Binding bind(@NonNull View rootView) {
    // This binding makes no null or child checks. A wrong root type raises ClassCastException.
    return new LayoutMainChartMask2Binding((ConstraintLayout) rootView);
  }
}
