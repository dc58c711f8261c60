/*
 * Binds the sleep FAQ detail layout without a separate bind step: inflate creates the tree and
 * builds the binding at once. The same FrameLayout root fills both rootView and container, and the
 * recycler view and refresh layout are found with findViewById. The instance comes only from
 * inflate.
 */
package com.bp.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R;

public final class ActivitySleepFaqDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Private, so inflate is the only way to construct this binding.
   */
  private ActivitySleepFaqDetailBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepFaqDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepFaqDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is forwarded to the inflater here, unlike the sibling bindings that attach by
    // hand. No presence check follows the two findViewById lookups.
    View root = inflater.inflate(R.layout.activity_sleep_faq_detail, parent, attachToParent);
    return new ActivitySleepFaqDetailBinding((FrameLayout) root, (FrameLayout) root,
        root.findViewById(R.id.recycler_view), root.findViewById(R.id.refresh_layout));
  }
}
