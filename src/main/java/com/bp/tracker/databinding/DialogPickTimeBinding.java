/*
 * Binds the dialog_pick_time layout: a LinearLayout holding a DateTimePicker and two TextViews for
 * confirm and close. Both inflate overloads end in bind; the short one passes a null parent and
 * never attaches. bind checks time_picker, tv_confirm and iv_close in that order and throws with
 * the first id it cannot find. The id time_picker is also used by the sleep picker dialog binding,
 * each within its own layout.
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

public final class DialogPickTimeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DateTimePicker timePicker;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView ivClose;

  public DialogPickTimeBinding(@NonNull LinearLayout rootView, @NonNull DateTimePicker timePicker, @NonNull TextView tvConfirm, @NonNull TextView ivClose) {
    this.rootView = rootView;
    this.timePicker = timePicker;
    this.tvConfirm = tvConfirm;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false yields layout params without attaching; addView then attaches only
    // when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pick_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickTimeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.time_picker;
      // The generic lookup casts to DateTimePicker, so a view of another type under time_picker
      // throws ClassCastException instead of breaking out.
      DateTimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.iv_close;
      // iv_close is typed as TextView, so the element with that id must be a TextView or a
      // subclass.
      TextView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // All three views are non-null here; the cast requires a LinearLayout root.
      return new DialogPickTimeBinding((LinearLayout) rootView, timePicker, tvConfirm, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only a break reaches here, so the message names the first id whose lookup returned null.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
