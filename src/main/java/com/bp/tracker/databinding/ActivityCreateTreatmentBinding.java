/*
 * Binds the create-treatment layout: a name input, two lists with their add buttons, start, end
 * and frequency texts, and a save button, all under a LinearLayout root. inflate creates the tree
 * without attaching, attaches it by hand if asked, and passes it to bind. bind checks ten children
 * one after another and builds the binding only when every one is present; otherwise it throws
 * NullPointerException naming the first missing id.
 */
package com.bp.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R;

import strings.StringDecoder;

public final class ActivityCreateTreatmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView ivClose;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final RecyclerView rvMedicine;

  @NonNull
  public final TextView tvAddMedicine;

  @NonNull
  public final RecyclerView rvTime;

  @NonNull
  public final TextView tvAddTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvFrequency;

  @NonNull
  public final TextView saveButton;

  public ActivityCreateTreatmentBinding(@NonNull LinearLayout rootView, @NonNull TextView ivClose, @NonNull EditText nameInput, @NonNull RecyclerView rvMedicine, @NonNull TextView tvAddMedicine, @NonNull RecyclerView rvTime, @NonNull TextView tvAddTime, @NonNull TextView tvStartTime, @NonNull TextView tvEndTime, @NonNull TextView tvFrequency, @NonNull TextView saveButton) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.nameInput = nameInput;
    this.rvMedicine = rvMedicine;
    this.tvAddMedicine = tvAddMedicine;
    this.rvTime = rvTime;
    this.tvAddTime = tvAddTime;
    this.tvStartTime = tvStartTime;
    this.tvEndTime = tvEndTime;
    this.tvFrequency = tvFrequency;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateTreatmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateTreatmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the manual addView below does the attach,
    // so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_create_treatment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateTreatmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The view under iv_close is typed TextView, not ImageView, so layout changes to this id
      // must keep a TextView subclass or the assignment throws ClassCastException.
      id = R.id.iv_close;
      TextView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.name_input;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      // rv_medicine and rv_time are separate RecyclerViews; each needs its own adapter set by the
      // caller, since bind only finds them.
      id = R.id.rv_medicine;
      RecyclerView rvMedicine = ViewBindings.findChildViewById(rootView, id);
      if (rvMedicine == null) {
        break missingId;
      }

      id = R.id.tv_add_medicine;
      TextView tvAddMedicine = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMedicine == null) {
        break missingId;
      }

      id = R.id.rv_time;
      RecyclerView rvTime = ViewBindings.findChildViewById(rootView, id);
      if (rvTime == null) {
        break missingId;
      }

      id = R.id.tv_add_time;
      TextView tvAddTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTime == null) {
        break missingId;
      }

      // The start, end and frequency texts are found in this order; if tv_start_time and
      // tv_end_time are both missing, id is R.id.tv_start_time when the block exits.
      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_frequency;
      TextView tvFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequency == null) {
        break missingId;
      }

      id = R.id.save_button;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // Only reached after all ten checks pass; the argument order must match the constructor's
      // parameter order, since several parameters share the TextView type and a swap would still
      // compile.
      return new ActivityCreateTreatmentBinding((LinearLayout) rootView, ivClose, nameInput, rvMedicine, tvAddMedicine, rvTime, tvAddTime, tvStartTime, tvEndTime, tvFrequency, saveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the first missing view by its resource name, appended to the StringDecoder text.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
