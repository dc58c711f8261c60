/*
 * The companion's show checks whether app notifications are enabled and, only when they are not,
 * creates the dialog, stores the optional callback on it and shows it. The Go button starts
 * NoticeGuideActivity and dismisses. Every dismissal passes the fragment to the callback.
 */
package com.bp.tracker.ui.dialog

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.ui.activity.NoticeGuideActivity
import com.bp.tracker.ui.activity.NoticeSetEditActivity

// Reminders can't show while the app's notifications are off: this dialog says so and opens the notice guide
class NoticeGuideDialog : AppCompatDialogFragment() {
    /**
     * The callback is held in a plain field, so a fragment recreated from saved state starts
     * without it.
     */
    var onDismiss: ((DialogFragment) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_notice_guide, container, false).apply {
            findViewById<TextView>(R.id.tv_go)!!.setOnClickListener {
                startActivity(Intent(requireContext(), NoticeGuideActivity::class.java))
                dismiss()
            }
        }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs for every way the dialog closes, such as Go, back or a tap outside, after the
        // framework's own handling.
        onDismiss?.invoke(this)
    }

    companion object {
        // Shows the dialog when the app's notifications are off; says whether it did
        fun show(activity: FragmentActivity, setting: NoticeSetEditActivity.Setting?, onDismiss: ((DialogFragment) -> Unit)? = null): Boolean {
            // Returns false and shows nothing when notifications are enabled.
            if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) return false
            // The dialog is tagged with its class name in the activity's fragment manager.
            NoticeGuideDialog().also { it.onDismiss = onDismiss }.show(activity.supportFragmentManager, NoticeGuideDialog::class.java.name)
            return true
        }
    }
}
