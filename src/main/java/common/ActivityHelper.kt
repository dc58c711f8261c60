package common

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment

// Hides the loading UI shown over a screen while an ad loads.
object ActivityHelper {
    fun hideDialog(activity: AppCompatActivity) {
        activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { it.dismissAllowingStateLoss() }
    }

    fun restore(activity: AppCompatActivity?) {
        if (activity != null) hideDialog(activity)
    }
}
