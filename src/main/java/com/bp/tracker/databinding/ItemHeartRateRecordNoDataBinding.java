/*
 * Wraps the item_heart_rate_record_no_data layout and exposes its ConstraintLayout root, the
 * tv_age text and the v_line view. bind requires ten children, cl_item through v_line, in the same
 * order ItemHeartRateRecordBinding.bind uses. Unlike that method, it keeps tv_age as well as
 * v_line. Both inflate overloads produce their view tree through bind, so a binding is never built
 * with a missing child.
 */
package com.bp.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.project.baseres.widget.BoldTextView;

import strings.StringDecoder;

public final class ItemHeartRateRecordNoDataBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * tv_age is held as an AppCompatTextView, and bind casts the found view to that type, so a
     * different widget under tv_age throws ClassCastException.
     */
    @NonNull
    public final AppCompatTextView tvAge;
    @NonNull
    public final View vLine;

    public ItemHeartRateRecordNoDataBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvAge, @NonNull View vLine) {
        this.rootView = rootView;
        this.tvAge = tvAge;
        this.vLine = vLine;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemHeartRateRecordNoDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true the parent must be non-null; the inflater itself is always told
     * not to attach, so the view is added exactly once.
     */
    @NonNull
    public static ItemHeartRateRecordNoDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_heart_rate_record_no_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHeartRateRecordNoDataBinding bind(@NonNull View rootView) {
        // id is updated before each nested lookup so that on failure it names the first absent
        // child; for example, if siv_status exists but tv_age does not, id is tv_age and nothing
        // after it is searched.
        int id = R.id.cl_item;
        if (((ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_item)) != null) {
            id = R.id.iv_heart;
            if (((AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_heart)) != null) {
                id = R.id.iv_right_pen;
                if (((AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_right_pen)) != null) {
                    id = R.id.siv_status;
                    if (((ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.siv_status)) != null) {
                        id = R.id.tv_age;
                        // tv_age is kept in a local because it is passed to the constructor,
                        // unlike the checked-only children around it.
                        AppCompatTextView tvAge = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_age);
                        if (tvAge != null) {
                            id = R.id.tv_bpm_unit;
                            if (((AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_bpm_unit)) != null) {
                                id = R.id.tv_bpm_value;
                                if (((BoldTextView) ViewBindings.findChildViewById(rootView, R.id.tv_bpm_value)) != null) {
                                    id = R.id.tv_status;
                                    if (((BoldTextView) ViewBindings.findChildViewById(rootView, R.id.tv_status)) != null) {
                                        id = R.id.tv_time;
                                        if (((AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_time)) != null) {
                                            id = R.id.v_line;
                                            View vLine = ViewBindings.findChildViewById(rootView, R.id.v_line);
                                            if (vLine != null) {
                                                // This runs only when all ten lookups have returned
                                                // non-null views.
                                                return new ItemHeartRateRecordNoDataBinding((ConstraintLayout) rootView, tvAge, vLine);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message is the decoded text followed by the missing child's resource name, resolved
        // through the root's Resources.
        throw new NullPointerException(StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id)));
    }
}
