/*
 * Binds the blood-sugar chart card and exposes its add text, "more" text, sugar value and time
 * texts, bar chart and nested mask binding. Both inflate overloads finish in bind. bind checks
 * seven ids under the root in a fixed order and stops at the first absent one, throwing with its
 * resource name. The view_mask child is handed to LayoutMainChartMaskBinding.bind, so this card's
 * mask must also contain iv_bg, iv_icon and tv_lock.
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
import com.project.baseres.charts.BarChart.LBarChartView;
import com.project.baseres.widget.BoldTextView;

import strings.StringDecoder;

public final class LayoutMainChartSugarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed as a plain TextView, so only TextView members are available through this field.
     */
    @NonNull
    public final TextView tvAdd;

    @NonNull
    public final BoldTextView tvMore;

    @NonNull
    public final AppCompatTextView tvSugar;

    @NonNull
    public final AppCompatTextView tvSugarTime;

    @NonNull
    public final LBarChartView viewChart;

    /**
     * Nested binding whose getRoot() is the view_mask child and whose fields give the mask's icon
     * and lock text.
     */
    @NonNull
    public final LayoutMainChartMaskBinding viewMask;

    public LayoutMainChartSugarBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAdd,
            @NonNull BoldTextView tvMore, @NonNull AppCompatTextView tvSugar,
            @NonNull AppCompatTextView tvSugarTime, @NonNull LBarChartView viewChart,
            @NonNull LayoutMainChartMaskBinding viewMask) {
        this.rootView = rootView;
        this.tvAdd = tvAdd;
        this.tvMore = tvMore;
        this.tvSugar = tvSugar;
        this.tvSugarTime = tvSugarTime;
        this.viewChart = viewChart;
        this.viewMask = viewMask;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMainChartSugarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMainChartSugarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout params; when attachToParent is
        // true, parent must be non-null for the addView call.
        View root = inflater.inflate(R.layout.layout_main_chart_sugar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMainChartSugarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The order of lookups decides which id is reported: tv_add is checked first, so if
            // both tv_add and tv_more are missing, the message names tv_add.
            id = R.id.tv_add;
            TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvAdd == null) {
                break missingId;
            }

            id = R.id.tv_more;
            BoldTextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            id = R.id.tv_sugar;
            AppCompatTextView tvSugar = ViewBindings.findChildViewById(rootView, id);
            if (tvSugar == null) {
                break missingId;
            }

            id = R.id.tv_sugar_time;
            AppCompatTextView tvSugarTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSugarTime == null) {
                break missingId;
            }

            // tv_title is required for bind to succeed, though the binding exposes no field for
            // it.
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
            View viewMask = ViewBindings.findChildViewById(rootView, id);
            if (viewMask == null) {
                break missingId;
            }
            // Runs the mask binding's own three checks on the found view; a missing inner id
            // throws from inside that call, with that binding's message.
            LayoutMainChartMaskBinding binding_viewMask = LayoutMainChartMaskBinding.bind(viewMask);

            // Throws ClassCastException unless the root is a ConstraintLayout.
            return new LayoutMainChartSugarBinding((ConstraintLayout) rootView, tvAdd, tvMore,
                    tvSugar, tvSugarTime, viewChart, binding_viewMask);
        }
        // Reached only through a break, so id names the first of the seven lookups that returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
