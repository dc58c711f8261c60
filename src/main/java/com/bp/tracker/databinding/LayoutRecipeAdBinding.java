/*
 * Binds the layout_recipe_ad layout: a FrameLayout root containing a ConstraintLayout, ad_layout,
 * and a FrameLayout, ad_view. The inflate overloads create the view detached, add it to the parent
 * on request, and call bind. bind looks up the two children in order and returns a binding only if
 * both exist. Otherwise it throws with the resource name of the failing id.
 */
package com.bp.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R;

import strings.StringDecoder;

public final class LayoutRecipeAdBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot, unlike the two public child fields.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout adLayout;

  @NonNull
  public final FrameLayout adView;

  public LayoutRecipeAdBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout adLayout,
      @NonNull FrameLayout adView) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.adView = adView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecipeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecipeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation lets the parent supply layout params while the branch below controls
    // attachment.
    View root = inflater.inflate(R.layout.layout_recipe_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecipeAdBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Breaking out bypasses the return, so the throw after this block is reached only on a missing
    // child.
    missingId: {
      id = R.id.ad_layout;
      ConstraintLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.ad_view;
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // Reached only with both children found. A root that is not a FrameLayout throws
      // ClassCastException.
      return new LayoutRecipeAdBinding((FrameLayout) rootView, adLayout, adView);
    }
    // Example: if ad_layout is found but ad_view is missing, id holds R.id.ad_view, and that name
    // is appended to the StringDecoder prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
