package app.update

import android.content.IntentSender
import androidx.lifecycle.lifecycleScope
import ref.BooleanFlag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import n9.a_2
import n9.b_2
import n9.s_2
import strings.StringDecoder

class UpdateResultHandler(
    private val manager: UpdateChecker,
    private val state: BooleanFlag,
    private val appUpdateManager: b_2,
    private val updateType: Int
) :
    (a_2) -> Unit {
    override fun invoke(result: a_2) {
        if (!manager.activity.isDestroyed) {
            state.value = true
            Logger.d(
                StringDecoder.decode("", "") + result.b
            )
            val value = result.b
            if (value != 2) { if (value != 3) { if (value != 1) { Logger.warn(StringDecoder.decode("", ""), "PressureLog") ; manager.callback?.invoke(false) } else { Logger.warn(StringDecoder.decode("", ""), "PressureLog") ; manager.callback?.invoke(false)  } } else {  Logger.info(StringDecoder.decode("", ""), "PressureLog") ; manager.dismiss()
                            }
            } else { manager.activity.lifecycleScope.launch(Dispatchers.Main) { Logger.info(StringDecoder.decode("", ""), "PressureLog") ;
                    try {
                        appUpdateManager.e(
                            result,
                            manager.activity,
                            s_2(updateType, true))
                    } catch (e: IntentSender.SendIntentException) { e.printStackTrace()
                    }
                }
            }
        }
    }
}
