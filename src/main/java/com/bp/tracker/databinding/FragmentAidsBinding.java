/*
 * Looks up the fragment_aids views in the constructor instead of in a bind method, so the only way
 * in is inflate with no parent.
 */
package com.bp.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R;

// The sleep aids' pager: a title per page over the pages
public final class FragmentAidsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvMusic;

  @NonNull
  public final TextView tvStory;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentAidsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // requireViewById needs API level 28 or higher and throws IllegalArgumentException when the id
    // is not found under rootView, so a layout mismatch fails during construction instead of
    // leaving a null field.
    this.tvMusic = rootView.requireViewById(R.id.tv_music);
    this.tvStory = rootView.requireViewById(R.id.tv_story);
    this.viewPager = rootView.requireViewById(R.id.view_pager);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAidsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container; the cast requires a
    // LinearLayout root.
    View root = inflater.inflate(R.layout.fragment_aids, null, false);
    return new FragmentAidsBinding((LinearLayout) root);
  }
}
