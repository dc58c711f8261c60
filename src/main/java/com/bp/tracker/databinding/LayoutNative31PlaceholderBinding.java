/*
 * Binds the layout_native_31_placeholder layout, whose root is a ConstraintSpringButton. bind
 * checks cl_ad, iv_bg, placeholderAd and rl_ad in that order and gives placeholderAd to the nested
 * LayoutNativeAdPlaceholderNoBgIconWhiteBinding. The holder keeps only the root. Both inflate
 * overloads produce the tree and then go through bind.
 */
package com.bp.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.project.baseres.widget.ConstraintSpringButton;

import strings.StringDecoder;

public final class LayoutNative31PlaceholderBinding implements ViewBinding {
  @NonNull
  public final ConstraintSpringButton rootView;

  public LayoutNative31PlaceholderBinding(@NonNull ConstraintSpringButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNative31PlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNative31PlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by the addView call below.
    View root = inflater.inflate(R.layout.layout_native_31_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNative31PlaceholderBinding bind(@NonNull View rootView) {
    // Each required child is checked in turn; the first missing one is reported.
    int id;
    // The block exits either by returning the holder or by a break that leaves id set to the first
    // id not found.
    missingId: {
      id = R.id.cl_ad;
      ConstraintLayout clAd = ViewBindings.findChildViewById(rootView, id);
      if (clAd == null) {
        break missingId;
      }
      // Cast after the cl_ad check: a missing cl_ad is reported as a missing view, but a wrong
      // root class fails here before iv_bg is looked up.
      ConstraintSpringButton root = (ConstraintSpringButton) rootView;

      id = R.id.iv_bg;
      ShapeableImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.placeholderAd;
      View placeholderAd = ViewBindings.findChildViewById(rootView, id);
      if (placeholderAd == null) {
        break missingId;
      }
      // The nested bind runs before rl_ad is checked, so any exception it throws comes before a
      // missing rl_ad.
      LayoutNativeAdPlaceholderNoBgIconWhiteBinding binding_placeholderAd = LayoutNativeAdPlaceholderNoBgIconWhiteBinding.bind(placeholderAd);

      id = R.id.rl_ad;
      RelativeLayout rlAd = ViewBindings.findChildViewById(rootView, id);
      if (rlAd == null) {
        break missingId;
      }

      return new LayoutNative31PlaceholderBinding(root);
    }
    // Example: with iv_bg absent, id is R.id.iv_bg at the break and the message ends with its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
