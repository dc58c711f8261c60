/*
 * Waits 600 ms, then renders the previewSource view into an ARGB_8888 bitmap of the same size and
 * shows that bitmap in previewImage.
 */
package app.story

import android.graphics.Bitmap
import android.graphics.Canvas
import com.bp.tracker.databinding.ActivityStoryDetailsBinding
import kotlinx.coroutines.delay

/**
 * After a short delay, draws a view of the story screen into the preview image.
 */
class StoryPreviewCapture(private val binding: ActivityStoryDetailsBinding) {

    suspend fun capture() {
        delay(600)

        val sourceView = binding.previewImage
        val targetImage = binding.previewSource

        val bitmap: Bitmap? = try {
            // A view that has not been laid out has zero width or height, and createBitmap rejects
            // zero sizes, so that case yields null.
            if (targetImage.width != 0 && targetImage.height != 0) {
                val bmp = Bitmap.createBitmap(targetImage.width, targetImage.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bmp)
                targetImage.draw(canvas)
                bmp
            } else null
        } catch (e: Exception) {
            null
        }

        // A null bitmap, from a zero size or a failed draw, leaves previewImage showing no image.
        sourceView.setImageBitmap(bitmap)
    }
}
