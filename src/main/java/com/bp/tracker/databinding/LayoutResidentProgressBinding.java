/*
 * Inflates or binds the layout_resident_progress view tree. Its root FrameLayout must contain a
 * CircleScaleView with id scale_view. bind confirms that the child exists and returns a binding
 * that holds only the FrameLayout. If the child is absent, it throws with that id's resource name.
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
import com.bp.tracker.ui.widget.CircleScaleView;

import strings.StringDecoder;

public final class LayoutResidentProgressBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public LayoutResidentProgressBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutResidentProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutResidentProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the FrameLayout root that bind casts. Attaching
    // is done separately, only when requested.
    View root = inflater.inflate(R.layout.layout_resident_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutResidentProgressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // scale_view is the single required child. If it is missing, id still holds R.id.scale_view
    // when the block is left.
    missingId: {
      id = R.id.scale_view;
      CircleScaleView scaleView = ViewBindings.findChildViewById(rootView, id);
      if (scaleView == null) {
        break missingId;
      }

      // This root is cast to FrameLayout, not ConstraintLayout, so the layout's top element must
      // be a FrameLayout.
      return new LayoutResidentProgressBinding((FrameLayout) rootView);
    }
    // The missing id is turned into its resource name and appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
