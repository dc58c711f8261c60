/*
 * Holds the views of the story player layout so callers reach the title bar, the toggle, close and
 * play icons and the title text without repeated lookups. Nothing is inflated here: a caller
 * inflates the layout elsewhere and passes its root to bind, and getRoot hands that same root back
 * as the LinearLayout.
 */
package com.bp.tracker.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R;

public final class LayoutStoryPlayerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View viewTitleBar;

  @NonNull
  public final ImageView ivToggle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvTitle;

  private LayoutStoryPlayerBinding(@NonNull LinearLayout rootView, @NonNull View viewTitleBar,
      @NonNull ImageView ivToggle, @NonNull ImageView ivClose, @NonNull ImageView ivPlay,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.viewTitleBar = viewTitleBar;
    this.ivToggle = ivToggle;
    this.ivClose = ivClose;
    this.ivPlay = ivPlay;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStoryPlayerBinding bind(@NonNull View rootView) {
    // The root is cast, so a view that isn't a LinearLayout throws ClassCastException; each child
    // is then found by its id anywhere under that root.
    return new LayoutStoryPlayerBinding((LinearLayout) rootView, rootView.findViewById(R.id.view_title_bar),
        rootView.findViewById(R.id.iv_toggle), rootView.findViewById(R.id.iv_close),
        rootView.findViewById(R.id.iv_play), rootView.findViewById(R.id.tv_title));
  }
}
