package com.bp.tracker.ui.dialog

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

// A dose time (its picker comes with the time editor); onConfirm runs on its confirm button
class PickTimeBottomDialog : BottomSheetDialogFragment() {
    var onConfirm: () -> Unit = {}
}
