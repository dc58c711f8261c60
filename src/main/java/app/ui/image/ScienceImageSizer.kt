package app.ui.image

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.db.entity.NewsEntity
import com.bp.tracker.ui.adapter.ScienceAdapter
import com.bumptech.glide.Glide
import g6.LoadOptions

/**
 * Runnable for a science list row that matches the image height to the container and sets the
 * width from the aspect ratio. It then loads the entity's preview image with a transparent
 * placeholder.
 */
class ScienceImageSizer(
    private val view: View,
    private val imageView: ImageView,
    private val ratio: Float?,
    private val adapter: ScienceAdapter,
    private val entity: NewsEntity
) : Runnable {
    override fun run() {
        val lp = imageView.layoutParams as ViewGroup.MarginLayoutParams
        // e.g. ratio 1.25 with height 160 px gives 200 px; the ratio must be non-null or this
        // throws.
        lp.width = (ratio!! * view.height.toFloat()).toInt()
        lp.height = view.height
        Glide.with(adapter.context)
            .load(entity.listPreImage)
            .apply(LoadOptions.create())
            .placeholder(R.drawable.layer_load_placeholder_trans).into(imageView)
        // Reassigning the params applies the new size to the view.
        imageView.layoutParams = lp
    }

}
