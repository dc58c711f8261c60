/*
 * Gives typed access to the glucose record details screen: ad container, two unit labels, a
 * MeasureAttrView, save text, toolbar and value input. inflate builds the tree and delegates to
 * bind. bind looks the seven children up in a fixed order and stops at the first one missing, so a
 * returned binding has every field set. Unlike some sibling bindings, rootView is public here, so
 * callers can read it directly as well as through getRoot.
 */
package com.bp.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R;
import com.bp.tracker.ui.view.MeasureAttrView;

import strings.StringDecoder;

public final class ActivityBloodGlucoseRecordDetailsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final TextView firstUnitText;

    @NonNull
    public final MeasureAttrView measureAttrView;

    @NonNull
    public final TextView saveText;

    @NonNull
    public final TextView secondUnitText;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final EditText valueInput;

    public ActivityBloodGlucoseRecordDetailsBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout adContainer, @NonNull TextView firstUnitText,
            @NonNull MeasureAttrView measureAttrView, @NonNull TextView saveText,
            @NonNull TextView secondUnitText, @NonNull Toolbar toolbar, @NonNull EditText valueInput) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.firstUnitText = firstUnitText;
        this.measureAttrView = measureAttrView;
        this.saveText = saveText;
        this.secondUnitText = secondUnitText;
        this.toolbar = toolbar;
        this.valueInput = valueInput;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBloodGlucoseRecordDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBloodGlucoseRecordDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation; the parent only shapes layout parameters, and addView
        // below does the attach when asked, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.activity_blood_glucose_record_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBloodGlucoseRecordDetailsBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so the code after the labeled block can name
        // whichever view was missing.
        int id;
        missingId: {
            // Lookups run in this order, and only the first missing id is reported: if both
            // save_text and toolbar are absent, the exception names save_text.
            id = R.id.ad_container;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.first_unit_text;
            TextView firstUnitText = ViewBindings.findChildViewById(rootView, id);
            if (firstUnitText == null) {
                break missingId;
            }

            id = R.id.measure_attr_view;
            // findChildViewById is generic, so the cast to MeasureAttrView happens at this
            // assignment; a view of another type under this id throws ClassCastException here
            // rather than returning null.
            MeasureAttrView measureAttrView = ViewBindings.findChildViewById(rootView, id);
            if (measureAttrView == null) {
                break missingId;
            }

            id = R.id.save_text;
            TextView saveText = ViewBindings.findChildViewById(rootView, id);
            if (saveText == null) {
                break missingId;
            }

            id = R.id.second_unit_text;
            TextView secondUnitText = ViewBindings.findChildViewById(rootView, id);
            if (secondUnitText == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.value_input;
            EditText valueInput = ViewBindings.findChildViewById(rootView, id);
            if (valueInput == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded; the root must be a LinearLayout or
            // the cast fails.
            return new ActivityBloodGlucoseRecordDetailsBinding((LinearLayout) rootView, adContainer,
                    firstUnitText, measureAttrView, saveText, secondUnitText, toolbar, valueInput);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The thrown message is the StringDecoder text followed by the missing view's full
        // resource name.
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
