/*
 * Wraps the item_dream layout and keeps only its ConstraintLayout root as a field. bind still
 * requires the iv_cover image and the tv_title text to exist under that root before it builds the
 * object. Both inflate overloads route through bind, so a layout missing either child fails at
 * creation rather than later.
 */
package com.bp.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R;
import com.google.android.material.imageview.ShapeableImageView;

import strings.StringDecoder;

public final class ItemDreamBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ItemDreamBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemDreamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDreamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_dream, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDreamBinding bind(@NonNull View rootView) {
        // id is advanced before each lookup, so when one fails it still holds that child's id; for
        // example, iv_cover found but tv_title absent leaves id at tv_title.
        int id = R.id.iv_cover;
        if (((ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.iv_cover)) != null) {
            id = R.id.tv_title;
            if (((TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title)) != null) {
                return new ItemDreamBinding((ConstraintLayout) rootView);
            }
        }
        // The message joins the decoded text with the missing id's full resource name.
        throw new NullPointerException(StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id)));
    }
}
