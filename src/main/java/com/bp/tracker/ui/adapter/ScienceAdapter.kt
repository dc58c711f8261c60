/*
 * Draws science cards with a title and an image. When the entity has a width/height ratio, a
 * ScienceImageSizer is posted on the image frame. Otherwise the list preview is loaded straight
 * into the image through Glide.
 */
package com.bp.tracker.ui.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.ui.image.ScienceImageSizer
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.model.ScienceBean
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import g6.LoadOptions

// The science (health knowledge) cards: image sized by its width/height ratio, and title. adKey: the list's ad slot.
class ScienceAdapter(val style: Int, val adKey: String) : BaseQuickAdapter<ScienceBean, BaseViewHolder>(R.layout.item_science) {

    /**
     * Only attaches the adapter; unlike NewsAdapter, no scroll tracking is set up.
     */
    fun bindRecyclerView(recyclerView: RecyclerView) {
        recyclerView.adapter = this
    }

    override fun convert(holder: BaseViewHolder, item: ScienceBean) {
        holder.setText(R.id.tv_title, item.entity.title)
        val imageView = holder.getView<ImageView>(R.id.iv_bg)
        val ratio = item.entity.getWHProportion()
        if (ratio != null) {
            val frame = holder.getView<android.view.View>(R.id.fl_image)
            // In this branch, this method itself loads no image; the posted sizer runs once the
            // frame has been laid out.
            frame.post(ScienceImageSizer(frame, imageView, ratio, this, item.entity))
        } else {
            // Without a ratio the image keeps the layout's size, and the placeholder shows until
            // loading ends.
            Glide.with(context).load(item.entity.listPreImage).apply(LoadOptions.create())
                .placeholder(R.drawable.layer_load_placeholder_trans).into(imageView)
        }
    }
}
