/*
 * Inflates the dialog's binding and hands it, with this fragment, to ExitAppDialogHelper before
 * wiring the cancel and exit buttons.
 */
package com.bp.tracker.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import app.dialog.ExitAppDialogHelper
import app.ui.listeners.SelectAllCancelStepClickListener
import com.bp.tracker.databinding.DialogExitAppBinding

// The dialog asking before the app is left: exit, or stay; a native ad may fill its content area
class ExitAppDialog : AppCompatDialogFragment() {
    lateinit var binding: DialogExitAppBinding
    lateinit var helper: ExitAppDialogHelper

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogExitAppBinding.inflate(inflater, container, false)
        helper = ExitAppDialogHelper(binding, this)
        binding.tvCancel.setOnClickListener(SelectAllCancelStepClickListener(this, 1))
        binding.tvExit.setOnClickListener {
            helper.onExit()
            // On exit the helper runs first; then finishAffinity finishes this activity and the
            // ones below it in the task that share its affinity.
            requireActivity().finishAffinity()
        }
        return binding.root
    }
}
