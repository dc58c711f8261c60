/*
 * Draws news feed rows, choosing a layout by the row's DataType ordinal. Only Data rows load an
 * image, through Glide, and only Data_NoImage_HasMedia rows get the play icon. bindRecyclerView
 * both attaches the adapter and installs a scroll listener that reports the visible positions to
 * the caller.
 */
package com.bp.tracker.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.callback.NewScrollCallback
import com.bp.tracker.callback.VisibleItemTracker
import com.bp.tracker.model.DataType
import com.bp.tracker.model.NewsBean
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import g6.LoadOptions
import kotlin.jvm.internal.Ref.IntRef

// The rows of the news feed: articles with or without image (media ones marked), ad slots (no ad here) and "more".
class NewsAdapter : BaseMultiItemQuickAdapter<NewsBean, BaseViewHolder>() {
    /**
     * Data_NoImage and Data_NoImage_HasMedia share a layout but are separate view types. A holder
     * given the play icon is therefore only reused for another media row, and no other row needs
     * the icon cleared.
     */
    init {
        addItemType(DataType.Data.ordinal, R.layout.item_news)
        addItemType(DataType.Data_NoImage.ordinal, R.layout.item_news_no_image)
        addItemType(DataType.Data_NoImage_HasMedia.ordinal, R.layout.item_news_no_image)
        addItemType(DataType.AD1.ordinal, R.layout.item_news_ad)
        addItemType(DataType.More.ordinal, R.layout.item_news_more)
    }

    /**
     * Makes the base class's hasHeaderLayout visible to callers.
     */
    fun hasHeader() = hasHeaderLayout()

    /**
     * Widens the base method to public so code outside the adapter can ask whether a type is a
     * header, footer or other fixed type.
     */
    public override fun isFixedViewType(type: Int): Boolean = super.isFixedViewType(type)

    // Shows the list and reports the positions in sight after each scroll
    fun bindRecyclerView(recyclerView: RecyclerView, onVisible: (List<Int>) -> Unit) {
        recyclerView.adapter = this
        // Only visible positions are passed on; scroll offsets are ignored.
        val tracker = VisibleItemTracker(recyclerView, object : VisibleItemTracker.VisibleRangeListener {
            override fun onVisibleItems(positions: List<Int>) = onVisible(positions)

            override fun onScrollOffset(dx: Int, offset: Int) {}
        })
        // Each binding gets its own IntRef for the scroll callback.
        recyclerView.addOnScrollListener(NewScrollCallback(tracker, IntRef()))
    }

    override fun convert(holder: BaseViewHolder, item: NewsBean) {
        // Rows without an entity, such as ones that carry no article, keep their layout as it is.
        val entity = item.entity ?: return
        holder.setText(R.id.tv_title, entity.title)
        holder.setText(R.id.tv_media, entity.mediaName)
        if (item.type == DataType.Data) {
            // The placeholder shows until Glide has the list image; LoadOptions supplies the
            // remaining request options.
            Glide.with(context).load(entity.listPreImage).apply(LoadOptions.create())
                .placeholder(R.drawable.layer_load_placeholder_trans).into(holder.getView(R.id.iv_image))
        }
        if (item.type == DataType.Data_NoImage_HasMedia) {
            holder.getView<android.widget.TextView>(R.id.tv_media)
                .setCompoundDrawablesWithIntrinsicBounds(R.drawable.svg_play, 0, 0, 0)
        }
    }
}
