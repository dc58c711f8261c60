/*
 * Builds an article detail page from InfoDetailBean rows whose info changes meaning with the row
 * type. Head rows hold an image URL, loaded as a bitmap with a callback that gets the holder and
 * adapter. Data and AD4_1 rows show a slice of text. Recommended rows hold an ArticlesEntity,
 * shown by title, or a NewsEntity, shown by title and source and sized by ratio.
 */
package com.bp.tracker.ui.adapter

import android.widget.ImageView
import app.ui.image.ScienceDetailBitmapCallback
import app.ui.image.ScienceDetailImageSizer
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.db.entity.NewsEntity
import com.bp.tracker.db.entity.ArticlesEntity
import com.bp.tracker.model.DataType
import com.bp.tracker.model.InfoDetailBean
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import imagerequest.toGlide

// A science article's page: its pictures at the screen's width (the logo shown until one loads) and the
// recommended articles, their images sized by ratio.
class ScienceDetailAdapter : BaseMultiItemQuickAdapter<InfoDetailBean, BaseViewHolder>() {
    init {
        addItemType(DataType.Head.ordinal, R.layout.item_science_detail_image)
        addItemType(DataType.Data_Recommend.ordinal, R.layout.item_news)
        addItemType(DataType.Data.ordinal, R.layout.item_news_detail_text)
        // AD4_1 rows use the text layout and are drawn just like Data rows.
        addItemType(DataType.AD4_1.ordinal, R.layout.item_news_detail_text)
    }

    /**
     * Replaces the whole list.
     */
    fun setItems(list: List<InfoDetailBean>) = setList(list)

    override fun convert(holder: BaseViewHolder, item: InfoDetailBean) {
        if (item.type == DataType.Head) {
            // The URL string is cast directly; a null URL still reaches Glide and the listener.
            Glide.with(context).asBitmap().load(item.info as String?)
                .listener(ScienceDetailBitmapCallback(holder, this).toGlide()).into(holder.getView<ImageView>(R.id.iv_image))
            return
        }
        // The trailing let turns setText's result into Unit so that return fits convert's type.
        if (item.type == DataType.Data || item.type == DataType.AD4_1) return holder.setText(R.id.tv_text, item.splitContent).let { }
        (item.info as? ArticlesEntity)?.let { return holder.setText(R.id.tv_title, it.title).let { } }
        // Rows whose info is neither type stop here.
        val entity = item.info as? NewsEntity ?: return
        holder.setText(R.id.tv_title, entity.title)
        holder.setText(R.id.tv_media, entity.mediaName)
        val ratio = entity.getWHProportion() ?: return
        // Posted so the sizer runs after the row has been measured.
        holder.itemView.post(ScienceDetailImageSizer(holder.itemView, holder.getView<ImageView>(R.id.iv_image), ratio, this, entity))
    }
}
