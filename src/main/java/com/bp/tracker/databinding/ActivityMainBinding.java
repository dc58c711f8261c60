/*
 * Binds the main screen layout: a banner ad container, a MagicIndicator bottom bar, a floating add
 * button, two background images, a Lottie view, a ViewPager2 host and a MeasureAddView. inflate
 * creates the view tree and hands its root to bind. bind looks up eight ids in a fixed order and
 * passes the views to the constructor, so the fields are set once and never reassigned.
 */
package com.bp.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R;
import com.bp.tracker.ui.view.MeasureAddView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import strings.StringDecoder;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bannerAd;

  @NonNull
  public final MagicIndicator bottomBar;

  @NonNull
  public final FloatingActionButton ivAdd;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivMainBg;

  /**
   * The ViewPager2 found under nav_host_container, which holds the paged content of the main
   * screen.
   */
  @NonNull
  public final ViewPager2 navHostContainer;

  @NonNull
  public final MeasureAddView viewMeasureAdd;

  /**
   * Parameters arrive in the same order bind finds them. Several share a type, so a swapped
   * argument would still compile: ivBg and ivMainBg are both AppCompatImageView.
   */
  public ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bannerAd, @NonNull MagicIndicator bottomBar,
      @NonNull FloatingActionButton ivAdd, @NonNull AppCompatImageView ivBg,
      @NonNull AppCompatImageView ivMainBg, @NonNull LottieAnimationView lavAi,
      @NonNull ViewPager2 navHostContainer, @NonNull MeasureAddView viewMeasureAdd) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.bottomBar = bottomBar;
    this.ivAdd = ivAdd;
    this.ivBg = ivBg;
    this.ivMainBg = ivMainBg;
    this.navHostContainer = navHostContainer;
    this.viewMeasureAdd = viewMeasureAdd;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. Attachment is done by addView, so bind
    // always gets the layout root, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // Eight ids are checked in the order banner_ad, bottom_bar, iv_add, iv_bg, iv_main_bg, lav_ai,
    // nav_host_container, view_measure_add. The first one missing breaks to the throw with its id
    // still in id.
    missingId: {
      id = R.id.banner_ad;
      RelativeLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      MagicIndicator bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.iv_add;
      FloatingActionButton ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_main_bg;
      AppCompatImageView ivMainBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMainBg == null) {
        break missingId;
      }

      // lav_ai is checked like the others, so a layout without it makes bind throw even when every
      // other view is present.
      id = R.id.lav_ai;
      LottieAnimationView lavAi = ViewBindings.findChildViewById(rootView, id);
      if (lavAi == null) {
        break missingId;
      }

      id = R.id.nav_host_container;
      ViewPager2 navHostContainer = ViewBindings.findChildViewById(rootView, id);
      if (navHostContainer == null) {
        break missingId;
      }

      id = R.id.view_measure_add;
      MeasureAddView viewMeasureAdd = ViewBindings.findChildViewById(rootView, id);
      if (viewMeasureAdd == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityMainBinding((ConstraintLayout) rootView, bannerAd, bottomBar, ivAdd, ivBg,
          ivMainBg, lavAi, navHostContainer, viewMeasureAdd);
    }
    // Turns the failed id into its resource name so the message says which of the eight views was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
