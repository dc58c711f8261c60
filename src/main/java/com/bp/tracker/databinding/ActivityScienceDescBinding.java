/*
 * Binds the science description layout, whose FrameLayout root also serves as the container field,
 * holding a required RecyclerView and an optional SwipeRefreshLayout. inflate creates the tree and
 * delegates to bind. bind fails only when the recycler view is missing; an absent refresh layout
 * leaves that field null, so callers must check it before use.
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
import androidx.viewbinding.ViewBindings;

import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R;

import strings.StringDecoder;

public final class ActivityScienceDescBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @Nullable
  public final SwipeRefreshLayout refreshLayout;

  public ActivityScienceDescBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container, @NonNull RecyclerView recyclerView, @Nullable SwipeRefreshLayout refreshLayout) {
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
  public static ActivityScienceDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScienceDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_science_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScienceDescBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The container is the root itself, taken by casting rather than by lookup, because
      // findChildViewById never returns the root. container and rootView therefore refer to the
      // same object.
      FrameLayout container = (FrameLayout) rootView;

      // This is the only required lookup, so a thrown exception from bind always names
      // recycler_view.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Not checked for null: a layout without refresh_layout still binds, and the field stays
      // null.
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, R.id.refresh_layout);

      return new ActivityScienceDescBinding((FrameLayout) rootView, container, recyclerView, refreshLayout);
    }
    // Reached only by breaking out of the block above, which only the recycler view check can do.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
