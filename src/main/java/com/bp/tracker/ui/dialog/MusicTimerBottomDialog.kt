package com.bp.tracker.ui.dialog

import app.dialog.MusicTimerType
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

// The sleep music timer choices: the one picked goes to onSelect (the sleep step completes it)
class MusicTimerBottomDialog(private val onSelect: (MusicTimerType) -> Unit) : BottomSheetDialogFragment() {
    fun selectTimer(type: MusicTimerType) {
        onSelect(type)
        dismissAllowingStateLoss()
    }
}
