/*
 * Click handler that starts the sleep music player from the story details activity and passes the
 * story-details click action value.
 */
package app.story

import action.ClickAction
import android.view.View
import com.bp.tracker.ui.activity.sleep.SleepMusicPlayerActivity
import com.bp.tracker.ui.story.StoryDetailsActivity

/**
 * Opens the sleep music player.
 */
class OpenSleepMusicAction(private val activity: StoryDetailsActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        SleepMusicPlayerActivity.start(activity, ClickAction.STORY_DETAILS)
    }
}
