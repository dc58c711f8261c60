/*
 * Checks that NewsPlayerListener switches the news page's play and pause buttons as playback
 * starts and stops. The listener is built on a real NewsDetailsActivity, so it changes that page's
 * binding views.
 */
package i4

import android.content.Intent
import android.view.View
import com.bp.tracker.databinding.ActivityNewsDetailsBinding
import com.bp.tracker.ui.activity.news.NewsDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// Job: the news voice player's buttons follow playback (pause shown while playing, play while paused)
@RunWith(RobolectricTestRunner::class)
class NewsPlayerListenerTest {
    @Test
    fun playButtonsFollowPlayback() {
        val intent = Intent(RuntimeEnvironment.getApplication(), NewsDetailsActivity::class.java)
            .putExtra("news", """{"newsId":3,"title":"Voice","content":"text"}""")
        val screen = Robolectric.buildActivity(NewsDetailsActivity::class.java, intent).setup().get()
        val binding = screen.binding() as ActivityNewsDetailsBinding
        // The listener is built directly rather than through a player, so onIsPlayingChanged can
        // be called by hand.
        val listener = NewsPlayerListener(screen)
        listener.onIsPlayingChanged(true)
        // Comparing both views as a pair checks that exactly one of the two buttons is visible.
        assertEquals(View.VISIBLE to View.GONE, binding.pauseView.visibility to binding.playView.visibility)
        listener.onIsPlayingChanged(false)
        assertEquals(View.GONE to View.VISIBLE, binding.pauseView.visibility to binding.playView.visibility)
    }
}
