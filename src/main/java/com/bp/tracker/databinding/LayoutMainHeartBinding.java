/*
 * Binds the heart-rate card but exposes only its root ConstraintLayout. bind still requires
 * fifteen child ids, from group_chart through view_mask, and checks them in order, throwing with
 * the resource name of the first one missing. The view_mask child is also passed to
 * LayoutMainChartMask2Binding.bind for that layout's checks. Because no child views are stored,
 * callers reach them through rootView, for example with findViewById.
 */
package com.bp.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R;
import com.bp.tracker.ui.widget.B1SpringButton;
import com.bp.tracker.ui.widget.ColorArcProgressBar;
import com.bp.tracker.ui.widget.LineChart;
import com.google.android.material.imageview.ShapeableImageView;
import com.project.baseres.widget.BoldTextView;

import strings.StringDecoder;

public final class LayoutMainHeartBinding implements ViewBinding {
    /**
     * The only view this binding holds; getRoot() returns it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    public LayoutMainHeartBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMainHeartBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached layout; the caller decides where getRoot() is added.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMainHeartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used here only for layout params; a null parent with attachToParent true makes
        // addView throw a NullPointerException.
        View root = inflater.inflate(R.layout.layout_main_heart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMainHeartBinding bind(@NonNull View rootView) {
        int id;
        // Fifteen lookups share one id variable, so a break at any of them leaves id on the view
        // that failed. For example, if pro_heart is missing after the five ids before it were
        // found, the message names pro_heart.
        missingId: {
            // A ConstraintLayout Group is a helper widget with an id in the layout, so it is found
            // the same way as the other children.
            id = R.id.group_chart;
            Group groupChart = ViewBindings.findChildViewById(rootView, id);
            if (groupChart == null) {
                break missingId;
            }

            id = R.id.iv_chart_hrv;
            ShapeableImageView ivChartHrv = ViewBindings.findChildViewById(rootView, id);
            if (ivChartHrv == null) {
                break missingId;
            }

            id = R.id.iv_heart_chart_bg;
            AppCompatImageView ivHeartChartBg = ViewBindings.findChildViewById(rootView, id);
            if (ivHeartChartBg == null) {
                break missingId;
            }

            id = R.id.iv_line;
            ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
            if (ivLine == null) {
                break missingId;
            }

            id = R.id.iv_pulse;
            ShapeableImageView ivPulse = ViewBindings.findChildViewById(rootView, id);
            if (ivPulse == null) {
                break missingId;
            }

            id = R.id.pro_heart;
            ColorArcProgressBar proHeart = ViewBindings.findChildViewById(rootView, id);
            if (proHeart == null) {
                break missingId;
            }

            id = R.id.tv_chart_hrv;
            AppCompatTextView tvChartHrv = ViewBindings.findChildViewById(rootView, id);
            if (tvChartHrv == null) {
                break missingId;
            }

            id = R.id.tv_heart_rate_more;
            BoldTextView tvHeartRateMore = ViewBindings.findChildViewById(rootView, id);
            if (tvHeartRateMore == null) {
                break missingId;
            }

            id = R.id.tv_heart_rate_title;
            BoldTextView tvHeartRateTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHeartRateTitle == null) {
                break missingId;
            }

            id = R.id.tv_hrv;
            BoldTextView tvHrv = ViewBindings.findChildViewById(rootView, id);
            if (tvHrv == null) {
                break missingId;
            }

            id = R.id.tv_measure;
            B1SpringButton tvMeasure = ViewBindings.findChildViewById(rootView, id);
            if (tvMeasure == null) {
                break missingId;
            }

            id = R.id.tv_pulse;
            AppCompatTextView tvPulse = ViewBindings.findChildViewById(rootView, id);
            if (tvPulse == null) {
                break missingId;
            }

            id = R.id.tv_status;
            BoldTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.view_chart;
            LineChart viewChart = ViewBindings.findChildViewById(rootView, id);
            if (viewChart == null) {
                break missingId;
            }

            id = R.id.view_mask;
            View viewMask = ViewBindings.findChildViewById(rootView, id);
            if (viewMask == null) {
                break missingId;
            }
            // Runs the second mask binding's checks on view_mask; any exception from it propagates
            // out of this method with that binding's message, and no constructor call is reached.
            LayoutMainChartMask2Binding.bind(viewMask);

            // The constructor takes only the root, so passing all fifteen checks guarantees the
            // children exist but hands none of them to the caller.
            return new LayoutMainHeartBinding((ConstraintLayout) rootView);
        }
        // Names the failing id by its full resource name, appended to the decoder's result.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
