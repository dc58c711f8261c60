/*
 * Wraps the item_dream_detail_content layout and stores only its ConstraintLayout root. bind
 * checks that a tv_content text view sits under the root and otherwise throws. Both inflate
 * overloads call bind after inflating and attach to the parent only when asked.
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

import strings.StringDecoder;

public final class ItemDreamDetailContentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ItemDreamDetailContentBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemDreamDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDreamDetailContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_dream_detail_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDreamDetailContentBinding bind(@NonNull View rootView) {
        // tv_content is the only child checked, so no id variable is needed; the cast below throws
        // ClassCastException if the root is not a ConstraintLayout.
        if (((AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_content)) != null) {
            return new ItemDreamDetailContentBinding((ConstraintLayout) rootView);
        }
        // A missing tv_content gives a NullPointerException whose message ends with that id's
        // resource name.
        throw new NullPointerException(StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(R.id.tv_content)));
    }
}
