/*
 * Wraps the item_dialog_music_timer layout in an object exposing its LinearLayout root, the iv_cb
 * image and the tv_title text. Both inflate overloads build the view tree and pass it to bind,
 * which looks up each child by id, so a caller gets either every reference filled in or an
 * exception naming the absent view.
 */
package com.bp.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R;

import strings.StringDecoder;

public final class ItemDialogMusicTimerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView ivCb;
    @NonNull
    public final TextView tvTitle;

    public ItemDialogMusicTimerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCb, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivCb = ivCb;
        this.tvTitle = tvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemDialogMusicTimerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDialogMusicTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false lets a non-null parent supply layout params without attaching;
        // attaching happens below, and it needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_dialog_music_timer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDialogMusicTimerBinding bind(@NonNull View rootView) {
        // id follows the lookup in progress, so a miss on iv_cb reports iv_cb, and a miss on
        // tv_title reports tv_title once id is reassigned from id2 below.
        int id = R.id.iv_cb;
        ImageView ivCb = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_cb);
        if (ivCb != null) {
            LinearLayout linearLayout = (LinearLayout) rootView;
            int id2 = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
            if (tvTitle != null) {
                return new ItemDialogMusicTimerBinding(linearLayout, ivCb, tvTitle);
            }
            id = id2;
        }
        throw new NullPointerException(StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id)));
    }
}
