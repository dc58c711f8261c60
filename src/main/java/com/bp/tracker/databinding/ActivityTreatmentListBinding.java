/*
 * Binds the activity_treatment_list layout: a LinearLayout root with a select-all image, a
 * RecyclerView, three text views and an included banner section wrapped in LayoutBannerBinding.
 * Both inflate overloads end in bind, which checks each required child in a fixed order and either
 * builds the binding or throws, naming the first id it could not find. Callers holding an already
 * inflated view can call bind directly.
 */
package com.bp.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R;

import strings.StringDecoder;

public final class ActivityTreatmentListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final RecyclerView rvTreatment;

  @NonNull
  public final TextView addButton;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final LayoutBannerBinding layoutBanner;

  public ActivityTreatmentListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelectAll, @NonNull RecyclerView rvTreatment, @NonNull TextView addButton, @NonNull TextView btnConfirm, @NonNull TextView tvNotice, @NonNull LayoutBannerBinding layoutBanner) {
    this.rootView = rootView;
    this.ivSelectAll = ivSelectAll;
    this.rvTreatment = rvTreatment;
    this.addButton = addButton;
    this.btnConfirm = btnConfirm;
    this.tvNotice = tvNotice;
    this.layoutBanner = layoutBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTreatmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTreatmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent without attaching it; the
    // addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_treatment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTreatmentListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is set before each lookup, so a break leaves it holding the failing id. For example, if
    // both rv_treatment and tv_notice are absent, the checks stop at rv_treatment and that is the
    // name reported.
    missingId: {
      id = R.id.iv_select_all;
      ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.rv_treatment;
      RecyclerView rvTreatment = ViewBindings.findChildViewById(rootView, id);
      if (rvTreatment == null) {
        break missingId;
      }

      id = R.id.add_button;
      TextView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.layout_banner;
      View layoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }
      // The banner view is wrapped only after it is found, so LayoutBannerBinding.bind never
      // receives null from here, and its own checks run before this binding is built.
      LayoutBannerBinding binding_layoutBanner = LayoutBannerBinding.bind(layoutBanner);

      // Reached only when all six lookups succeed; the cast still requires a LinearLayout root.
      return new ActivityTreatmentListBinding((LinearLayout) rootView, ivSelectAll, rvTreatment, addButton, btnConfirm, tvNotice, binding_layoutBanner);
    }
    // This line is reachable only through a break, so id is one of the six looked-up ids and
    // getResourceName returns that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the decoded prefix followed by that name, so the absent view can be
    // identified from the crash.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
