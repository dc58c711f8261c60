/*
 * View binding for the activity_add_pressure layout. inflate builds the layout, and bind looks up
 * each required child by id and returns a binding that holds the root and eight children. The
 * lookups run inside a labeled block. The first view not found breaks out of it, and the id tried
 * last names that view in the thrown NullPointerException. Callers read views from the public
 * final fields, and getRoot returns the ConstraintLayout.
 */
package com.bp.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R;
import com.bp.tracker.ui.view.MeasureAttrView;
import com.bp.tracker.ui.widget.NumberPicker;

import strings.StringDecoder;

/**
 * Every field is set once in the constructor and never changes. When bind builds the binding, each
 * field is non-null because each lookup is checked first.
 */
public final class ActivityAddPressureBinding implements ViewBinding {
    /**
     * The root is public, so callers can read it directly as well as through getRoot.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout guideLayout;

    @NonNull
    public final View maskView;

    @NonNull
    public final MeasureAttrView measureAttrView;

    @NonNull
    public final NumberPicker npContract;

    @NonNull
    public final NumberPicker npDiastole;

    @NonNull
    public final AppCompatTextView tvDelete;

    @NonNull
    public final AppCompatTextView tvPreview;

    @NonNull
    public final AppCompatTextView tvSave;

    /**
     * The constructor is public, so a caller can build a binding from views it already holds,
     * without the id checks in bind.
     */
    public ActivityAddPressureBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout guideLayout,
            @NonNull View maskView,
            @NonNull MeasureAttrView measureAttrView,
            @NonNull NumberPicker npContract,
            @NonNull NumberPicker npDiastole,
            @NonNull AppCompatTextView tvDelete,
            @NonNull AppCompatTextView tvPreview,
            @NonNull AppCompatTextView tvSave) {
        this.rootView = rootView;
        this.guideLayout = guideLayout;
        this.maskView = maskView;
        this.measureAttrView = measureAttrView;
        this.npContract = npContract;
        this.npDiastole = npDiastole;
        this.tvDelete = tvDelete;
        this.tvPreview = tvPreview;
        this.tvSave = tvSave;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddPressureBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout's root gets no layout params generated from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddPressureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root for bind. The root
        // is added to the parent afterwards, only when asked.
        View root = inflater.inflate(R.layout.activity_add_pressure, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null, or this throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddPressureBinding bind(@NonNull View rootView) {
        // id is declared outside the block so that, after a break, it still holds the id of the
        // view that was not found.
        int id;
        // Any break leaves this labeled block past its return and reaches the error at the end.
        missingId: {
            id = R.id.guide_layout;
            // findChildViewById searches the root's descendants for the id. A null result means
            // the inflated layout has no such view.
            FrameLayout guideLayout = ViewBindings.findChildViewById(rootView, id);
            if (guideLayout == null) {
                break missingId;
            }

            id = R.id.mask_view;
            View maskView = ViewBindings.findChildViewById(rootView, id);
            if (maskView == null) {
                break missingId;
            }

            id = R.id.measure_attr_view;
            MeasureAttrView measureAttrView = ViewBindings.findChildViewById(rootView, id);
            if (measureAttrView == null) {
                break missingId;
            }

            id = R.id.np_contract;
            NumberPicker npContract = ViewBindings.findChildViewById(rootView, id);
            if (npContract == null) {
                break missingId;
            }

            id = R.id.np_diastole;
            NumberPicker npDiastole = ViewBindings.findChildViewById(rootView, id);
            if (npDiastole == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            AppCompatTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_preview;
            AppCompatTextView tvPreview = ViewBindings.findChildViewById(rootView, id);
            if (tvPreview == null) {
                break missingId;
            }

            id = R.id.tv_save;
            AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed. The root is cast to ConstraintLayout,
            // so a layout with another root type throws ClassCastException.
            return new ActivityAddPressureBinding((ConstraintLayout) rootView, guideLayout, maskView, measureAttrView, npContract, npDiastole, tvDelete, tvPreview, tvSave);
        }
        // getResourceName turns the failed id into its full resource name. For example, if only
        // tv_save is absent, the message names the tv_save entry.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the decoded text followed by that resource name.
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
