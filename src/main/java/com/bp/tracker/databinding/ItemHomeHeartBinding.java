/*
 * Wraps the item_home_heart layout and stores only its ConstraintLayout root. bind checks for four
 * children in order: the iv_history image, the Lottie iv_icom animation view, and the tv_name and
 * tv_tip texts. It throws at the first missing one, and both inflate overloads finish through
 * bind.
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

import com.airbnb.lottie.LottieAnimationView;
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R;

import strings.StringDecoder;

public final class ItemHomeHeartBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ItemHomeHeartBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemHomeHeartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeHeartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and attaching afterwards means attachToParent true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_home_heart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeHeartBinding bind(@NonNull View rootView) {
        // id is reassigned before each nested lookup so the exception names the first missing
        // child; for example, iv_history and iv_icom found but tv_name absent leaves id at
        // tv_name.
        int id = R.id.iv_history;
        if (((AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_history)) != null) {
            id = R.id.iv_icom;
            // iv_icom is cast to LottieAnimationView, so a view of another type under that id
            // throws ClassCastException.
            if (((LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.iv_icom)) != null) {
                id = R.id.tv_name;
                if (((AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_name)) != null) {
                    id = R.id.tv_tip;
                    if (((AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_tip)) != null) {
                        return new ItemHomeHeartBinding((ConstraintLayout) rootView);
                    }
                }
            }
        }
        // The message ends with the missing id's full resource name.
        throw new NullPointerException(StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id)));
    }
}
