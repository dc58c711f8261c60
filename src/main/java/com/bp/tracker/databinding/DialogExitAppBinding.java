/*
 * Binds the dialog_exit_app layout: a LinearLayout root with an included content section, wrapped
 * as LayoutExitAppContentBinding, and two AppCompatTextView actions. The constructor is private,
 * so instances come from inflate or bind. inflate inflates without attaching, adds the root to
 * parent itself when asked, then calls bind.
 */
package com.bp.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R;
import strings.StringDecoder;

public final class DialogExitAppBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutExitAppContentBinding contentLayout;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvExit;

  private DialogExitAppBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutExitAppContentBinding contentLayout, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvExit) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.tvCancel = tvCancel;
    this.tvExit = tvExit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params for the root; addView below needs parent to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_exit_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitAppBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being looked up when a break leaves this block, and the code after the block
    // turns it into a resource name for the exception.
    missingId: {
      id = R.id.content_layout;
      View contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      // The included section is bound as soon as it is found, before tv_cancel and tv_exit are
      // checked. A failure inside LayoutExitAppContentBinding.bind therefore surfaces ahead of any
      // missing-id error for those two views.
      LayoutExitAppContentBinding binding_contentLayout = LayoutExitAppContentBinding.bind(contentLayout);

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      AppCompatTextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a LinearLayout for the
      // cast.
      return new DialogExitAppBinding((LinearLayout) rootView, binding_contentLayout, tvCancel, tvExit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names the first id not found, after the decoded prefix.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
