/*
 * Binds the fragment_realtime_info layout: a LinearLayout holding a MagicIndicator tab strip, a
 * hint TextView and a ViewPager2. The constructor is private, so instances come from inflate,
 * which adds the root to parent only on request and then calls bind. bind checks the three
 * children in order and throws, naming the first absent id.
 */
package com.bp.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R;
import net.lucode.hackware.magicindicator.MagicIndicator;
import strings.StringDecoder;

public final class FragmentRealtimeInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final TextView tabHintView;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentRealtimeInfoBinding(@NonNull LinearLayout rootView, @NonNull MagicIndicator tabIndicator, @NonNull TextView tabHintView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabIndicator = tabIndicator;
    this.tabHintView = tabHintView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRealtimeInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false gives the root layout params without attaching; attachToParent
    // true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_realtime_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRealtimeInfoBinding bind(@NonNull View rootView) {
    int id;
    // id names the lookup in progress. After a break it is whichever of tab_indicator,
    // tab_hint_view and view_pager came back null first, checked in that order.
    missingId: {
      id = R.id.tab_indicator;
      MagicIndicator tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.tab_hint_view;
      TextView tabHintView = ViewBindings.findChildViewById(rootView, id);
      if (tabHintView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The generic lookup casts to ViewPager2, so a view of another type under view_pager throws
      // ClassCastException rather than breaking out.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All three children are non-null here; the root must be a LinearLayout for the cast.
      return new FragmentRealtimeInfoBinding((LinearLayout) rootView, tabIndicator, tabHintView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message joins the decoded prefix with the resource name of the failing id.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
