/*
 * Starts a Health content load whose results HealthNewsCallback trims, interleaves with ad rows
 * and publishes.
 */
package app.tracker.tasks

import app.repository.ContentBuilder
import com.bp.tracker.ui.viewmodel.HealthViewModel

suspend fun loadHealthNews(limit: Int, viewModel: HealthViewModel, adInterval: Int) {
    ContentBuilder.load(ContentBuilder.Type.Health, null, HealthNewsCallback(limit, viewModel, adInterval))
}
