/*
 * A RecyclerView that configures itself: it sets a vertical linear layout and DreamAdapter on
 * itself. Each row shows its item's dream title in tv_title. The row click listener is built from
 * the adapter and the view's context.
 */
package com.bp.tracker.ui.widget.dream

import android.content.Context
import android.util.AttributeSet
import androidx.health.platform.client.impl.b_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.repository.DreamRepository
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

// The dream book's list; a dream opens its page
class DreamView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    val dreamAdapter = DreamAdapter()

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = dreamAdapter
        dreamAdapter.setOnItemClickListener(b_2(dreamAdapter, context, 0))
    }

    class DreamAdapter : BaseQuickAdapter<DreamRepository.Item, BaseViewHolder>(R.layout.item_dream) {
        override fun convert(holder: BaseViewHolder, item: DreamRepository.Item) {
            // dream is nullable. An item without one leaves the title text empty.
            holder.setText(R.id.tv_title, item.dream?.title)
        }
    }
}
