package app.update

import com.google.android.gms.tasks.OnFailureListener
import logging.Logger
import kotlin.jvm.internal.Ref.BooleanRef

// No update info from Play (no store here, an old one, no network): logged; the complete listener falls back to the dialog
class UpdateFailureListener(private val checker: UpdateChecker, private val resultHandled: BooleanRef, private val versionList: List<String>) : OnFailureListener {
    override fun onFailure(e: Exception) = Logger.d("update info failed: $e")
}
