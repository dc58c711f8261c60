/*
 * Draws the weather page's news rows from each item's news entity, with title and source. Only
 * Data rows get their image sized, by a posted WeatherNewsImageSizer when a ratio exists. More
 * rows carry no news entity and keep their layout as it is.
 */
package com.bp.tracker.ui.adapter

import android.widget.ImageView
import app.ui.image.WeatherNewsImageSizer
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.model.DataType
import com.bp.tracker.model.NewsBean
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

// The weather page's news rows: title, source and the image sized by its width/height ratio; then "more".
class WeatherNewsAdapter : BaseMultiItemQuickAdapter<NewsBean, BaseViewHolder>() {
    init {
        addItemType(DataType.Data.ordinal, R.layout.item_news)
        addItemType(DataType.Data_NoImage.ordinal, R.layout.item_news_no_image)
        addItemType(DataType.Data_NoImage_HasMedia.ordinal, R.layout.item_news_no_image)
        // The more row here uses the More_RADIUS0 type, not More.
        addItemType(DataType.More_RADIUS0.ordinal, R.layout.item_news_more)
    }

    override fun convert(holder: BaseViewHolder, item: NewsBean) {
        // Rows without a news entity stop here, so the more row keeps its layout text.
        val entity = item.news ?: return
        holder.setText(R.id.tv_title, entity.title)
        holder.setText(R.id.tv_media, entity.mediaName)
        // Rows without an image skip sizing.
        if (item.type != DataType.Data) return
        val ratio = entity.getWHProportion() ?: return
        // Posted so the sizer runs once the row's width is known.
        holder.itemView.post(WeatherNewsImageSizer(holder.itemView, holder.getView<ImageView>(R.id.iv_image), ratio, this, entity))
    }
}
