/*
 * Deletes the message at position from the repository, then posts that position to
 * ui.deletePosition.
 */
package com.bp.tracker.ui.viewmodel

import kotlinx.coroutines.CoroutineScope

fun AiDoctorChatViewModel.deleteMessage(position: Int): suspend CoroutineScope.() -> Unit = {
    repository.deleteMessage(position)
    ui.deletePosition.postValue(position)
}
