package com.bp.tracker.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.bp.tracker.databinding.DialogDateSelectBinding
import com.frame.mvvm.base.fragment.BaseVbBottomSheetDialogFragment

// A bottom sheet to pick a time; for a reminder (NOTICE_TIME) the time is minutes after midnight, and confirm hands
// the one picked to the listener
class DateSelectDialog(
    private val time: Long,
    private val type: DateRangeType,
    private val listener: (Long) -> Unit
) : BaseVbBottomSheetDialogFragment<DialogDateSelectBinding>() {

    enum class DateRangeType { NOTICE_TIME }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.npDatetimeHour.minValue = 0
        binding.npDatetimeHour.maxValue = 23
        binding.npDatetimeHour.value = (time / 60).toInt()
        binding.npDatetimeMinute.minValue = 0
        binding.npDatetimeMinute.maxValue = 59
        binding.npDatetimeMinute.value = (time % 60).toInt()
        binding.tvConfirm.setOnClickListener {
            listener(binding.npDatetimeHour.value * 60L + binding.npDatetimeMinute.value)
            dismissAllowingStateLoss()
        }
    }

    fun show(fm: FragmentManager) = showDialog(fm)
}
