/*
 * Inflates or binds the layout_news_comment_user2 view tree and checks that ten children are
 * present: five ImageViews, iv_1 to iv_5, and five CharAvatarView views, tv_1 to tv_5. Both
 * inflate overloads end in bind. bind looks up each id in a fixed order. It either returns a
 * binding that wraps the root ConstraintLayout or throws at the first id it cannot find. The
 * binding keeps only the root as a field, so getRoot is its single entry point to the views.
 */
package com.bp.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R;
import com.bp.tracker.ui.widget.CharAvatarView;

import strings.StringDecoder;

public final class LayoutNewsCommentUser2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutNewsCommentUser2Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewsCommentUser2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsCommentUser2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false, even when the caller asked to
    // attach. The parent then only supplies layout params, and attaching happens explicitly below.
    // This way bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.layout_news_comment_user2, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsCommentUser2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step sets id before searching, so after a break id holds exactly the id that failed.
    // For example, if iv_1 to iv_5 exist but tv_1 is absent, id is R.id.tv_1 when control leaves
    // the block.
    missingId: {
      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv_5;
      ImageView iv5 = ViewBindings.findChildViewById(rootView, id);
      if (iv5 == null) {
        break missingId;
      }

      id = R.id.tv_1;
      CharAvatarView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      CharAvatarView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      CharAvatarView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      CharAvatarView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_5;
      CharAvatarView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      // This line is reached only when all ten lookups succeed. The cast requires the layout's
      // root element to be a ConstraintLayout, or a ClassCastException is thrown.
      return new LayoutNewsCommentUser2Binding((ConstraintLayout) rootView);
    }
    // getResourceName turns the numeric id into its full resource name. The exception message ends
    // with that name, so it identifies the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
