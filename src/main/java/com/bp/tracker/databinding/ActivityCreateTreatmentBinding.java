package com.bp.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R;

// View binding of activity_create_treatment.xml
public final class ActivityCreateTreatmentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText nameInput;

    @NonNull
    public final RecyclerView rvMedicine;

    @NonNull
    public final RecyclerView rvTime;

    @NonNull
    public final TextView tvFrequency;

    @NonNull
    public final TextView saveButton;

    private ActivityCreateTreatmentBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.nameInput = rootView.findViewById(R.id.name_input);
        this.rvMedicine = rootView.findViewById(R.id.rv_medicine);
        this.rvTime = rootView.findViewById(R.id.rv_time);
        this.tvFrequency = rootView.findViewById(R.id.tv_frequency);
        this.saveButton = rootView.findViewById(R.id.save_button);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCreateTreatmentBinding inflate(@NonNull LayoutInflater inflater) {
        return new ActivityCreateTreatmentBinding((LinearLayout) inflater.inflate(R.layout.activity_create_treatment, null, false));
    }
}
