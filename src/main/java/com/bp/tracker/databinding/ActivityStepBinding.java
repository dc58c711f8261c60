/*
 * Wraps the inflated activity_step layout, a LinearLayout root holding one included ad section, so
 * callers reach that section through a nested LayoutStepAdBinding instead of looking it up
 * themselves. The one-argument inflate delegates to the three-argument form, which inflates and
 * then hands the root to bind; bind is also the way in when the view already exists.
 */
package com.bp.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R;

import strings.StringDecoder;

public final class ActivityStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutStepAdBinding adLayout;

  public ActivityStepBinding(@NonNull LinearLayout rootView, @NonNull LayoutStepAdBinding adLayout) {
    this.rootView = rootView;
    this.adLayout = adLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false lets the inflater build layout params for the root from
    // parent without attaching it; attaching happens below only when asked, and then parent must
    // be non-null.
    View root = inflater.inflate(R.layout.activity_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStepBinding bind(@NonNull View rootView) {
    int id = R.id.ad_layout;
    // findChildViewById searches the views below rootView, not rootView itself, so a null result
    // means no descendant has ad_layout.
    View adLayout = ViewBindings.findChildViewById(rootView, id);
    if (adLayout == null) {
      String missingId = rootView.getResources().getResourceName(id);
      // The full resource name of the absent id follows the decoded prefix in the message, so a
      // layout mismatch fails here at bind time rather than on first use of the field.
      throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
    // The cast requires the layout root to be a LinearLayout; any other root type throws
    // ClassCastException.
    return new ActivityStepBinding((LinearLayout) rootView, LayoutStepAdBinding.bind(adLayout));
  }
}
