/*
 * Inflates or binds the layout_picker_hhmm view tree, which holds an hour NumberPicker and a
 * minute NumberPicker. bind checks both ids in order, hour then minute. It returns a binding that
 * holds only the root ConstraintLayout, or throws naming the first picker that is missing.
 */
package com.bp.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R;
import com.loper7.date_time_picker.number_picker.NumberPicker;

import strings.StringDecoder;

public final class LayoutPickerHhmmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutPickerHhmmBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPickerHhmmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPickerHhmmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the layout root as the returned view. An attach
    // the caller requests is done explicitly afterwards, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_picker_hhmm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPickerHhmmBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The hour picker is checked first. So if both pickers are missing, the exception names
    // np_datetime_hour, not np_datetime_minute.
    missingId: {
      id = R.id.np_datetime_hour;
      NumberPicker npDatetimeHour = ViewBindings.findChildViewById(rootView, id);
      if (npDatetimeHour == null) {
        break missingId;
      }

      id = R.id.np_datetime_minute;
      NumberPicker npDatetimeMinute = ViewBindings.findChildViewById(rootView, id);
      if (npDatetimeMinute == null) {
        break missingId;
      }

      // This line is reached only when both pickers were found. The root view must be a
      // ConstraintLayout, or the cast throws ClassCastException.
      return new LayoutPickerHhmmBinding((ConstraintLayout) rootView);
    }
    // The id left over from the failed lookup is resolved to its resource name, and that name is
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
