/*
 * Inflates or binds the layout_result_index view tree and exposes four parts: the lock container,
 * the mask group, the view-chart text, and a nested LayoutIndexBinding for an included layout.
 * bind checks seven ids in a fixed order. The last id, view_content, is a whole sub-layout that is
 * bound by LayoutIndexBinding.bind. Only four of the checked views become fields, and the binding
 * wraps the root ConstraintLayout.
 */
package com.bp.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R;
import com.project.baseres.widget.BoldTextView;

import strings.StringDecoder;

public final class LayoutResultIndexBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLock;

  @NonNull
  public final Group groupMask;

  @NonNull
  public final BoldTextView tvViewChart;

  /**
   * This field holds another binding object, not a view. Views inside the included layout are
   * reached through its fields.
   */
  @NonNull
  public final LayoutIndexBinding viewContent;

  public LayoutResultIndexBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLock, @NonNull Group groupMask,
      @NonNull BoldTextView tvViewChart, @NonNull LayoutIndexBinding viewContent) {
    this.rootView = rootView;
    this.clLock = clLock;
    this.groupMask = groupMask;
    this.tvViewChart = tvViewChart;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutResultIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutResultIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so bind receives the ConstraintLayout root. If the
    // caller asks to attach, it is added to the parent below, and that parent must be non-null.
    View root = inflater.inflate(R.layout.layout_result_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutResultIndexBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run in the order cl_lock, group_mask, iv_lock, tv_ad_desc, tv_title, tv_view_chart,
    // view_content. For example, if tv_title is missing, every later id goes unchecked and
    // tv_title is reported.
    missingId: {
      id = R.id.cl_lock;
      ConstraintLayout clLock = ViewBindings.findChildViewById(rootView, id);
      if (clLock == null) {
        break missingId;
      }

      id = R.id.group_mask;
      Group groupMask = ViewBindings.findChildViewById(rootView, id);
      if (groupMask == null) {
        break missingId;
      }

      // iv_lock, tv_ad_desc and tv_title must exist for bind to succeed, even though the binding
      // does not keep them as fields.
      id = R.id.iv_lock;
      AppCompatImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.tv_ad_desc;
      AppCompatTextView tvAdDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAdDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_chart;
      BoldTextView tvViewChart = ViewBindings.findChildViewById(rootView, id);
      if (tvViewChart == null) {
        break missingId;
      }

      // view_content is fetched as a plain View because it is the root of an included layout, not
      // a widget of one fixed type.
      id = R.id.view_content;
      View viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }
      // The nested bind runs its own child checks and throws its own exception if one of those
      // children is missing. That exception passes up through this method unchanged.
      LayoutIndexBinding binding_viewContent = LayoutIndexBinding.bind(viewContent);

      // The nested binding is stored instead of the raw view_content view. The root must be a
      // ConstraintLayout for the cast to succeed.
      return new LayoutResultIndexBinding((ConstraintLayout) rootView, clLock, groupMask,
          tvViewChart, binding_viewContent);
    }
    // Reached after any of the seven lookups fails. The message ends with the resource name of the
    // id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
