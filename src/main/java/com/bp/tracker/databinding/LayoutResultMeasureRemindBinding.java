/*
 * Inflates or binds the layout_result_measure_remind view tree. It requires an image iv_right, a
 * LinearLayout ll_time and a text view tv_title, checked in that order. Both inflate overloads
 * pass the inflated root to bind. bind either returns a binding holding the root ConstraintLayout
 * and the ll_time container, or throws naming the first child that is missing.
 */
package com.bp.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R;

import strings.StringDecoder;

public final class LayoutResultMeasureRemindBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * ll_time is the only child stored as a field. iv_right and tv_title are verified by bind but
   * not kept.
   */
  @NonNull
  public final LinearLayout llTime;

  public LayoutResultMeasureRemindBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llTime) {
    this.rootView = rootView;
    this.llTime = llTime;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutResultMeasureRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutResultMeasureRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root that bind expects. Attaching,
    // when asked for, happens explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_result_measure_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutResultMeasureRemindBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // iv_right is checked first. So a layout missing both iv_right and ll_time reports iv_right.
    missingId: {
      id = R.id.iv_right;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All three children exist by this point. Only llTime is handed to the constructor, and the
      // root must be a ConstraintLayout for the cast.
      return new LayoutResultMeasureRemindBinding((ConstraintLayout) rootView, llTime);
    }
    // The failed id is resolved to its resource name, which is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
