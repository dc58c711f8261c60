/*
 * Binds an already-inflated view tree to its content_container FrameLayout and to a nested
 * placeholder view that is wrapped by LayoutPlaceholderBinding. The class offers only bind, so
 * callers must inflate or include the layout themselves and pass the root in. bind checks the two
 * children in order and throws with the missing child's resource name if either lookup fails.
 */
package com.bp.tracker.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R;
import strings.StringDecoder;

public final class LayoutExitAppContentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final LayoutPlaceholderBinding placeholderLayout;

  /**
   * Private, so instances are created only by bind after both children are found.
   */
  private LayoutExitAppContentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull LayoutPlaceholderBinding placeholderLayout) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.placeholderLayout = placeholderLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExitAppContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so that the throw after the block can report exactly
      // which one failed.
      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.placeholder_layout;
      View placeholderLayout = ViewBindings.findChildViewById(rootView, id);
      if (placeholderLayout == null) {
        break missingId;
      }
      // The raw View found for placeholder_layout is turned into its own binding, so callers reach
      // the nested layout's children through placeholderLayout.
      LayoutPlaceholderBinding binding_placeholderLayout = LayoutPlaceholderBinding.bind(placeholderLayout);

      return new LayoutExitAppContentBinding((FrameLayout) rootView, contentContainer, binding_placeholderLayout);
    }
    // Example: if content_container is present but placeholder_layout is not, id still equals
    // R.id.placeholder_layout, and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
