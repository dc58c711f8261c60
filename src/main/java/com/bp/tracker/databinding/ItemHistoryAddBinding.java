/*
 * Wraps the item_history_add layout, whose FrameLayout root is the only view involved; no child
 * lookups are made. bind checks and casts the root itself, and both inflate overloads route
 * through bind after optionally attaching to the parent.
 */
package com.bp.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R;

import strings.StringDecoder;

public final class ItemHistoryAddBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public ItemHistoryAddBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemHistoryAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHistoryAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_history_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHistoryAddBinding bind(@NonNull View rootView) {
        // A non-null root that is not a FrameLayout throws ClassCastException on the cast.
        if (rootView != null) {
            return new ItemHistoryAddBinding((FrameLayout) rootView);
        }
        // With no child id to report, the message is only the decoded text, without a resource
        // name.
        throw new NullPointerException(StringDecoder.decode("", ""));
    }
}
