/*
 * Binds the item_music_playlist_dialog_header layout: a LinearLayout root that holds a TextView
 * with id tv_timer. There is only the three-argument inflate. It inflates detached, optionally
 * adds the root to the parent, and then calls bind, which casts the root and looks up the timer
 * child before handing both to the constructor.
 */
package com.bp.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R;

public final class ItemMusicPlaylistDialogHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTimer;

  public ItemMusicPlaylistDialogHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicPlaylistDialogHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the parent only shapes layout params. The view joins the
    // parent only through the addView call below.
    View root = inflater.inflate(R.layout.item_music_playlist_dialog_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicPlaylistDialogHeaderBinding bind(@NonNull View rootView) {
    // findViewById searches rootView and its descendants for tv_timer. The result goes straight
    // into the constructor.
    return new ItemMusicPlaylistDialogHeaderBinding((LinearLayout) rootView,
        (TextView) rootView.findViewById(R.id.tv_timer));
  }
}
