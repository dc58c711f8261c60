/*
 * Wraps the layout_native_ad_placeholder_no_bg_icon_white layout, whose FrameLayout root has no
 * bound children. There is only the three-argument inflate. It inflates detached, adds the view to
 * the parent when attachToParent is true, and calls bind, which casts the root into the binding.
 */
package com.bp.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R;

public final class LayoutNativeAdPlaceholderNoBgIconWhiteBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public LayoutNativeAdPlaceholderNoBgIconWhiteBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNativeAdPlaceholderNoBgIconWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the parent's layout params and defers attaching to the check below.
    View root = inflater.inflate(R.layout.layout_native_ad_placeholder_no_bg_icon_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNativeAdPlaceholderNoBgIconWhiteBinding bind(@NonNull View rootView) {
    // The only check is the cast. A root other than FrameLayout throws ClassCastException.
    return new LayoutNativeAdPlaceholderNoBgIconWhiteBinding((FrameLayout) rootView);
  }
}
