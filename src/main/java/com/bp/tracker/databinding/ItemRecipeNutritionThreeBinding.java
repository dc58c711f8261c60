/*
 * Wraps the item_recipe_nutrition_three layout, whose single view is a TextView root, so there are
 * no children to look up. The one-argument inflate delegates with no parent. The three-argument
 * form inflates detached, optionally attaches, and then calls bind to cast the root into the
 * binding.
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

public final class ItemRecipeNutritionThreeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  public ItemRecipeNutritionThreeBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecipeNutritionThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecipeNutritionThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the parent's layout params. Attachment is decided
    // separately by attachToParent.
    View root = inflater.inflate(R.layout.item_recipe_nutrition_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecipeNutritionThreeBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the inflated root is anything other than a TextView.
    return new ItemRecipeNutritionThreeBinding((TextView) rootView);
  }
}
