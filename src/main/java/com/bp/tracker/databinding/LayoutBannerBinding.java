/*
 * Binds the layout_banner layout: a FrameLayout root holding a FrameLayout, banner_container, and
 * a plain View, banner_placeholder. Both inflate overloads lead to bind, which sets id before each
 * lookup and leaves the labeled block on the first null result. Only when both children are found
 * does bind return a binding. Otherwise it throws with the failing id's resource name.
 */
package com.bp.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R;

import strings.StringDecoder;

public final class LayoutBannerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final View bannerPlaceholder;

  public LayoutBannerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bannerContainer, @NonNull View bannerPlaceholder) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.bannerPlaceholder = bannerPlaceholder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching is left to attachToParent.
    View root = inflater.inflate(R.layout.layout_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // A break skips the return inside, so the statements after this block run only when a child is
    // missing.
    missingId: {
      id = R.id.banner_container;
      // The lookup's generic return type is inferred from the FrameLayout variable, so a view of
      // another type under this id fails the cast at this assignment.
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.banner_placeholder;
      View bannerPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (bannerPlaceholder == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a different root type throws ClassCastException here.
      return new LayoutBannerBinding((FrameLayout) rootView, bannerContainer, bannerPlaceholder);
    }
    // Example: if banner_container exists but banner_placeholder does not, id still holds
    // R.id.banner_placeholder. getResourceName returns its full package:type/entry name, which
    // becomes the exception's suffix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
