package app.install

import android.app.Application
import prefs.PrefsHelper
import statsdk.TaskRunner
import tracking.EventTask
import com.google.gson.JsonObject

// The install referrer, kept once fetched and sent to the stats server once.
class ReferrerHandler {
    val doneKey = "install_referrer_done"
    val referrerKey = "install_referrer"

    fun upload(application: Application) {
        val referrer = PrefsHelper.getString(referrerKey, true) ?: return
        TaskRunner.instance.post(EventTask(referrerKey, JsonObject().apply { addProperty(referrerKey, referrer) }))
        PrefsHelper.putBoolean(doneKey, true, true)
    }
}
