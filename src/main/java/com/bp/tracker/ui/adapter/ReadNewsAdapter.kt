/*
 * Lists read news items whose info is a NewsEntity, filling title and source. When the entity has
 * a width/height ratio, image sizing is handed to NewsImageSizer after the row is laid out.
 */
package com.bp.tracker.ui.adapter

import android.widget.ImageView
import app.ui.image.NewsImageSizer
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.db.entity.NewsEntity
import com.bp.tracker.model.InfoDetailBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

// The read news history: title, source and the image sized by its width/height ratio.
class ReadNewsAdapter : BaseQuickAdapter<InfoDetailBean, BaseViewHolder>(R.layout.item_news) {

    /**
     * A safe cast: info of any other type gives null and the row stays blank.
     */
    fun getNewsEntity(bean: InfoDetailBean): NewsEntity? = bean.info as? NewsEntity

    override fun convert(holder: BaseViewHolder, item: InfoDetailBean) {
        val entity = getNewsEntity(item) ?: return
        holder.setText(R.id.tv_title, entity.title)
        holder.setText(R.id.tv_media, entity.mediaName)
        val ratio = entity.getWHProportion() ?: return
        // Posting defers the sizer until the row has been measured, so its width is known.
        holder.itemView.post(NewsImageSizer(holder.itemView, holder.getView<ImageView>(R.id.iv_image), ratio, this, item))
    }
}
