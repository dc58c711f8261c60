/*
 * Handles a successful update-info lookup while the checker's activity is alive. It marks the
 * shared flag as handled, then branches on availability: an available update starts the Play
 * update flow on the main thread with the given update type, an update already in progress
 * dismisses the checker, and any other status passes false to the checker's callback.
 */
package app.update

import android.content.IntentSender
import androidx.lifecycle.lifecycleScope
import kotlin.jvm.internal.Ref.BooleanRef
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.UpdateAvailability
import strings.StringDecoder

class UpdateResultHandler(
    private val checker: UpdateChecker,
    private val resultHandled: BooleanRef,
    private val appUpdateManager: AppUpdateManager,
    private val updateType: Int
) :
    OnSuccessListener<AppUpdateInfo> {
    override fun onSuccess(result: AppUpdateInfo) {
        if (!checker.activity.isDestroyed) {
            // Set before branching, so every success on a live activity counts as handled whatever
            // its availability.
            resultHandled.element = true
            Logger.d(
                StringDecoder.decode("", "") + result.updateAvailability()
            )
            val availability = result.updateAvailability()
            // UPDATE_NOT_AVAILABLE and any other unmatched status take identical paths: log a
            // warning and invoke the optional callback with false.
            if (availability != UpdateAvailability.UPDATE_AVAILABLE) { if (availability != UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) { if (availability != UpdateAvailability.UPDATE_NOT_AVAILABLE) { Logger.warn(StringDecoder.decode("", ""), "PressureLog") ; checker.callback?.invoke(false) } else { Logger.warn(StringDecoder.decode("", ""), "PressureLog") ; checker.callback?.invoke(false)  } } else {  Logger.info(StringDecoder.decode("", ""), "PressureLog") ; checker.dismiss()
                            }
            } else { checker.activity.lifecycleScope.launch(Dispatchers.Main) { Logger.info(StringDecoder.decode("", ""), "PressureLog") ;
                    try {
                        appUpdateManager.startUpdateFlow(
                            result,
                            checker.activity,
                            AppUpdateOptions.newBuilder(updateType).setAllowAssetPackDeletion(true).build())
                    } catch (e: IntentSender.SendIntentException) { e.printStackTrace()
                        // If the intent cannot be sent, the checker is dismissed.
                        checker.dismiss()
                    }
                }
            }
        }
    }
}
