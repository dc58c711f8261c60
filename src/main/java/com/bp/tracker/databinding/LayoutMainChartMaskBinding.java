/*
 * Wraps the chart-mask layout and exposes its icon image and lock text as typed fields. Both
 * inflate methods end in bind, and bind can also be called on a view already in the hierarchy.
 * bind requires iv_bg, iv_icon and tv_lock to exist under the root, in that order, and throws
 * naming the first id it cannot find.
 */
package com.bp.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R;
import com.project.baseres.widget.BoldTextView;

import strings.StringDecoder;

public final class LayoutMainChartMaskBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final BoldTextView tvLock;

    public LayoutMainChartMaskBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivIcon, @NonNull BoldTextView tvLock) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvLock = tvLock;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMainChartMaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMainChartMaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout's own root and uses parent only
        // for layout params, so the addView below is the only attachment; parent must be non-null
        // when attachToParent is true, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.layout_main_chart_mask, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMainChartMaskBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching, so a break leaves id on the first missing
        // view: if iv_icon is absent, id still holds R.id.iv_icon when control leaves the block.
        missingId: {
            id = R.id.iv_bg;
            AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_lock;
            BoldTextView tvLock = ViewBindings.findChildViewById(rootView, id);
            if (tvLock == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout, or this cast throws ClassCastException even
            // after every lookup has passed.
            return new LayoutMainChartMaskBinding((ConstraintLayout) rootView, ivIcon, tvLock);
        }
        // getResourceName returns the full "package:type/entry" name of the failing id, which is
        // appended to the decoder's result to form the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
