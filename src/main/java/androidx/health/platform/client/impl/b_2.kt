package androidx.health.platform.client.impl

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.RemoteException
import android.view.View

import androidx.core.util.Pair
import androidx.health.platform.client.impl.ipc.RemoteFutureOperation
import androidx.health.platform.client.request.UpsertDataRequest
import androidx.health.platform.client.service.IHealthDataService
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import billing.PurchaseCallback

import strings.StringDecoder

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.f_2
import com.android.billingclient.api.j_2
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
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.util.FlagSet
import com.google.android.exoplayer2.util.ListenerSet

import concurrent.UpsertCallback

import app.repository.ActionHelper

import listener.CallbackListener
import listener.ItemChildClickListener

import java.util.ArrayList

// Shared callback; t and u hold the captured objects, n picks the behaviour where several share one method.
class b_2(@JvmField val t: Any, @JvmField val u: Any, @JvmField val n: Int):
    RemoteFutureOperation, CallbackListener, SwipeRefreshLayout.OnRefreshListener, ItemChildClickListener,
    ListenerSet.IterationFinishedEvent, ListenerSet.Event, DefaultTrackSelector.TrackInfo.Factory, j_2 {

    override fun a(p0: f_2, p1: List<*>) {
        val purchaseCallback = t as PurchaseCallback
        @Suppress("UNCHECKED_CAST")
        val id = u as ArrayList<String>
        if(p0.a == 0){
            if(p1.isEmpty()){
                purchaseCallback.onResult(id)
                return
            }
            @Suppress("UNCHECKED_CAST")
            (p1 as List<Purchase?>).forEach {
                if(it != null){
                    if(it.b() == 1 && it.c.optBoolean("")){
                        id.add(it.e()[0] as String)
                    }
                }
            }
            purchaseCallback.onResult(id)
        } else {
            purchaseCallback.onResult(id)
        }
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val adapter = t as DreamView.DreamAdapter
        val context = u as Context
        val dream = (adapter.b[position] as ActionHelper.Item).dream

        if(dream != null){
            Intent(context, DreamDetailActivity::class.java).apply {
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
        when(n){
            1 -> {
                val adapterV = t as HeartRateRecordAdapter
                val fragment = u as HeartRateRecordFragment
                if((adapterV.getItem(position) as HeartRateRecordAdapter.Item).type == DataType.Data){
                    (adapterV.getItem(position) as HeartRateRecordAdapter.Item).entity?.let {
                        HeartRateRecordDetailsActivity.Companion.start(fragment.hostActivity(), it.cid, HeartRateRecordDetailsActivity.Source.RECORD_LIST)
                    }

                }
                else if((adapterV.getItem(position) as HeartRateRecordAdapter.Item).type == DataType.More){
                    HeartRateHistoryActivity.Companion.start(fragment.hostActivity(), HeartRateHistoryActivity.Source.RECORD_LIST)
                }
            }
            else -> {
                val adapterV = t as RecipeAdapter
                val fragment = u as RecipeFragment

                val info = (adapterV.getItem(position) as InfoDetailBean)
                if(info.getType() == DataType.Data){
                    (info.getInfo() as Recipe?)?.let {
                        var rect = Rect()
                        val iv_bg = view.findViewById<View>(R.id.iv_bg)
                        try {
                            iv_bg.getLocalVisibleRect(rect)
                        }catch (e:Exception){}
                        // Shared-element transition only when the image is fully visible
                        if(rect.height() == view.height){
                            val pair = Pair(iv_bg, StringDecoder.decode("", "") + it.id)
                            RecipeBaseDetailActivity.Companion.startWithSharedElement(fragment.hostActivity(), it, RecipeBaseDetailActivity.Source.RECIPE_LIST, pair)
                        }
                        else
                            RecipeBaseDetailActivity.Companion.start(fragment.hostActivity(), it, RecipeBaseDetailActivity.Source.RECIPE_LIST)
                    }

                }
            }

        }
    }

    override fun onRefresh() {
        val fragment = t as NewsFragment
        val fragmentBind = u as FragmentNewsBinding

        fragment.reloadFromTop(fragmentBind)
    }

    override fun create(p0: Int, p1: TrackGroup, p2: IntArray): List<*> {
        val parameters = t as DefaultTrackSelector.Parameters
        val featureSupport = u as String
        return DefaultTrackSelector.d(parameters, featureSupport, p0, p1, p2)
    }

    @Throws(RemoteException::class)
    override fun execute(p0: Any?, p1: UpsertCallback) {
        ServiceBackedHealthDataClient.m(t as ServiceBackedHealthDataClient, u as UpsertDataRequest, p0 as IHealthDataService, p1)
    }

    override fun invoke(p1: Any) {
        val eventTime = t as AnalyticsListener.EventTime
        val portion = u as MediaLoadData
        DefaultAnalyticsCollector.j(eventTime, portion, p1 as AnalyticsListener)
    }

    override fun invoke(p1: Any, flags: FlagSet) {
        DefaultAnalyticsCollector.h0(t as DefaultAnalyticsCollector, u as Player, p1 as AnalyticsListener, flags)
    }


}
