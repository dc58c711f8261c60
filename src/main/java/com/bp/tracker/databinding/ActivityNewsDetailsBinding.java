/*
 * Binds the news details layout, whose FrameLayout root holds a container frame, pause and play
 * images and a RecyclerView. inflate creates the tree detached, optionally adds it to the parent,
 * then calls bind. bind requires all four children and reports the first absent one by resource
 * name.
 */
package com.bp.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R;

import strings.StringDecoder;

public final class ActivityNewsDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView pauseView;

  @NonNull
  public final ImageView playView;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivityNewsDetailsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container, @NonNull ImageView pauseView, @NonNull ImageView playView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.container = container;
    this.pauseView = pauseView;
    this.playView = playView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually after inflation, so parent may be null only when attachToParent
    // is false.
    View root = inflater.inflate(R.layout.activity_news_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Here container is a separate child found by id below the root, since findChildViewById
      // searches the root's children and their descendants but not the root itself.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The pause and play images are both required; a layout holding only one of them makes bind
      // throw, naming the absent id.
      id = R.id.pause_view;
      ImageView pauseView = ViewBindings.findChildViewById(rootView, id);
      if (pauseView == null) {
        break missingId;
      }

      id = R.id.play_view;
      ImageView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // All four children were found; the root is cast to FrameLayout, which throws
      // ClassCastException for any other root type.
      return new ActivityNewsDetailsBinding((FrameLayout) rootView, container, pauseView, playView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The id left over from the failed step is turned into its resource name for the message.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
