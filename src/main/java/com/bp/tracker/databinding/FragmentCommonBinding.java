/*
 * Wraps the fragment_common layout, a SwipeRefreshLayout root with a RecyclerView inside. inflate
 * hands the attach flag straight to the inflater, then looks the list up with findViewById,
 * without the missing-id check used by the bind methods in the other bindings.
 */
package com.bp.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R;

public final class FragmentCommonBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentCommonBinding(@NonNull SwipeRefreshLayout rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Unlike the bindings that call addView themselves, the attach flag is passed through to the
    // inflater here.
    View root = inflater.inflate(R.layout.fragment_common, parent, attachToParent);
    // The root is cast to SwipeRefreshLayout, and recycler_view is looked up without a null check,
    // so the field holds whatever findViewById returns.
    return new FragmentCommonBinding((SwipeRefreshLayout) root, root.findViewById(R.id.recycler_view));
  }
}
