/*
 * Inflates only the header view, labels it from the stored sleep timer type, and on a tap opens
 * MusicTimerBottomDialog as a child sheet, passing a MusicPlaylistSelectHandler built from this
 * fragment and the header binding.
 */
package com.bp.tracker.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dialog.MusicPlaylistSelectHandler
import app.dialog.MusicTimerType
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.databinding.ItemMusicPlaylistDialogHeaderBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import config.AdFlags

// The sleep music playlist sheet: its header shows the music timer; tapping it opens the timer choices
class MusicPlaylistBottomDialog : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ItemMusicPlaylistDialogHeaderBinding.inflate(inflater, container, false)
        // valueOf throws IllegalArgumentException if the stored string names no MusicTimerType
        // constant.
        applyType(binding, MusicTimerType.valueOf(AdFlags.sleepTimerType))
        binding.root.setOnClickListener {
            MusicTimerBottomDialog(MusicPlaylistSelectHandler(this, binding)).show(childFragmentManager, null)
        }
        return binding.root
    }

    fun applyType(binding: ItemMusicPlaylistDialogHeaderBinding, type: MusicTimerType) {
        // The label is looked up by ordinal, so music_timer_types must list its names in the same
        // order as the MusicTimerType constants.
        binding.tvTimer.text = resources.getStringArray(R.array.music_timer_types)[type.ordinal]
    }
}
