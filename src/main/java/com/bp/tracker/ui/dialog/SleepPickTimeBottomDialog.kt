package com.bp.tracker.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TimePicker
import app.ui.listeners.HomeClickListener
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import time.TimeFormatter
import java.util.Calendar

// The sleep time picker: OK hands the picked time of day (today, to the minute) to onTimePicked; closing it
// without a pick tells onCancel
class SleepPickTimeBottomDialog(private val initialTime: Long = System.currentTimeMillis()) : BottomSheetDialogFragment() {
    var onTimePicked: ((Long) -> Unit)? = null
    var onCancel: (() -> Unit)? = null
    private var picked = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.dialog_sleep_pick_time, container, false)
        val picker = root.requireViewById<TimePicker>(R.id.time_picker)
        val calendar = Calendar.getInstance().apply { timeInMillis = initialTime }
        picker.setIs24HourView(true)
        picker.hour = calendar.get(Calendar.HOUR_OF_DAY)
        picker.minute = calendar.get(Calendar.MINUTE)
        root.requireViewById<View>(R.id.tv_close).setOnClickListener(HomeClickListener(this, 5))
        root.requireViewById<View>(R.id.tv_ok).setOnClickListener {
            calendar.timeInMillis = System.currentTimeMillis()
            calendar.set(Calendar.HOUR_OF_DAY, picker.hour)
            calendar.set(Calendar.MINUTE, picker.minute)
            picked = true
            onTimePicked?.invoke(TimeFormatter.normalizeMillis(calendar.timeInMillis))
            dismissAllowingStateLoss()
        }
        return root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!picked) onCancel?.invoke()
    }
}
