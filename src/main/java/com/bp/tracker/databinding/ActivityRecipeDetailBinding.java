/*
 * Binds the recipe detail screen and fills its title and image from a Recipe. bind finds the
 * image, three RecyclerViews, the title and an included ad block, wrapping the ad block in its own
 * LayoutRecipeAdBinding. Callers then pass a recipe to setRecipe, which writes the title and
 * starts an image load with Glide. The three lists are only found here, and their contents are
 * left to the caller.
 */
package com.bp.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.bp.tracker.network.entity.resp.Recipe;
import com.bumptech.glide.Glide;
import androidx.viewbinding.ViewBindings;

import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R;

import strings.StringDecoder;

public final class ActivityRecipeDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView rvMaterial;

  @NonNull
  public final RecyclerView rvNc;

  @NonNull
  public final RecyclerView rvStep;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LayoutRecipeAdBinding adBlock;

  public ActivityRecipeDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView imageView,
      @NonNull RecyclerView rvMaterial,
      @NonNull RecyclerView rvNc,
      @NonNull RecyclerView rvStep,
      @NonNull TextView tvTitle,
      @NonNull LayoutRecipeAdBinding adBlock) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.rvMaterial = rvMaterial;
    this.rvNc = rvNc;
    this.rvStep = rvStep;
    this.tvTitle = tvTitle;
    this.adBlock = adBlock;
  }

  // The recipe shown: title and image (the data-binding variable of the layout)
  @Nullable
  private Recipe recipe;

  /**
   * Returns whatever setRecipe last stored; null until it is first called.
   */
  @Nullable
  public Recipe getRecipe() {
    return recipe;
  }

  /**
   * Stores the recipe and pushes its title and image URL into the views. A null recipe passes null
   * to both the text and the Glide load. Calling it again replaces the previous values.
   */
  public void setRecipe(@Nullable Recipe recipe) {
    this.recipe = recipe;
    tvTitle.setText(recipe == null ? null : recipe.getTitle());
    // Glide.with(imageView) ties the request to the view's host lifecycle, and into(imageView)
    // replaces any earlier request for the same view. The placeholder shows while the URL loads.
    Glide.with(imageView).load(recipe == null ? null : recipe.getImgUrl())
        .placeholder(R.drawable.layer_load_placeholder_trans).into(imageView);
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecipeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecipeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_recipe_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecipeDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The lookups run in order: image, material list, nc list, step list, title, ad block; the
      // first one not found ends the block with its id in id.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.rv_material;
      RecyclerView rvMaterial = ViewBindings.findChildViewById(rootView, id);
      if (rvMaterial == null) {
        break missingId;
      }

      id = R.id.rv_nc;
      RecyclerView rvNc = ViewBindings.findChildViewById(rootView, id);
      if (rvNc == null) {
        break missingId;
      }

      id = R.id.rv_step;
      RecyclerView rvStep = ViewBindings.findChildViewById(rootView, id);
      if (rvStep == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The included ad layout is looked up as a plain View under the ad_block id; a missing
      // include breaks out before any child binding is attempted.
      id = R.id.ad_block;
      View adBlock = ViewBindings.findChildViewById(rootView, id);
      if (adBlock == null) {
        break missingId;
      }
      // The included subtree gets its own binding, so its children are reached through adBlock
      // rather than through fields on this class.
      LayoutRecipeAdBinding binding_adBlock = LayoutRecipeAdBinding.bind(adBlock);

      // Built only after all six lookups succeed; the root has to be a NestedScrollView or the
      // cast throws.
      return new ActivityRecipeDetailBinding((NestedScrollView) rootView, imageView, rvMaterial, rvNc, rvStep, tvTitle, binding_adBlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
