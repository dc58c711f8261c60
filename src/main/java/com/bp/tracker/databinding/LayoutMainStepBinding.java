/*
 * Binds the step card and exposes its add text, kcal and step values and "more" text. The inflate
 * overloads all end in bind, which checks eight ids under the root in a fixed order and throws
 * with the resource name of the first one missing. Unlike the chart cards, this layout has no
 * nested mask binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.project.baseres.widget.BoldTextView;

import strings.StringDecoder;

public final class LayoutMainStepBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A plain TextView, so callers get only TextView members through this field.
     */
    @NonNull
    public final TextView tvAdd;

    @NonNull
    public final AppCompatTextView tvKcal;

    @NonNull
    public final BoldTextView tvMore;

    @NonNull
    public final AppCompatTextView tvStep;

    public LayoutMainStepBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAdd,
            @NonNull AppCompatTextView tvKcal, @NonNull BoldTextView tvMore,
            @NonNull AppCompatTextView tvStep) {
        this.rootView = rootView;
        this.tvAdd = tvAdd;
        this.tvKcal = tvKcal;
        this.tvMore = tvMore;
        this.tvStep = tvStep;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMainStepBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns an unattached layout, because it passes a null parent and false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMainStepBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the card's own root; attachToParent true
        // needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.layout_main_step, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMainStepBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // iv_icon_bg, tv_kcal_title, tv_step_title and tv_title must exist for bind to
            // succeed, though the binding keeps no field for them.
            id = R.id.iv_icon_bg;
            ShapeableImageView ivIconBg = ViewBindings.findChildViewById(rootView, id);
            if (ivIconBg == null) {
                break missingId;
            }

            id = R.id.tv_add;
            TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvAdd == null) {
                break missingId;
            }

            id = R.id.tv_kcal;
            AppCompatTextView tvKcal = ViewBindings.findChildViewById(rootView, id);
            if (tvKcal == null) {
                break missingId;
            }

            // If tv_kcal_title is missing, the block breaks here after tv_kcal has been found, and
            // the message names tv_kcal_title.
            id = R.id.tv_kcal_title;
            AppCompatTextView tvKcalTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvKcalTitle == null) {
                break missingId;
            }

            id = R.id.tv_more;
            BoldTextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            id = R.id.tv_step;
            AppCompatTextView tvStep = ViewBindings.findChildViewById(rootView, id);
            if (tvStep == null) {
                break missingId;
            }

            id = R.id.tv_step_title;
            AppCompatTextView tvStepTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvStepTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException after
            // all eight lookups have passed.
            return new LayoutMainStepBinding((ConstraintLayout) rootView, tvAdd, tvKcal, tvMore,
                    tvStep);
        }
        // id holds the lookup that broke out of the block, and getResourceName turns it into the
        // full name that is appended to the decoder's result.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
