/*
 * Updates the Me screen after a sync attempt and then reports the result onward. After a fixed
 * pause it resets the sync label and refreshes the sync views. On success it shows the last sync
 * time, a toast, posts a SyncSuccessEvent on the application-scoped bus and starts
 * LiveServiceNormal. On failure it only shows a toast.
 */
package app.tracker.refresh

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.service.LiveServiceNormal
import com.bp.tracker.ui.fragment.home.MeFragment
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import g3.SyncSuccessEvent
import kotlinx.coroutines.delay
import time.TimeFormatter
import strings.StringDecoder
import config.AdFlags

suspend fun meSyncCoroutine(
    fragment: MeFragment,
    success: Boolean,
    callback: (Boolean) -> Unit,
) {
    // Suspends for 1400 ms rather than blocking, so the caller's coroutine scope keeps the UI
    // thread free.
    delay(1400)
    fragment.binding?.tvSynData?.setText(R.string.blood_pressure_Login_Sy)
    MeFragment.refreshSyncViews(fragment)
    if (success) {
        // A syncAmount of zero or less hides the date row instead of showing a formatted time.
        if (AdFlags.syncAmount > 0L) {
            fragment.binding?.tvSynDate?.visibility = View.VISIBLE
            fragment.binding?.tvSynDate?.text =
                fragment.getString(R.string.blood_pressure_Login_Content3) +
                        TimeFormatter.format(AdFlags.syncAmount, StringDecoder.decode("", ""))
        } else {
            fragment.binding?.tvSynDate?.visibility = View.GONE
        }
        ToastUtils.showShort(R.string.blood_pressure_SystolicSuccess)
        val syncSuccessEvent = SyncSuccessEvent()
        (ApplicationScopeViewModelProvider.provideViewModel() as EventBusCore).postEvent(
            SyncSuccessEvent::class.java.name,
            syncSuccessEvent,
        )
        LiveServiceNormal.start(fragment.context, null)
    } else {
        ToastUtils.showShort(R.string.blood_pressure_SystolicFail)
    }
    // Runs on both paths, after the toast and any event.
    callback(success)
}
