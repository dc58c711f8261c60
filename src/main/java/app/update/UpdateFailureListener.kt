package app.update

import com.google.android.gms.tasks.OnFailureListener
import logging.Logger
import ref.BooleanFlag

// No update info from Play (no store here, an old one, no network): logged; the complete listener falls back to the dialog
class UpdateFailureListener(private val manager: UpdateChecker, private val state: BooleanFlag, private val paths: List<String>) : OnFailureListener {
    override fun onFailure(e: Exception) = Logger.d("update info failed: $e")
}
