/*
 * Wraps the inflated result layout in an object whose fields reach its close image, done text,
 * result text and source text. Callers either call inflate, which builds the view tree and passes
 * it to bind, or call bind on a tree they already hold. bind finds all four children before it
 * calls the constructor, so any binding it returns has every view field filled.
 */
package com.bp.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R;

import quizaction.ClickTracker;
import strings.StringDecoder;

public final class ActivityAlnoVikResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvSource;

  // Tracks the screen's taps (the data-binding variable of the layout)
  public ClickTracker tracker;

  public ActivityAlnoVikResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvDone, @NonNull TextView tvResult, @NonNull TextView tvSource) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvDone = tvDone;
    this.tvResult = tvResult;
    this.tvSource = tvSource;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlnoVikResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlnoVikResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the attach is done by hand below. Passing the
    // parent still lets the root's layout parameters be built for that parent. attachToParent true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_alno_vik_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlnoVikResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Each step writes its id into id before searching. When a check breaks out, id still names
      // the view that was not found: if tv_done is absent, the block exits with id equal to
      // R.id.tv_done.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view. The cast throws ClassCastException if the
      // tree's root is not a ConstraintLayout.
      return new ActivityAlnoVikResultBinding((ConstraintLayout) rootView, ivClose, tvDone, tvResult, tvSource);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its package:type/entry name, which is appended to
    // the text StringDecoder.decode returns.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
