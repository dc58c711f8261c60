/*
 * Wraps the item_material_two layout, whose root view is itself a TextView, so the binding holds
 * that one view and no child references. Both inflate overloads end in bind, which casts the root
 * and builds the binding.
 */
package com.bp.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R;

public final class ItemMaterialTwoBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  public ItemMaterialTwoBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaterialTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaterialTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached. The parent only supplies layout params here, and adding to it
    // is left to the step below.
    View root = inflater.inflate(R.layout.item_material_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaterialTwoBinding bind(@NonNull View rootView) {
    // Casting fails with ClassCastException if the layout's root is not a TextView.
    return new ItemMaterialTwoBinding((TextView) rootView);
  }
}
