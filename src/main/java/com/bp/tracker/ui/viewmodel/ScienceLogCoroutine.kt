/*
 * Logs a fixed tag and then publishes the given science beans to the view model. When no coroutine
 * scope is passed, it sets the error code to -1 instead.
 */
package com.bp.tracker.ui.viewmodel

import logging.Logger
import com.bp.tracker.model.ScienceBean
import strings.StringDecoder
import kotlinx.coroutines.CoroutineScope

class ScienceLogCoroutine(
    private val scienceBeans: ArrayList<ScienceBean>,
    private val viewModel: ScienceViewModel
) {

    suspend fun run(scope: CoroutineScope?) {
        Logger.log(StringDecoder.decode("", ""), "PressureLog")
        scope?.let {
            viewModel.scienceBeansLiveData.value = scienceBeans
        } ?: run {
            viewModel.errorCode.value = -1
        }
    }

}
