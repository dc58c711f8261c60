/*
 * Binds the measurement result layout: a RecyclerView inside or beside a NestedScrollView, plus
 * done and value texts typed as AppCompatTextView. inflate builds the tree and delegates to bind.
 * bind looks up the four children in order and either returns a complete binding or throws with
 * the name of the first missing id.
 */
package com.bp.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R;

import strings.StringDecoder;

public final class ActivityMeasureResultBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final AppCompatTextView tvDone;

    @NonNull
    public final AppCompatTextView tvValue;

    public ActivityMeasureResultBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView,
            @NonNull NestedScrollView scrollView,
            @NonNull AppCompatTextView tvDone,
            @NonNull AppCompatTextView tvValue) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.tvDone = tvDone;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMeasureResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMeasureResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and added by hand afterwards, so the parent is used only
        // for layout parameters unless attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_measure_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMeasureResultBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The order of lookups decides which id is reported: with recycler_view present but
            // scroll_view missing, the block exits with id equal to R.id.scroll_view.
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tv_done;
            AppCompatTextView tvDone = ViewBindings.findChildViewById(rootView, id);
            if (tvDone == null) {
                break missingId;
            }

            id = R.id.tv_value;
            AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            // Runs only when every lookup returned a view; a root that is not a ConstraintLayout
            // fails this cast.
            return new ActivityMeasureResultBinding((ConstraintLayout) rootView, recyclerView, scrollView, tvDone, tvValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The exception carries the missing view's resource name after the StringDecoder prefix.
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
