/*
 * Binds the fragment_news layout: a ConstraintLayout root with a scroll-to-top image, a
 * RecyclerView, a SwipeRefreshLayout and two included state sections, each wrapped in its own
 * binding. inflate calls bind, which finds five children in order and returns the binding, or
 * throws with the first absent id. rootView is private here, so callers reach the root only
 * through getRoot.
 */
package com.bp.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R;

import strings.StringDecoder;

public final class FragmentNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fabTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LayoutEmptyBinding layoutEmpty;

  @NonNull
  public final LayoutNoNetworkBinding layoutNoNetwork;

  public FragmentNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fabTop,
      @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull LayoutEmptyBinding layoutEmpty,
      @NonNull LayoutNoNetworkBinding layoutNoNetwork) {
    this.rootView = rootView;
    this.fabTop = fabTop;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.layoutEmpty = layoutEmpty;
    this.layoutNoNetwork = layoutNoNetwork;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params without attaching it; addView does
    // the attaching and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The checks run in field order: fab_top, recycler_view, swipe_refresh_layout, layout_empty,
      // layout_no_network. The first null among them is the id reported.
      id = R.id.fab_top;
      ImageView fabTop = ViewBindings.findChildViewById(rootView, id);
      if (fabTop == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // findChildViewById looks inside each direct child of the root, so recycler_view is found
      // even when it is nested below another child.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // layoutEmpty is wrapped before layout_no_network is looked up, so LayoutEmptyBinding.bind
      // runs even when the next lookup then fails.
      LayoutEmptyBinding binding_layoutEmpty = LayoutEmptyBinding.bind(layoutEmpty);

      id = R.id.layout_no_network;
      View layoutNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoNetwork == null) {
        break missingId;
      }
      // The no-network section is wrapped last, once its view is known to be non-null.
      LayoutNoNetworkBinding binding_layoutNoNetwork = LayoutNoNetworkBinding.bind(layoutNoNetwork);

      // Reached only when all five lookups succeed; the cast requires a ConstraintLayout root.
      return new FragmentNewsBinding((ConstraintLayout) rootView, fabTop, recyclerView, swipeRefreshLayout, binding_layoutEmpty, binding_layoutNoNetwork);
    }
    // Only a break reaches here, so id is one of the five looked-up ids.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message is the decoded prefix followed by that id's full resource name.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
