/*
 * View binding for the activity_ai_doctor_chat layout. bind finds an AiDoctorInputPanel, a
 * RecyclerView and two TextViews by id under a LinearLayout root, and inflate builds the layout
 * before calling bind. The lookups are nested ifs, so the first view not found makes control fall
 * through to the throw. At that point id still holds the id that failed.
 */
package com.bp.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R;
import com.bp.tracker.ui.widget.aidoctor.AiDoctorInputPanel;

import strings.StringDecoder;

public final class ActivityAiDoctorChatBinding implements ViewBinding {
    @NonNull
    public final AiDoctorInputPanel chatLayout;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * The root is private and is reached only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvCapture;
    @NonNull
    public final TextView tvHistory;

    /**
     * The constructor is private, so instances come only from bind, after every child has been
     * found.
     */
    private ActivityAiDoctorChatBinding(@NonNull LinearLayout rootView, @NonNull AiDoctorInputPanel chatLayout, @NonNull RecyclerView recyclerView, @NonNull TextView tvCapture, @NonNull TextView tvHistory) {
        this.rootView = rootView;
        this.chatLayout = chatLayout;
        this.recyclerView = recyclerView;
        this.tvCapture = tvCapture;
        this.tvHistory = tvHistory;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityAiDoctorChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAiDoctorChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that bind receives the layout's root rather than the parent.
        // The root is added to the parent afterwards, only when asked.
        View root = inflater.inflate(R.layout.activity_ai_doctor_chat, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAiDoctorChatBinding bind(@NonNull View rootView) {
        // The order of the lookups decides which id is reported when several views are missing:
        // chat_layout is checked first and tv_history last.
        int id = R.id.chat_layout;
        AiDoctorInputPanel chatLayout = (AiDoctorInputPanel) ViewBindings.findChildViewById(rootView, id);
        if (chatLayout != null) {
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = R.id.tv_capture;
                TextView tvCapture = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvCapture != null) {
                    id = R.id.tv_history;
                    TextView tvHistory = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvHistory != null) {
                        // The root cast requires the layout's top view to be a LinearLayout.
                        return new ActivityAiDoctorChatBinding((LinearLayout) rootView, chatLayout, recyclerView, tvCapture, tvHistory);
                    }
                }
            }
        }
        // Reached after any failed lookup. The message is the decoded text followed by the
        // resource name of the id that failed.
        throw new NullPointerException(StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id)));
    }
}
