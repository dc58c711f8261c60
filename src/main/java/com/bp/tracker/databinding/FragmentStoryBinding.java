/*
 * Wraps the fragment_story layout, a FrameLayout root holding a content view, an empty-state view
 * and a RecyclerView. There is only one way in, inflate, which passes the attach flag through to
 * the inflater and reads the three children with unchecked findViewById calls.
 */
package com.bp.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R;

public final class FragmentStoryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View layoutContent;

  @NonNull
  public final View layoutEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentStoryBinding(@NonNull FrameLayout rootView, @NonNull View layoutContent,
      @NonNull View layoutEmpty, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.layoutEmpty = layoutEmpty;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The attach flag goes straight to the inflater here, instead of being handled by addView as
    // in the bindings that have a bind method.
    View root = inflater.inflate(R.layout.fragment_story, parent, attachToParent);
    // layout_content and layout_empty are kept as plain Views. All three lookups run without null
    // checks on whatever inflate returned, and the cast requires that to be a FrameLayout.
    return new FragmentStoryBinding((FrameLayout) root, root.findViewById(R.id.layout_content),
        root.findViewById(R.id.layout_empty), root.findViewById(R.id.recycler_view));
  }
}
