/*
 * Holds typed references to the views of the activity_story_details layout, whose root is a
 * CoordinatorLayout, plus a nested LayoutStoryPlayerBinding for the player section. The
 * constructor is private and there is no bind method, so inflate is the only way to get an
 * instance; it looks up every child in one expression and passes the results in constructor order.
 */
package com.bp.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityStoryDetailsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final View previewSource;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvMusic;

  /**
   * Built by LayoutStoryPlayerBinding.bind from the view found under layout_player, so that
   * section's own children are reached through this object.
   */
  @NonNull
  public final LayoutStoryPlayerBinding layoutPlayer;

  private ActivityStoryDetailsBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView ivCover, @NonNull TextView tvTitle, @NonNull ImageView previewImage,
      @NonNull View previewSource, @NonNull RecyclerView recyclerView, @NonNull TextView tvMusic,
      @NonNull LayoutStoryPlayerBinding layoutPlayer) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.ivCover = ivCover;
    this.tvTitle = tvTitle;
    this.previewImage = previewImage;
    this.previewSource = previewSource;
    this.recyclerView = recyclerView;
    this.tvMusic = tvMusic;
    this.layoutPlayer = layoutPlayer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container; placing it is left to
    // the caller.
    View root = inflater.inflate(R.layout.activity_story_details, null, false);
    // findViewById is generic, so each result is cast to the type of the matching constructor
    // parameter and a view of another type throws ClassCastException. The lookups have no
    // missing-id check, so each field holds whatever findViewById returns for its id. That search
    // also tests the root itself.
    return new ActivityStoryDetailsBinding((CoordinatorLayout) root, root.findViewById(R.id.app_bar),
        root.findViewById(R.id.iv_cover), root.findViewById(R.id.tv_title),
        root.findViewById(R.id.preview_image), root.findViewById(R.id.preview_source),
        root.findViewById(R.id.recycler_view), root.findViewById(R.id.tv_music),
        LayoutStoryPlayerBinding.bind(root.findViewById(R.id.layout_player)));
  }
}
