/*
 * Wraps the layout_index layout, whose LinearLayout root has no bound children. getRoot is final
 * and returns that root typed as View, while the public rootView field keeps the LinearLayout
 * type. Both inflate overloads reach bind, which checks the root for null before casting.
 */
package com.bp.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R;

import strings.StringDecoder;

public final class LayoutIndexBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public LayoutIndexBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        // The declared return type is View, so callers wanting LinearLayout methods read rootView
        // instead.
        return this.rootView;
    }

    @NonNull
    public static LayoutIndexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only contributes layout params, because attachToRoot is false. Attachment
        // happens through addView below.
        View root = inflater.inflate(R.layout.layout_index, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutIndexBinding bind(@NonNull View rootView) {
        // A null root is not cast. Control falls through to the NullPointerException built from
        // StringDecoder.decode. A non-null root that is not a LinearLayout throws
        // ClassCastException.
        if (rootView != null) {
            return new LayoutIndexBinding((LinearLayout) rootView);
        }
        throw new NullPointerException(StringDecoder.decode("", ""));
    }
}
