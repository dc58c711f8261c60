/*
 * Binds the layout_no_network layout: a ConstraintLayout root with an ImageView, iv_no_network,
 * and two TextViews, tv_message and tv_retry. Both inflate overloads end in bind, which looks up
 * the three children in order, setting id before each lookup. It leaves the labeled block at the
 * first null. When all three are found it returns the binding. Otherwise it throws with the
 * resource name of the id that failed.
 */
package com.bp.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R;

import strings.StringDecoder;

public final class LayoutNoNetworkBinding implements ViewBinding {
  /**
   * Private, and reachable only through getRoot, while the child views are public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNoNetwork;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvRetry;

  public LayoutNoNetworkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNoNetwork,
      @NonNull TextView tvMessage,
      @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.ivNoNetwork = ivNoNetwork;
    this.tvMessage = tvMessage;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attachment depends on attachToParent below.
    View root = inflater.inflate(R.layout.layout_no_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoNetworkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // A break skips the return, so the lines after this block execute only when a child is
    // missing.
    missingId: {
      id = R.id.iv_no_network;
      // The generic lookup is typed by the ImageView variable, so a view of a different class
      // under this id fails the cast here.
      ImageView ivNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (ivNoNetwork == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      // Reached with all three children non-null. The root cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new LayoutNoNetworkBinding((ConstraintLayout) rootView, ivNoNetwork, tvMessage, tvRetry);
    }
    // Example: if iv_no_network and tv_message exist but tv_retry does not, id still equals
    // R.id.tv_retry, and its full resource name is appended to the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
