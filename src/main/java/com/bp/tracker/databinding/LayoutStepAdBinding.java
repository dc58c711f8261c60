/*
 * Binds an already-inflated view tree with a FrameLayout root to three children: an ad_container
 * FrameLayout and two plain Views, loading_view and fallback_view. There is no inflate method, so
 * callers must inflate or include the layout and pass its root to bind. bind checks the children
 * in that order, remembers the id of the current lookup, and throws with that id's resource name
 * at the first one missing.
 */
package com.bp.tracker.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R;

import strings.StringDecoder;

public final class LayoutStepAdBinding implements ViewBinding {
  /**
   * Private, and reachable only through getRoot, while the three children are public.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final View loadingView;

  @NonNull
  public final View fallbackView;

  public LayoutStepAdBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull View loadingView, @NonNull View fallbackView) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.loadingView = loadingView;
    this.fallbackView = fallbackView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStepAdBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Any break skips the return, so the statements after this block run only when a lookup
    // returned null.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.fallback_view;
      View fallbackView = ViewBindings.findChildViewById(rootView, id);
      if (fallbackView == null) {
        break missingId;
      }

      // Reached only when all three children exist. The root must be a FrameLayout, or the cast
      // throws ClassCastException.
      return new LayoutStepAdBinding((FrameLayout) rootView, adContainer, loadingView, fallbackView);
    }
    // Example: if ad_container and loading_view are present but fallback_view is not, id equals
    // R.id.fallback_view, and its full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
