/*
 * Binds the layout_ai_doctor_input_panel layout: a LinearLayout root with three TextView controls,
 * btn_clear, btn_faq and btn_send, and an EditText, et_input. inflate creates the view detached,
 * optionally adds it to the parent, and calls bind. bind looks up each child in a fixed order and
 * constructs the binding only when all four are found. A missing child ends in a
 * NullPointerException naming that child's resource. The constructor is private, so instances come
 * only from bind.
 */
package com.bp.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R;

import strings.StringDecoder;

public final class LayoutAiDoctorInputPanelBinding implements ViewBinding {
    @NonNull
    public final TextView btnClear;
    @NonNull
    public final TextView btnFaq;
    @NonNull
    public final TextView btnSend;
    @NonNull
    public final EditText etInput;
    /**
     * Kept private and exposed only through getRoot, unlike the public child fields.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Private, so every instance passes through bind's lookups first.
     */
    private LayoutAiDoctorInputPanelBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClear, @NonNull TextView btnFaq, @NonNull TextView btnSend, @NonNull EditText etInput) {
        this.rootView = rootView;
        this.btnClear = btnClear;
        this.btnFaq = btnFaq;
        this.btnSend = btnSend;
        this.etInput = etInput;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutAiDoctorInputPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAiDoctorInputPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation lets the parent supply layout params, and attachment is handled by
        // the branch below.
        View root = inflater.inflate(R.layout.layout_ai_doctor_input_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAiDoctorInputPanelBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a lookup returns null it still holds the id
        // that failed, and the throw below reads it. Example: if btn_clear and btn_faq are found
        // but btn_send is missing, id is left at R.id.btn_send.
        int id = R.id.btn_clear;
        TextView btnClear = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (btnClear != null) {
            id = R.id.btn_faq;
            TextView btnFaq = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnFaq != null) {
                id = R.id.btn_send;
                TextView btnSend = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (btnSend != null) {
                    id = R.id.et_input;
                    EditText etInput = (EditText) ViewBindings.findChildViewById(rootView, id);
                    if (etInput != null) {
                        // Reached only when all four lookups succeed. The root is cast to
                        // LinearLayout, which throws ClassCastException for any other root type.
                        return new LayoutAiDoctorInputPanelBinding((LinearLayout) rootView, btnClear, btnFaq, btnSend, etInput);
                    }
                }
            }
        }
        // Runs whenever any nested check fails. getResourceName turns the failing id into its full
        // resource name, which is appended to the prefix returned by StringDecoder.decode.
        throw new NullPointerException(StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id)));
    }
}
