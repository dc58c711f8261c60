package com.bp.tracker.ui.dialog

import android.os.Bundle
import android.view.View
import app.ui.listeners.MultiActionClickListener
import app.ui.listeners.ResultClickListener
import com.bp.tracker.databinding.DialogMedicineInfoBinding
import com.bp.tracker.db.entity.MedicationInfoEntity
import com.frame.mvvm.base.fragment.BaseVbBottomSheetDialogFragment

// A medicine's name, amount, dose and unit: new, or the one given to edit. Save hands it to onSave; onConfirm runs
// on its confirm button
class MedicineInfoBottomDialog(
    val medicationInfo: MedicationInfoEntity?,
    val onSave: (MedicationInfoEntity) -> Unit
) : BaseVbBottomSheetDialogFragment<DialogMedicineInfoBinding>() {
    var onConfirm: () -> Unit = {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        medicationInfo?.let {
            binding.nameInput.setText(it.name)
            binding.totalInput.setText(it.all.toString())
            binding.onceInput.setText(it.once.toString())
            binding.unitInput.setText(it.unit)
        }
        binding.tvSave.setOnClickListener(MultiActionClickListener(this, binding, 3))
        binding.ivClose.setOnClickListener(ResultClickListener(this, 5))
    }
}
