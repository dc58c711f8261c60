package com.bp.tracker.ui.dialog

import android.os.Bundle
import android.view.View
import app.ui.listeners.MultiActionClickListener
import app.ui.listeners.ResultClickListener
import com.bp.tracker.databinding.DialogPickTimeBinding
import com.frame.mvvm.base.fragment.BaseVbBottomSheetDialogFragment

// A dose time: confirm hands the time picked (to the minute) to onTimePicked; onConfirm runs on its confirm button
class PickTimeBottomDialog(val onTimePicked: (Long) -> Unit) : BaseVbBottomSheetDialogFragment<DialogPickTimeBinding>() {
    var onConfirm: () -> Unit = {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvConfirm.setOnClickListener(MultiActionClickListener(binding, this, 4))
        binding.ivClose.setOnClickListener(ResultClickListener(this, 6))
    }
}
