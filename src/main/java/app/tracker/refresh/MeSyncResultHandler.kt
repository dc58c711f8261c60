/*
 * Turns a plain Boolean callback into a coroutine launch, so a sync result drives meSyncCoroutine
 * inside the fragment's lifecycle.
 */
package app.tracker.refresh

import androidx.lifecycle.lifecycleScope
import com.bp.tracker.ui.fragment.home.MeFragment
import kotlinx.coroutines.launch

class MeSyncResultHandler(
    private val fragment: MeFragment,
    private val callback: (Boolean) -> Unit,
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        // lifecycleScope cancels the delayed UI work if the fragment is destroyed first.
        fragment.lifecycleScope.launch {
            meSyncCoroutine(fragment, success, callback)
        }
    }
}
