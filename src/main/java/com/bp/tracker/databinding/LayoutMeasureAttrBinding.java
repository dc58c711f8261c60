/*
 * Binds the layout_measure_attr layout: a LinearLayout root with three AppCompatTextView children,
 * tv_age, tv_date and tv_gender. inflate creates the view detached, optionally adds it to the
 * parent, and hands it to bind. bind looks the children up in that order, sets id before each
 * lookup, and breaks out of the labeled block at the first null. It constructs the binding only
 * when all three exist. Otherwise it throws a NullPointerException carrying the missing child's
 * resource name. getRoot is final and typed as View.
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

public final class LayoutMeasureAttrBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvAge;

    @NonNull
    public final AppCompatTextView tvDate;

    @NonNull
    public final AppCompatTextView tvGender;

    public LayoutMeasureAttrBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView tvAge,
            @NonNull AppCompatTextView tvDate,
            @NonNull AppCompatTextView tvGender) {
        this.rootView = rootView;
        this.tvAge = tvAge;
        this.tvDate = tvDate;
        this.tvGender = tvGender;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returned as View, so LinearLayout-specific calls go through the public rootView field.
        return rootView;
    }

    @NonNull
    public static LayoutMeasureAttrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMeasureAttrBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets the right layout params. It is added to the
        // parent only when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_measure_attr, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMeasureAttrBinding bind(@NonNull View rootView) {
        int id;
        // Any break leaves this block before the return, so the statements after it run only on a
        // failed lookup.
        missingId: {
            id = R.id.tv_age;
            // The generic lookup is typed by the variable, so a view of another class under tv_age
            // fails the cast at this assignment.
            AppCompatTextView tvAge = ViewBindings.findChildViewById(rootView, id);
            if (tvAge == null) {
                break missingId;
            }

            id = R.id.tv_date;
            AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_gender;
            AppCompatTextView tvGender = ViewBindings.findChildViewById(rootView, id);
            if (tvGender == null) {
                break missingId;
            }

            // Reached only with all three children non-null. The root must be a LinearLayout, or
            // the cast throws ClassCastException.
            return new LayoutMeasureAttrBinding((LinearLayout) rootView, tvAge, tvDate, tvGender);
        }
        // Example: if tv_age and tv_date are found but tv_gender is missing, id holds
        // R.id.tv_gender, and its full resource name is appended to the StringDecoder prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
