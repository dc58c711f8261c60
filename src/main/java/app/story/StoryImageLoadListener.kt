/*
 * Glide-style listener for the story image. When the image has loaded, it starts a preview capture
 * for the same binding.
 */
package app.story

import android.graphics.drawable.Drawable
import androidx.lifecycle.lifecycleScope
import com.bp.tracker.databinding.ActivityStoryDetailsBinding
import com.bp.tracker.ui.story.StoryDetailsActivity
import com.bumptech.glide.load.engine.GlideException
import imagerequest.RequestListener
import kotlinx.coroutines.launch

/**
 * Image load listener that captures a preview once the image is ready.
 */
class StoryImageLoadListener(
    private val activity: StoryDetailsActivity,
    private val binding: ActivityStoryDetailsBinding
) : RequestListener<Drawable> {

    override fun onResourceReady(resource: Drawable?) {
        // capture suspends, so it runs in the activity's lifecycle scope. That scope cancels it if
        // the activity is destroyed before the delay ends.
        activity.lifecycleScope.launch {
            StoryPreviewCapture(binding).capture()
        }
    }

    /**
     * A failed load is ignored, so no preview is captured.
     */
    override fun onLoadFailed(e: GlideException?) {}
}
