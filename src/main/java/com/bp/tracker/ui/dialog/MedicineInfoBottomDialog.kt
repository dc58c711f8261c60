package com.bp.tracker.ui.dialog

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

// A medicine's name and doses (its form comes with the dose editor); onConfirm runs on its confirm button
class MedicineInfoBottomDialog : BottomSheetDialogFragment() {
    var onConfirm: () -> Unit = {}
}
