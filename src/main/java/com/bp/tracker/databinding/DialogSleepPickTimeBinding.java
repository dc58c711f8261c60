/*
 * Binds the dialog_sleep_pick_time layout: a LinearLayout with a DateTimePicker and two TextViews
 * for OK and close. There is only the three-argument inflate, which inflates without attaching,
 * adds the root to parent on request and then calls bind. bind checks time_picker, tv_ok and
 * tv_close in order and throws with the first absent id.
 */
package com.bp.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R;
import com.loper7.date_time_picker.DateTimePicker;

import strings.StringDecoder;

public final class DialogSleepPickTimeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DateTimePicker timePicker;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvClose;

  public DialogSleepPickTimeBinding(@NonNull LinearLayout rootView, @NonNull DateTimePicker timePicker, @NonNull TextView tvOk, @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.timePicker = timePicker;
    this.tvOk = tvOk;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSleepPickTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params for the root; the addView branch needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_sleep_pick_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSleepPickTimeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.time_picker;
      // The picker is checked first, so if both it and tv_ok are absent, time_picker is the name
      // reported.
      DateTimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      // Reached only when all three lookups found views; the root must be a LinearLayout for the
      // cast.
      return new DialogSleepPickTimeBinding((LinearLayout) rootView, timePicker, tvOk, tvClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception text is the decoded prefix followed by the resource name of the failing id.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
