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
import strings.StringDecoder

class UpdateResultHandler(
    private val manager: UpdateChecker,
    private val state: BooleanRef,
    private val appUpdateManager: AppUpdateManager,
    private val updateType: Int
) :
    OnSuccessListener<AppUpdateInfo> {
    override fun onSuccess(result: AppUpdateInfo) {
        if (!manager.activity.isDestroyed) {
            state.element = true
            Logger.d(
                StringDecoder.decode("", "") + result.updateAvailability()
            )
            val value = result.updateAvailability()
            if (value != 2) { if (value != 3) { if (value != 1) { Logger.warn(StringDecoder.decode("", ""), "PressureLog") ; manager.callback?.invoke(false) } else { Logger.warn(StringDecoder.decode("", ""), "PressureLog") ; manager.callback?.invoke(false)  } } else {  Logger.info(StringDecoder.decode("", ""), "PressureLog") ; manager.dismiss()
                            }
            } else { manager.activity.lifecycleScope.launch(Dispatchers.Main) { Logger.info(StringDecoder.decode("", ""), "PressureLog") ;
                    try {
                        appUpdateManager.startUpdateFlow(
                            result,
                            manager.activity,
                            AppUpdateOptions.newBuilder(updateType).setAllowAssetPackDeletion(true).build())
                    } catch (e: IntentSender.SendIntentException) { e.printStackTrace()
                        manager.dismiss()
                    }
                }
            }
        }
    }
}
