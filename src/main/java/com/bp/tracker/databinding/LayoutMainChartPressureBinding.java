/*
 * Binds the blood-pressure chart card and exposes its add button, systolic, diastolic and time
 * value texts, "more" text, bar chart and a nested mask binding. Every inflate path ends in bind,
 * which checks twelve ids in a fixed order under the root and throws with the resource name of the
 * first one missing. The view_mask child is passed on to LayoutMainChartMaskBinding.bind, so it
 * must itself contain that layout's iv_bg, iv_icon and tv_lock; a failure there raises the inner
 * binding's exception, which names the inner id.
 */
package com.bp.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R;
import com.bp.tracker.ui.widget.B1SpringButton;
import com.project.baseres.charts.BarChart.LBarChartView;
import com.project.baseres.widget.BoldTextView;

import strings.StringDecoder;

public final class LayoutMainChartPressureBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final B1SpringButton tvAdd;

    @NonNull
    public final AppCompatTextView tvDiastolicValue;

    @NonNull
    public final BoldTextView tvMore;

    @NonNull
    public final AppCompatTextView tvSystolicValue;

    @NonNull
    public final AppCompatTextView tvTimeValue;

    @NonNull
    public final LBarChartView viewChart;

    /**
     * Holds a binding rather than a view; the mask's root view is reached through
     * viewMask.getRoot(), and its icon and lock text through viewMask.ivIcon and viewMask.tvLock.
     */
    @NonNull
    public final LayoutMainChartMaskBinding viewMask;

    public LayoutMainChartPressureBinding(@NonNull ConstraintLayout rootView,
            @NonNull B1SpringButton tvAdd, @NonNull AppCompatTextView tvDiastolicValue,
            @NonNull BoldTextView tvMore, @NonNull AppCompatTextView tvSystolicValue,
            @NonNull AppCompatTextView tvTimeValue, @NonNull LBarChartView viewChart,
            @NonNull LayoutMainChartMaskBinding viewMask) {
        this.rootView = rootView;
        this.tvAdd = tvAdd;
        this.tvDiastolicValue = tvDiastolicValue;
        this.tvMore = tvMore;
        this.tvSystolicValue = tvSystolicValue;
        this.tvTimeValue = tvTimeValue;
        this.viewChart = viewChart;
        this.viewMask = viewMask;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMainChartPressureBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the returned layout is detached and the caller must
        // add getRoot() to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMainChartPressureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent here only supplies layout params, because attachToRoot is false; a non-null
        // parent with attachToParent true is attached by the explicit addView call.
        View root = inflater.inflate(R.layout.layout_main_chart_pressure, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMainChartPressureBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // cl_bottom, tv_diastolic, tv_systolic, tv_time and tv_title must all be present for
            // bind to succeed, even though the binding exposes no field for them.
            id = R.id.cl_bottom;
            ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
            if (clBottom == null) {
                break missingId;
            }

            id = R.id.tv_add;
            B1SpringButton tvAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvAdd == null) {
                break missingId;
            }

            id = R.id.tv_diastolic;
            AppCompatTextView tvDiastolic = ViewBindings.findChildViewById(rootView, id);
            if (tvDiastolic == null) {
                break missingId;
            }

            id = R.id.tv_diastolic_value;
            AppCompatTextView tvDiastolicValue = ViewBindings.findChildViewById(rootView, id);
            if (tvDiastolicValue == null) {
                break missingId;
            }

            id = R.id.tv_more;
            BoldTextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            id = R.id.tv_systolic;
            AppCompatTextView tvSystolic = ViewBindings.findChildViewById(rootView, id);
            if (tvSystolic == null) {
                break missingId;
            }

            id = R.id.tv_systolic_value;
            AppCompatTextView tvSystolicValue = ViewBindings.findChildViewById(rootView, id);
            if (tvSystolicValue == null) {
                break missingId;
            }

            id = R.id.tv_time;
            AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_time_value;
            AppCompatTextView tvTimeValue = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeValue == null) {
                break missingId;
            }

            id = R.id.tv_title;
            BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_chart;
            LBarChartView viewChart = ViewBindings.findChildViewById(rootView, id);
            if (viewChart == null) {
                break missingId;
            }

            id = R.id.view_mask;
            // The mask is looked up as a plain View because its child views are resolved by the
            // nested binding rather than here.
            View viewMask = ViewBindings.findChildViewById(rootView, id);
            if (viewMask == null) {
                break missingId;
            }
            // If this nested bind throws, its message names the missing inner id, such as iv_icon,
            // not R.id.view_mask, because the inner method computes its own message.
            LayoutMainChartMaskBinding binding_viewMask = LayoutMainChartMaskBinding.bind(viewMask);

            // The cast needs the root to be a ConstraintLayout; the arguments follow the
            // constructor's order, with the nested binding last.
            return new LayoutMainChartPressureBinding((ConstraintLayout) rootView, tvAdd,
                    tvDiastolicValue, tvMore, tvSystolicValue, tvTimeValue, viewChart,
                    binding_viewMask);
        }
        // id holds whichever lookup broke out of the block, for example R.id.tv_time_value if the
        // nine ids before it were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
