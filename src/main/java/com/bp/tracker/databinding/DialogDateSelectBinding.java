/*
 * Binds the dialog_date_select layout: a LinearLayout with two NumberPicker children for hour and
 * minute and a confirm TextView. The only inflate overload takes a parent and an attach flag and
 * defers to bind. bind checks the three children in order and throws with the first absent id.
 * getRoot is declared to return View rather than LinearLayout, so callers that need the concrete
 * type read the public rootView field.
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
import com.loper7.date_time_picker.number_picker.NumberPicker;

import strings.StringDecoder;

public final class DialogDateSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NumberPicker npDatetimeHour;

  @NonNull
  public final NumberPicker npDatetimeMinute;

  @NonNull
  public final TextView tvConfirm;

  public DialogDateSelectBinding(@NonNull LinearLayout rootView, @NonNull NumberPicker npDatetimeHour,
      @NonNull NumberPicker npDatetimeMinute, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.npDatetimeHour = npDatetimeHour;
    this.npDatetimeMinute = npDatetimeMinute;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params without attaching it; attaching is
    // done by addView only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_date_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Hour is checked first, then minute, then the confirm view. That order decides which name
      // is reported when more than one is absent.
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

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Both pickers and the confirm view are non-null at this point; the cast still requires a
      // LinearLayout root.
      return new DialogDateSelectBinding((LinearLayout) rootView, npDatetimeHour, npDatetimeMinute, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message joins the decoded prefix with the resource name of the id that failed.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
