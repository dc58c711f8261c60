/*
 * One object serves as the item-click, child-click and swipe-refresh listener for several lists,
 * and each callback casts the captured target and payload to the types it needs. An item click on
 * the dream list opens the dream detail screen for the tapped entry's dream. A child click
 * branches on kind: 1 handles heart-rate record rows, and any other value handles recipe rows,
 * which open the recipe detail screen with or without a shared-element image. A refresh asks the
 * news fragment to reload from the top with its binding. If the object was built with a target,
 * payload or kind that does not match the callback invoked, a cast throws ClassCastException.
 */
package androidx.health.platform.client.impl

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.View

import androidx.core.util.Pair
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import strings.StringDecoder

import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.databinding.FragmentNewsBinding
import com.bp.tracker.model.DataType
import com.bp.tracker.model.InfoDetailBean
import com.bp.tracker.network.entity.resp.Recipe
import com.bp.tracker.ui.activity.dream.DreamDetailActivity
import com.bp.tracker.ui.activity.heartrate.HeartRateHistoryActivity
import com.bp.tracker.ui.activity.heartrate.HeartRateRecordDetailsActivity
import com.bp.tracker.ui.activity.recipe.RecipeBaseDetailActivity
import com.bp.tracker.ui.adapter.HeartRateRecordAdapter
import com.bp.tracker.ui.adapter.RecipeAdapter
import com.bp.tracker.ui.fragment.heartrate.HeartRateRecordFragment
import com.bp.tracker.ui.fragment.news.NewsFragment
import com.bp.tracker.ui.fragment.news.RecipeFragment
import com.bp.tracker.ui.widget.dream.DreamView
import com.chad.library.adapter.base.BaseQuickAdapter

import app.repository.DreamRepository

import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener

// Shared callback; target and payload hold the captured objects, kind picks the behaviour where several share one method.
class b_2(@JvmField val target: Any, @JvmField val payload: Any, @JvmField val kind: Int):
    OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, OnItemChildClickListener {

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // This uses the captured dream adapter rather than the adapter parameter, and kind plays
        // no part here.
        val adapter = target as DreamView.DreamAdapter
        val context = payload as Context
        // The position indexes the adapter's data list directly, and an entry whose dream is null
        // opens nothing.
        val dream = (adapter.data[position] as DreamRepository.Item).dream

        if(dream != null){
            Intent(context, DreamDetailActivity::class.java).apply {
                // The dream id travels as an intent extra under a key decoded at runtime.
                putExtra(StringDecoder.decode("", ""), dream.id)
            }.apply {
                context.startActivity(this)
            }
        }
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Only kind 1 selects the heart-rate branch, and every other value is treated as the
        // recipe list.
        when(kind){
            1 -> {
                val adapterV = target as HeartRateRecordAdapter
                val fragment = payload as HeartRateRecordFragment
                // Data rows open one record's details by the entity's cid, More rows open the full
                // history, and any other type does nothing. A Data row with a null entity also
                // does nothing.
                if((adapterV.getItem(position) as HeartRateRecordAdapter.RecordItem).type == DataType.Data){
                    (adapterV.getItem(position) as HeartRateRecordAdapter.RecordItem).entity?.let {
                        HeartRateRecordDetailsActivity.Companion.start(fragment.hostActivity(), it.cid, HeartRateRecordDetailsActivity.Source.RECORD_LIST)
                    }

                }
                else if((adapterV.getItem(position) as HeartRateRecordAdapter.RecordItem).type == DataType.More){
                    HeartRateHistoryActivity.Companion.start(fragment.hostActivity(), HeartRateHistoryActivity.Source.RECORD_LIST)
                }
            }
            else -> {
                val adapterV = target as RecipeAdapter
                val fragment = payload as RecipeFragment

                val info = (adapterV.getItem(position) as InfoDetailBean)
                if(info.type == DataType.Data){
                    (info.info as Recipe?)?.let {
                        // If getLocalVisibleRect throws, the rect stays zero-sized, so the height
                        // check below fails and the plain launch is used.
                        var rect = Rect()
                        // The !! throws a NullPointerException if the clicked row has no view with
                        // the id iv_bg.
                        val image = view.findViewById<View>(R.id.iv_bg)!!
                        try {
                            image.getLocalVisibleRect(rect)
                        }catch (e:Exception){}
                        // Shared-element transition only when the image is fully visible
                        if(rect.height() == view.height){
                            // The transition name is a decoded prefix followed by the recipe id,
                            // so each recipe gets its own name.
                            val pair = Pair(image, StringDecoder.decode("", "") + it.id)
                            RecipeBaseDetailActivity.Companion.start(fragment.hostActivity(), it, RecipeBaseDetailActivity.ShowSource.RECIPE_LIST, pair)
                        }
                        else
                            RecipeBaseDetailActivity.Companion.start(fragment.hostActivity(), it, RecipeBaseDetailActivity.ShowSource.RECIPE_LIST)
                    }

                }
            }

        }
    }

    override fun onRefresh() {
        val fragment = target as NewsFragment
        val fragmentBind = payload as FragmentNewsBinding

        fragment.reloadFromTop(fragmentBind)
    }
}
