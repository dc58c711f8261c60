/*
 * Binds the fragment_tracker layout: a LinearLayout with a MagicIndicator tab strip, three
 * TextViews for an empty state, a score and score details, and a ViewPager2. The constructor is
 * private. inflate inflates without attaching, attaches via addView on request, and then calls
 * bind, which checks five children in order and throws, naming the first id it cannot find.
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

public final class FragmentTrackerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final TextView scoreView;

  @NonNull
  public final TextView scoreDetailView;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentTrackerBinding(@NonNull LinearLayout rootView, @NonNull MagicIndicator tabIndicator, @NonNull TextView emptyView, @NonNull TextView scoreView, @NonNull TextView scoreDetailView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabIndicator = tabIndicator;
    this.emptyView = emptyView;
    this.scoreView = scoreView;
    this.scoreDetailView = scoreDetailView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrackerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false gives the root layout params from it; the addView below needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tracker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrackerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it at the failing one. If score_view and
    // view_pager are both absent, score_view is reported, since it is checked earlier.
    missingId: {
      id = R.id.tab_indicator;
      MagicIndicator tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.empty_view;
      // empty_view is checked before the two score views, so it is the one reported if it and
      // either of those are absent.
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.score_view;
      TextView scoreView = ViewBindings.findChildViewById(rootView, id);
      if (scoreView == null) {
        break missingId;
      }

      id = R.id.score_detail_view;
      TextView scoreDetailView = ViewBindings.findChildViewById(rootView, id);
      if (scoreDetailView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast requires a LinearLayout root.
      return new FragmentTrackerBinding((LinearLayout) rootView, tabIndicator, emptyView, scoreView, scoreDetailView, viewPager);
    }
    // Only a break reaches this line, so id is one of the five ids checked above.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the decoded prefix followed by the full resource name of that id.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
