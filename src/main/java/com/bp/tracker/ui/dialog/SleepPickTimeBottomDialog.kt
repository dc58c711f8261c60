package com.bp.tracker.ui.dialog

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

// The sleep time picker (the sleep step completes it)
class SleepPickTimeBottomDialog : BottomSheetDialogFragment()
