package com.bp.tracker.ui.adapter

import android.widget.ImageView
import app.ui.image.WeatherNewsImageSizer
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.db.entity.NewsEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

// The weather page's news: title, source and the image sized by its width/height ratio.
class WeatherNewsAdapter : BaseQuickAdapter<NewsEntity, BaseViewHolder>(R.layout.item_news) {
    override fun convert(holder: BaseViewHolder, item: NewsEntity) {
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_media, item.mediaName)
        val ratio = item.getWHProportion() ?: return
        holder.itemView.post(WeatherNewsImageSizer(holder.itemView, holder.getView<ImageView>(R.id.iv_image), ratio, this, item))
    }
}
