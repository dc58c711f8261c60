/*
 * Binds the sleep settings layout, which exposes only its LinearLayout root and no child views.
 * inflate builds the tree and passes it to bind, which just wraps the root.
 */
package com.bp.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R;

public final class ActivitySleepSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivitySleepSettingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; addView attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sleep_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepSettingBinding bind(@NonNull View rootView) {
    // There are no children to check, so the only possible failure is a ClassCastException when
    // the root is not a LinearLayout.
    return new ActivitySleepSettingBinding((LinearLayout) rootView);
  }
}
