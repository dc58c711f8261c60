/*
 * Binds the layout_native_4_1_placeholder layout to a holder whose root is a
 * ConstraintSpringButton. Both inflate overloads inflate without attaching, attach only when
 * asked, and then call bind on the root. bind requires eight child ids, from iv_1 through rl_ad.
 * The children are only checked for presence, so the holder keeps just the root.
 */
package com.bp.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.project.baseres.widget.ConstraintSpringButton;

import strings.StringDecoder;

public final class LayoutNative41PlaceholderBinding implements ViewBinding {
  /**
   * The only stored view; every checked child must be looked up again from here.
   */
  @NonNull
  public final ConstraintSpringButton rootView;

  public LayoutNative41PlaceholderBinding(@NonNull ConstraintSpringButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNative41PlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNative41PlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is not forwarded to the inflater, so the parent only supplies layout params
    // and attaching happens below.
    View root = inflater.inflate(R.layout.layout_native_4_1_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNative41PlaceholderBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of another class throws ClassCastException
    // before any missing child can be reported.
    ConstraintSpringButton root = (ConstraintSpringButton) rootView;
    // Each required child is checked in turn; the first missing one is reported.
    int id;
    // Lookups run in order and a break leaves id at the failing id. Example: with iv_btn missing,
    // iv_1 to iv_4 pass, id is R.id.iv_btn, and the message names it.
    missingId: {
      id = R.id.iv_1;
      AppCompatImageView ivHand = ViewBindings.findChildViewById(rootView, id);
      if (ivHand == null) {
        break missingId;
      }

      id = R.id.iv_2;
      AppCompatImageView ivBubbleYellow = ViewBindings.findChildViewById(rootView, id);
      if (ivBubbleYellow == null) {
        break missingId;
      }

      id = R.id.iv_3;
      AppCompatImageView ivBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn == null) {
        break missingId;
      }

      id = R.id.iv_4;
      AppCompatImageView ivBubblePink = ViewBindings.findChildViewById(rootView, id);
      if (ivBubblePink == null) {
        break missingId;
      }

      id = R.id.iv_btn;
      // iv_btn must be an AppCompatImageView and iv_icon a ShapeableImageView; a view with the
      // right id but another class throws ClassCastException here.
      AppCompatImageView ivDialogBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogBtn == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ShapeableImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.placeholderAd;
      ConstraintLayout placeholderAd = ViewBindings.findChildViewById(rootView, id);
      if (placeholderAd == null) {
        break missingId;
      }

      id = R.id.rl_ad;
      RelativeLayout rlAd = ViewBindings.findChildViewById(rootView, id);
      if (rlAd == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed.
      return new LayoutNative41PlaceholderBinding(root);
    }
    // The exception message ends with the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
