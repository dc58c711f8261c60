package com.bp.tracker.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.splash.DialogClickListener
import app.ui.listeners.HomeClickListener
import com.bp.tracker.databinding.DialogSleepPickTimeBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

// The sleep time picker: OK hands the picked time of day (today, to the minute) to onTimePicked; closing it
// without a pick tells onCancel
class SleepPickTimeBottomDialog(private val initialTime: Long = System.currentTimeMillis()) : BottomSheetDialogFragment() {
    // a pick handed on marks the dialog picked
    var onTimePicked: ((Long) -> Unit)? = null
        get() = field?.let { handler -> { time: Long -> picked = true; handler(time) } }
    var onCancel: (() -> Unit)? = null
    private var picked = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogSleepPickTimeBinding.inflate(inflater, container, false)
        binding.timePicker.setDefaultMillisecond(initialTime)
        binding.tvClose.setOnClickListener(HomeClickListener(this, 5))
        binding.tvOk.setOnClickListener(DialogClickListener(binding, this, 1))
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!picked) onCancel?.invoke()
    }
}
