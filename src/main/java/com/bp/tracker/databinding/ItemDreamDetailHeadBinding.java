/*
 * Wraps the item_dream_detail_head layout and stores only its ConstraintLayout root. bind verifies
 * three children in order: the iv_cover image, the iv_placeholder_bg image and the BoldTextView
 * tv_title. It stops at the first one that is missing, and both inflate overloads feed their
 * result through bind.
 */
package com.bp.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.project.baseres.widget.BoldTextView;

import strings.StringDecoder;

public final class ItemDreamDetailHeadBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ItemDreamDetailHeadBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemDreamDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDreamDetailHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A null parent is allowed here, but attachToParent must then be false, since addView
        // would otherwise be called on null.
        View root = inflater.inflate(R.layout.item_dream_detail_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDreamDetailHeadBinding bind(@NonNull View rootView) {
        // id is set just before each lookup, so after a failure it names the first missing child;
        // if iv_cover is present but iv_placeholder_bg is not, tv_title is never searched and id
        // stays at iv_placeholder_bg.
        int id = R.id.iv_cover;
        if (((ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.iv_cover)) != null) {
            id = R.id.iv_placeholder_bg;
            if (((ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.iv_placeholder_bg)) != null) {
                id = R.id.tv_title;
                if (((BoldTextView) ViewBindings.findChildViewById(rootView, R.id.tv_title)) != null) {
                    return new ItemDreamDetailHeadBinding((ConstraintLayout) rootView);
                }
            }
        }
        throw new NullPointerException(StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id)));
    }
}
