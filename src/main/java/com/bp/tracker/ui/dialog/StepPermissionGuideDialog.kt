/*
 * Builds its layout in code: a padded vertical column on backgroundRes, holding the message in
 * white and an Allow button. Allow calls allowed and then dismisses. onDismiss calls closed on
 * every dismissal, so after Allow both callbacks run, in that order. show tags the fragment with
 * the guide type's name.
 */
package com.bp.tracker.ui.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R

// The guide shown before a feature's permission is asked: its message on the given background; Allow tells
// allowed and closes it; however it closes, closed is told
class StepPermissionGuideDialog(
    private val allowed: () -> Unit,
    @DrawableRes private val backgroundRes: Int,
    private val closed: () -> Unit,
    val type: GuideType,
) : AppCompatDialogFragment() {
    enum class GuideType { SLEEP }

    /**
     * The message is read once in onCreateView, so it must be set before the view is created;
     * later changes do not reach the text.
     */
    var message = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 48, 48, 48)
            setBackgroundResource(backgroundRes)
            addView(TextView(context).apply {
                text = message
                setTextColor(Color.WHITE)
            })
            addView(Button(context).apply {
                setText(R.string.step_permission_allow)
                setOnClickListener {
                    allowed()
                    dismiss()
                }
            })
        }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This also runs after Allow, because that button dismisses the dialog too.
        closed()
    }

    /**
     * For example, GuideType.SLEEP is shown with the tag SLEEP.
     */
    fun show(manager: FragmentManager) = show(manager, type.name)
}
