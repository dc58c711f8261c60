/*
 * Binds the layout_native_22_placeholder layout, whose root is a ConstraintSpringButton. After
 * inflate or a direct call, bind looks up iv_bg, placeholderAd and rl_ad in that order. The
 * placeholderAd view is also handed to the nested
 * LayoutNativeAdPlaceholderNoBgIconWhiteSmallBinding before rl_ad is checked. The holder keeps
 * only the root.
 */
package com.bp.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.project.baseres.widget.ConstraintSpringButton;

import strings.StringDecoder;

public final class LayoutNative22PlaceholderBinding implements ViewBinding {
  @NonNull
  public final ConstraintSpringButton rootView;

  public LayoutNative22PlaceholderBinding(@NonNull ConstraintSpringButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNative22PlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNative22PlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation; attaching is left to
    // the addView call below.
    View root = inflater.inflate(R.layout.layout_native_22_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNative22PlaceholderBinding bind(@NonNull View rootView) {
    // Casting first means a root of the wrong class throws ClassCastException before any child is
    // checked.
    ConstraintSpringButton root = (ConstraintSpringButton) rootView;
    // Each required child is checked in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.iv_bg;
      ShapeableImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.placeholderAd;
      // Looked up as a plain View because it is passed on to the nested binding rather than used
      // as a particular class here.
      View placeholderAd = ViewBindings.findChildViewById(rootView, id);
      if (placeholderAd == null) {
        break missingId;
      }
      // Runs before the rl_ad check, so whatever the nested bind throws surfaces ahead of a
      // missing rl_ad.
      LayoutNativeAdPlaceholderNoBgIconWhiteSmallBinding binding_placeholderAd = LayoutNativeAdPlaceholderNoBgIconWhiteSmallBinding.bind(placeholderAd);

      id = R.id.rl_ad;
      RelativeLayout rlAd = ViewBindings.findChildViewById(rootView, id);
      if (rlAd == null) {
        break missingId;
      }

      return new LayoutNative22PlaceholderBinding(root);
    }
    // Example: if placeholderAd is absent, id equals R.id.placeholderAd at the break and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
