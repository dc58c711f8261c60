/*
 * Binds the language selection screen: a RecyclerView for the list, a confirm text view and an ad
 * area. The ad area is an included layout and gets its own nested binding. inflate leads to bind,
 * which checks four ids in order and builds the nested binding before the outer one.
 */
package com.bp.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R;

import strings.StringDecoder;

public final class ActivityLanSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerLan;

  @NonNull
  public final AppCompatTextView tvConfirm;

  /**
   * A nested binding for the included view with id view_ad, built by
   * LayoutNative1PlaceholderBinding.bind from that view.
   */
  @NonNull
  public final LayoutNative1PlaceholderBinding viewAd;

  public ActivityLanSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerLan, @NonNull AppCompatTextView tvConfirm,
      @NonNull LayoutNative1PlaceholderBinding viewAd) {
    this.rootView = rootView;
    this.recyclerLan = recyclerLan;
    this.tvConfirm = tvConfirm;
    this.viewAd = viewAd;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_lan_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanSelectBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // The ids are checked in the order recycler_lan, tv_confirm, tv_title, view_ad. The first one
    // absent stays in id and is named by the throw below; tv_title must exist even though bind
    // keeps no reference to it.
    missingId: {
      id = R.id.recycler_lan;
      RecyclerView recyclerLan = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLan == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_ad;
      // view_ad is found as a plain View because it is the root of an included layout. Its
      // children are resolved by the nested bind call that follows.
      View viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }
      LayoutNative1PlaceholderBinding binding_viewAd = LayoutNative1PlaceholderBinding.bind(viewAd);

      return new ActivityLanSelectBinding((ConstraintLayout) rootView, recyclerLan, tvConfirm,
          binding_viewAd);
    }
    // The exception message ends with the resource name of the first absent id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
