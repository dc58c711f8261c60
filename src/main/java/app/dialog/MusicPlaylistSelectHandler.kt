/*
 * Runs as a callback when a music timer type is picked: it stores the type's name in AdFlags,
 * applies the type to the header binding and then posts an event on the app-scoped bus.
 */
package app.dialog

import com.bp.tracker.databinding.ItemMusicPlaylistDialogHeaderBinding
import com.bp.tracker.ui.dialog.MusicPlaylistBottomDialog
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import config.AdFlags
import events.MusicTimerTypeChangedEvent

class MusicPlaylistSelectHandler(
    val dialog: MusicPlaylistBottomDialog,
    val binding: ItemMusicPlaylistDialogHeaderBinding
) : (MusicTimerType) -> Unit {

    override fun invoke(type: MusicTimerType) {
        AdFlags.setMusicTimerType(type.name)
        dialog.applyType(binding, type)
        val event = MusicTimerTypeChangedEvent()
        // The bus is fetched on each call and keyed by the event class's fully qualified name.
        val core = ApplicationScopeViewModelProvider.provideViewModel() as EventBusCore
        core.postEvent(MusicTimerTypeChangedEvent::class.java.name, event)
    }
}
