/*
 * Click handler that saves a heart-rate record. It logs one of two events depending on
 * isNewMeasure and sets a boolean flag in MMKV storage. It then launches HeartRateSaveContinuation
 * with recordId, bpm, source and hrv on the IO dispatcher in the view model's scope.
 */
package com.bp.tracker.ui.activity.heartrate

import app.analytics.AnalyticsManager
import android.view.View
import androidx.lifecycle.viewModelScope
import com.bp.tracker.ui.viewmodel.HeartRateRecordDetailsModel
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import prefs.PrefsHelper
import strings.StringDecoder
import app.tracker.tasks.HeartRateSaveContinuation

class HeartRateRecordDetailsSaveClickAction(
    private val activity: HeartRateRecordDetailsActivity,
    private val recordId: Long,
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        if (activity.isNewMeasure) {
            AnalyticsManager.logEvent(StringDecoder.decode("", ""), false)
        } else {
            AnalyticsManager.logEvent(StringDecoder.decode("", ""), false)
        }
        val viewModel: HeartRateRecordDetailsModel = activity.viewModel
        val key: String = StringDecoder.decode("", "")
        try {
            // Falls back to the default MMKV instance when PrefsHelper holds none. A storage
            // exception is only printed, so the save below still launches.
            val prefs: MMKV = PrefsHelper.mmkv ?: MMKV.defaultMMKV()
            prefs.encode(key, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // bpm, source and hrv are read from the activity at click time.
        viewModel.viewModelScope.launch(
            Dispatchers.IO,
            block = HeartRateSaveContinuation(recordId, activity.bpm, activity.source, activity.hrv, viewModel)
        )
    }
}
