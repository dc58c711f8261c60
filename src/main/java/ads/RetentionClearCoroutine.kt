/*
 * Consumes the retention data that AdManager holds after an ad is shown. If data is present, it
 * prepares notification support once and launches a ShowRetentionTask. It then clears the data and
 * stamps lastShownTime.
 */
package ads

import android.content.Context
import android.os.Build
import coroutine.DispatcherProvider
import logging.Logger
import strings.StringDecoder
import kotlinx.coroutines.launch
import notification.AppSettings
import notification.NotificationChannels
import notification.PendingIntentHelper
import notification.ShowRetentionTask

suspend fun clearRetention(context: Context, adManager: AdManager) {
    val retentionData = adManager.retentionData
    if (retentionData != null) {
        // The cached application context also acts as a guard, so channel creation runs only while
        // no context has been cached.
        if (PendingIntentHelper.cached == null) {
            PendingIntentHelper.cached = context.applicationContext
            if (Build.VERSION.SDK_INT >= 26) {
                NotificationChannels.create(context, StringDecoder.decode("", ""), StringDecoder.decode("", ""), 4, false, true, true)
            }
        }
        Logger.log(StringDecoder.decode("", ""), AppSettings.tag)
        DispatcherProvider.scope.launch(block = ShowRetentionTask(retentionData, context))
    }
    adManager.retentionData = null
    adManager.lastShownTime = System.currentTimeMillis()
}
