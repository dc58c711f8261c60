/*
 * Asks the user to confirm before the camera permission is requested. Confirm runs onConfirm.
 * Cancel, back or a tap outside each run onDismiss once with this fragment.
 */
package com.bp.tracker.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R

// Why the heart-rate measure needs the camera, before the app asks for it: confirm goes on, closing it gives up
class CameraPermissionsDialog(
    private val onConfirm: () -> Unit,
    private val onDismiss: (DialogFragment) -> Unit,
) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.blood_pressure_Camera1)
            .setMessage(R.string.blood_pressure_Camera2)
            .setPositiveButton(R.string.blood_pressure_Confirm) { _, _ -> onConfirm() }
            .setNegativeButton(R.string.blood_pressure_Cancel) { _, _ -> onDismiss(this) }
            .create()

    /**
     * Back or an outside tap cancels; the Cancel button dismisses without cancelling, so onDismiss
     * is never called twice.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onDismiss(this)
    }

    /**
     * The class name is the fragment tag.
     */
    fun show(manager: FragmentManager) = show(manager, CameraPermissionsDialog::class.java.name)
}
