/*
 * Wraps the layout_native_ad_placeholder_no_bg_icon_white_small layout, a FrameLayout root with no
 * bound children. Only the three-argument inflate exists. It inflates detached, optionally adds
 * the view to the parent, and passes it to bind, which casts the root and constructs the binding.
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

public final class LayoutNativeAdPlaceholderNoBgIconWhiteSmallBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public LayoutNativeAdPlaceholderNoBgIconWhiteSmallBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNativeAdPlaceholderNoBgIconWhiteSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent shapes layout params but the view is added only through
    // addView below.
    View root = inflater.inflate(R.layout.layout_native_ad_placeholder_no_bg_icon_white_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNativeAdPlaceholderNoBgIconWhiteSmallBinding bind(@NonNull View rootView) {
    // A root that is not a FrameLayout fails this cast with ClassCastException.
    return new LayoutNativeAdPlaceholderNoBgIconWhiteSmallBinding((FrameLayout) rootView);
  }
}
