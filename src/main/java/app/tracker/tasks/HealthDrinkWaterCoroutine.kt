/*
 * Builds a date key from the current time, then queries the drink-water DAO with it and assigns
 * the result to the view model's drinkWaterData on the main dispatcher.
 */
package app.tracker.tasks

import strings.StringDecoder
import com.bp.tracker.db.SQLDatabase
import com.bp.tracker.ui.viewmodel.HealthViewModel
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import time.TimeFormatter

class HealthDrinkWaterCoroutine(private val viewModel: HealthViewModel) {
    suspend fun run() {
        val key = TimeFormatter.format(Date(System.currentTimeMillis()), StringDecoder.decode("", ""))
        val dao = SQLDatabase.instance.getDrinkWaterDao()
        withContext(Dispatchers.Main) {
            // Setting value directly, rather than posting it, is done on the main thread that the
            // enclosing withContext supplies.
            viewModel.drinkWaterData.value = dao.query(key)
        }
    }
}
