/*
 * Publishes an already prepared list of article beans to the view model's recommendation holder,
 * unchanged.
 */
package com.bp.tracker.ui.viewmodel

import com.bp.tracker.db.entity.ArticlesEntity
import com.bp.tracker.model.InfoDetailBean
import java.util.ArrayList

class RecommendListCoroutine(
    private val viewModel: ScienceViewModel,
    private val articleList: ArrayList<InfoDetailBean>,
) {

    suspend fun run() {
        viewModel.recommendLiveData.value = articleList
    }
}
