package com.bp.tracker.databinding;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R;

// View binding of activity_treatment_list.xml
public final class ActivityTreatmentListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivSelectAll;

    @NonNull
    public final RecyclerView rvTreatment;

    @NonNull
    public final TextView addButton;

    @NonNull
    public final TextView btnConfirm;

    private ActivityTreatmentListBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.ivSelectAll = rootView.findViewById(R.id.iv_select_all);
        this.rvTreatment = rootView.findViewById(R.id.rv_treatment);
        this.addButton = rootView.findViewById(R.id.add_button);
        this.btnConfirm = rootView.findViewById(R.id.btn_confirm);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTreatmentListBinding inflate(@NonNull LayoutInflater inflater) {
        return new ActivityTreatmentListBinding((LinearLayout) inflater.inflate(R.layout.activity_treatment_list, null, false));
    }
}
