/*
 * Wraps the heart-rate guide layout so callers get typed views instead of searching by id. Both
 * inflate overloads end in bind, which can also be called on a view that is already inflated. bind
 * resolves every child once and fills the fields, so later code reads the fields only.
 */
package com.bp.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R;
import com.project.baseres.widget.BoldTextView;

import strings.StringDecoder;

public final class ActivityHeartRateGuidBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvKnow;

  @NonNull
  public final BoldTextView tvTitle;

  /**
   * Stores the views exactly as given. bind is the path that takes all of them from one inflated
   * tree.
   */
  public ActivityHeartRateGuidBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvKnow, @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.tvKnow = tvKnow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeartRateGuidBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeartRateGuidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from the parent and
    // still return the new root. Attaching here with addView keeps bind working on that root
    // rather than on the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_heart_rate_guid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeartRateGuidBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id that was not
    // found. That skips the return and reaches the throw, so bind succeeds only if tv_desc,
    // tv_know and tv_title are all present.
    missingId: {
      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_know;
      AppCompatTextView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityHeartRateGuidBinding((ConstraintLayout) rootView, tvKnow, tvTitle);
    }
    // Turns the numeric id into its resource name for the exception message. For example, if
    // tv_know is absent, id equals R.id.tv_know at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
