/*
 * Looks up the drink-water record keyed by the current time formatted through TimeFormatter, and
 * publishes its cups to waterLiveData, or 0 when no record exists. Because it sets LiveData.value
 * directly, it must be called on the main thread.
 */
package app.tracker.tasks

import strings.StringDecoder
import time.TimeFormatter
import com.bp.tracker.db.SQLDatabase
import com.bp.tracker.ui.viewmodel.HealthViewModel
import java.util.Date

suspend fun loadWaterData(viewModel: HealthViewModel) {
    val format =
        TimeFormatter.format(Date(System.currentTimeMillis()), StringDecoder.decode("", ""))
    val entity = SQLDatabase.getInstance().getDrinkWaterDao().query(format)
    viewModel.waterLiveData.value = entity?.cups ?: 0
}
