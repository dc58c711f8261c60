package com.bp.tracker.ui.dialog

import androidx.appcompat.app.AppCompatDialogFragment

// The dialog asking before the app is left (its content comes with the main screen's exit)
class ExitAppDialog : AppCompatDialogFragment()
