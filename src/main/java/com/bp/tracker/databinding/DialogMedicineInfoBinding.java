/*
 * Binds the dialog_medicine_info layout: a LinearLayout with four EditText inputs and two
 * TextViews. The one-argument inflate passes a null parent and false, so the three-argument form
 * never attaches in that case. bind then checks six ids in order and builds the binding only when
 * all are found; otherwise it throws, naming the first id not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R;

import strings.StringDecoder;

public final class DialogMedicineInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText totalInput;

  @NonNull
  public final EditText onceInput;

  @NonNull
  public final EditText unitInput;

  @NonNull
  public final TextView tvSave;

  /**
   * Typed as TextView, so the element under iv_close must be a TextView or a subclass, or the
   * typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivClose;

  public DialogMedicineInfoBinding(@NonNull LinearLayout rootView, @NonNull EditText nameInput, @NonNull EditText totalInput, @NonNull EditText onceInput, @NonNull EditText unitInput, @NonNull TextView tvSave, @NonNull TextView ivClose) {
    this.rootView = rootView;
    this.nameInput = nameInput;
    this.totalInput = totalInput;
    this.onceInput = onceInput;
    this.unitInput = unitInput;
    this.tvSave = tvSave;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMedicineInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, no layout params come from a container and the addView branch
    // is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMedicineInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; attaching is done by addView, which
    // needs parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_medicine_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMedicineInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The four inputs are checked before the two text views. If name_input is present but
      // total_input and unit_input are absent, the exception names total_input.
      id = R.id.name_input;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.total_input;
      EditText totalInput = ViewBindings.findChildViewById(rootView, id);
      if (totalInput == null) {
        break missingId;
      }

      id = R.id.once_input;
      EditText onceInput = ViewBindings.findChildViewById(rootView, id);
      if (onceInput == null) {
        break missingId;
      }

      id = R.id.unit_input;
      EditText unitInput = ViewBindings.findChildViewById(rootView, id);
      if (unitInput == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.iv_close;
      TextView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Reached only when all six views were found; the root must be a LinearLayout for the cast.
      return new DialogMedicineInfoBinding((LinearLayout) rootView, nameInput, totalInput, onceInput, unitInput, tvSave, ivClose);
    }
    // Only reachable through a break, so id is the first failing one of the six.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the decoded prefix followed by the full resource name of that id.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
