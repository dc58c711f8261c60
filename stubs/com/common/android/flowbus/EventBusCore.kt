// Stands in for the maker's in-house event bus (com.common.android.flowbus, not published): an application-scope
// ViewModel with one SharedFlow per event key (the event class name); posted events reach that key's observers.
package com.common.android.flowbus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

class EventBusCore : ViewModel() {

    private val eventFlows = ConcurrentHashMap<String, MutableSharedFlow<Any>>()

    // Sticky flows keep the last event for observers that come later
    private val stickyEventFlows = ConcurrentHashMap<String, MutableSharedFlow<Any>>()

    private fun eventFlow(eventName: String, isSticky: Boolean): MutableSharedFlow<Any> =
        (if (isSticky) stickyEventFlows else eventFlows).getOrPut(eventName) {
            MutableSharedFlow(replay = if (isSticky) 1 else 0, extraBufferCapacity = Int.MAX_VALUE)
        }

    // Delivers the events to [onReceived] while [lifecycleOwner] is at least [minState] (held back meanwhile),
    // until it is destroyed.
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> observeEvent(
        lifecycleOwner: LifecycleOwner,
        eventName: String,
        minState: Lifecycle.State,
        dispatcher: CoroutineDispatcher,
        onReceived: (T) -> Unit,
    ): Job = lifecycleOwner.lifecycleScope.launch(dispatcher) {
        lifecycleOwner.lifecycle.whenStateAtLeast(minState) {
            eventFlow(eventName, false).collect { onReceived(it as T) }
        }
    }

    // Collects the events in the caller's coroutine, with no lifecycle.
    @Suppress("UNCHECKED_CAST")
    suspend fun <T : Any> observeWithoutLifecycle(eventName: String, isSticky: Boolean, onReceived: (T) -> Unit) {
        eventFlow(eventName, isSticky).collect { onReceived(it as T) }
    }

    fun postEvent(eventName: String, value: Any) {
        eventFlow(eventName, false).tryEmit(value)
        eventFlow(eventName, true).tryEmit(value)
    }
}
