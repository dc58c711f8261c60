/*
 * Bitmap load listener for a science detail row. When the bitmap arrives, it resizes the row's
 * image view to the screen width minus 32 dp, keeps the bitmap's aspect ratio, and hides the logo
 * view. Nothing happens when the load fails.
 */
package app.ui.image

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.ui.adapter.ScienceDetailAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import strings.StringDecoder
import imagerequest.RequestListener
import display.DisplayUtils
import logging.Logger
import com.bumptech.glide.load.engine.GlideException

class ScienceDetailBitmapCallback(
    private val holder: BaseViewHolder, private val adapter: ScienceDetailAdapter
) : RequestListener<Bitmap> {
    override fun onLoadFailed(e: GlideException?) {
    }
    override fun onResourceReady(resource: Bitmap?) {
        val w = resource!!.width
        val h = resource.height
        // Aspect ratio is width over height, e.g. an 800 × 400 bitmap gives 2.0.
        val ratio = w.toFloat() / h.toFloat()
        Logger.log(StringDecoder.decode("", "") + ratio)
        val imageView = holder.getView<View>(R.id.iv_image)
        val lp = imageView.layoutParams as ViewGroup.MarginLayoutParams
        lp.width = DisplayUtils.getScreenWidth(adapter.context) - DisplayUtils.dp2px(adapter.context, 32)
        // Height follows from the chosen width and the ratio, e.g. 1000 px / 2.0 = 500 px.
        lp.height = (lp.width / ratio).toInt()
        imageView.layoutParams = lp
        holder.setVisible(R.id.iv_logo, false)
    }
}
