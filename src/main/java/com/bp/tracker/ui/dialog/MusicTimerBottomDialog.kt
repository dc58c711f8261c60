/*
 * Builds a vertical list in code with one inflated row per choice. Each row's title comes from
 * music_timer_types by ordinal, and the row matching the stored AdFlags.sleepTimerType is checked.
 * Each row gets its own click listener object, and selectTimer reports a type to onSelect and
 * closes the sheet.
 */
package com.bp.tracker.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.dialog.MusicTimerType
import app.ui.listeners.HomeClickListener
import app.ui.listeners.MiscActionClickListener
import app.ui.listeners.MultiClickListener
import app.ui.listeners.TreatmentActionClickListener
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.databinding.ItemDialogMusicTimerBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import config.AdFlags

// The sleep music timer choices (15, 30, 60 minutes, or no stop): the one picked goes to onSelect
class MusicTimerBottomDialog(private val onSelect: (MusicTimerType) -> Unit) : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        val names = resources.getStringArray(R.array.music_timer_types)
        val current = MusicTimerType.valueOf(AdFlags.sleepTimerType)
        // Four choices in a fixed order; each pairs a type with its own listener, built from this
        // dialog and a number.
        val choices = listOf(
            MusicTimerType.MINUTES_15 to HomeClickListener(this, 4),
            MusicTimerType.SHORT to MiscActionClickListener(this, 3),
            MusicTimerType.SIX to MultiClickListener(this, 2),
            MusicTimerType.LONG to TreatmentActionClickListener(this, 2)
        )
        for ((type, listener) in choices) {
            // attachToRoot is true, so each row is added to list as it is inflated and needs no
            // addView.
            val item = ItemDialogMusicTimerBinding.inflate(inflater, list, true)
            item.tvTitle.text = names[type.ordinal]
            // Only the row whose type equals the stored one is marked.
            item.ivCb.isSelected = type == current
            item.root.setOnClickListener(listener)
        }
        return list
    }

    fun selectTimer(type: MusicTimerType) {
        onSelect(type)
        // dismissAllowingStateLoss lets the sheet close even after the fragment's state has been
        // saved.
        dismissAllowingStateLoss()
    }
}
