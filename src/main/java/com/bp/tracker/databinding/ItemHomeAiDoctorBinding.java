/*
 * Wraps the item_home_ai_doctor layout and stores only its ConstraintLayout root. bind requires
 * four children, checked in this order: the iv_doctor_photo image and the BoldTextView views
 * tv_add, tv_name and tv_name_ella. It throws on the first absent one, and both inflate overloads
 * end in bind.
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

public final class ItemHomeAiDoctorBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ItemHomeAiDoctorBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemHomeAiDoctorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeAiDoctorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here; attachment is done in the next
        // step.
        View root = inflater.inflate(R.layout.item_home_ai_doctor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeAiDoctorBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress; for example, if tv_add is missing, id is tv_add when
        // the walk stops, and tv_name and tv_name_ella are not searched.
        int id = R.id.iv_doctor_photo;
        if (((AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_doctor_photo)) != null) {
            id = R.id.tv_add;
            if (((BoldTextView) ViewBindings.findChildViewById(rootView, R.id.tv_add)) != null) {
                id = R.id.tv_name;
                if (((BoldTextView) ViewBindings.findChildViewById(rootView, R.id.tv_name)) != null) {
                    id = R.id.tv_name_ella;
                    if (((BoldTextView) ViewBindings.findChildViewById(rootView, R.id.tv_name_ella)) != null) {
                        // The found children are not stored, so only the root is reachable from
                        // this object.
                        return new ItemHomeAiDoctorBinding((ConstraintLayout) rootView);
                    }
                }
            }
        }
        // The message carries the missing child's full resource name.
        throw new NullPointerException(StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id)));
    }
}
