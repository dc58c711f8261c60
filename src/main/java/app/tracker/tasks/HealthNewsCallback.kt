/*
 * Turns a batch of news entities into display rows and publishes them to the view model's
 * newsLiveData. The batch is first cut to at most limit items. Each item is tagged by whether it
 * has an image or media, and ad rows are interleaved. A trailing More row ends the list.
 */
package app.tracker.tasks

import ads.AdLogger
import app.repository.ContentBuilder
import strings.StringDecoder
import com.bp.tracker.db.entity.NewsEntity
import com.bp.tracker.model.DataType
import com.bp.tracker.model.NewsBean
import com.bp.tracker.ui.viewmodel.HealthViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HealthNewsCallback(
    private val limit: Int,
    private val viewModel: HealthViewModel,
    private val adInterval: Int
) : ContentBuilder.Callback {
    override suspend fun onData(entities: ArrayList<NewsEntity>, cursor: String, size: Int) {
        val list = ArrayList<NewsBean>()
        var filtered: List<NewsEntity> = entities
        // A limit of -1 disables trimming; limit 5 with 8 entities keeps the first five through a
        // subList view of entities.
        if (limit != -1 && entities.size > limit) {
            filtered = entities.subList(0, limit)
        }
        var index = 0
        var adCounter = 0

        for (entity in filtered) {
            index++

            if (entity.isHasImage) {
                list.add(NewsBean(entity, DataType.Data))
            } else if (entity.isHasMedia) {
                list.add(NewsBean(entity, DataType.Data_NoImage_HasMedia))
            } else {
                list.add(NewsBean(entity, DataType.Data_NoImage))
            }

            // Insert an ad slot after every adInterval items when ads are enabled
            if (AdLogger.isEnabled(StringDecoder.decode("", "")) && index % adInterval == 0) {
                adCounter++
                list.add(
                    NewsBean(adCounter)
                )
            }
        }

        list.add(NewsBean(-1, DataType.More))
        // LiveData.value must be set on the main thread, and onData may be called from another
        // dispatcher.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            viewModel.newsLiveData.value = list
        }
    }

    override suspend fun onFinished(size: Int) {

    }
}
