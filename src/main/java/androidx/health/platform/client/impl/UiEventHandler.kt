package androidx.health.platform.client.impl

import android.app.Activity
import android.view.View
import androidx.health.platform.client.impl.ipc.RemoteFutureOperation
import androidx.health.platform.client.proto.RequestProto
import androidx.health.platform.client.service.IHealthDataService
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.analytics.AnalyticsManager
import com.applovin.exoplayer2.l.p_2
import com.applovin.impl.sdk.o_2
import com.applovin.mediation.MaxDebuggerAdUnitWaterfallsListActivity
import com.bp.tracker.databinding.ActivityScienceDescBinding
import com.bp.tracker.db.entity.MedicationTimeEntity
import com.bp.tracker.model.DrinkWaterTime
import com.bp.tracker.ui.activity.medication.CreateTreatmentActivity
import com.bp.tracker.ui.activity.news.ScienceBaseDetailActivity
import com.bp.tracker.ui.activity.water.WaterSetActivity
import com.bp.tracker.ui.story.StoryDetailsActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.util.ListenerSet
import strings.StringDecoder
import notification.AppSettings
import v9.UpsertCallback
import z6.CallbackListener
import z6.ItemChildClickListener

class UiEventHandler(
    val first: Any,
    val second: Any,
    val kind: Int,
) : RemoteFutureOperation<Any?, Any?>,
    CallbackListener, ItemChildClickListener, SwipeRefreshLayout.OnRefreshListener, p_2.a_2<Any>,
    com.applovin.impl.sdk.utils.b_2.a_2, ListenerSet.Event<Any> {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        (first as WaterSetActivity.DrinkWaterTimeAdapter).let { timeAdapter ->
            val activity = second as WaterSetActivity
            (timeAdapter.b[position] as DrinkWaterTime).apply { isOn = !isOn }
            adapter.notifyItemChanged(position)
            activity.viewModel().updateTimes(
                timeAdapter.b
            )
            AppSettings.changed = true
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            4 -> (first as CreateTreatmentActivity.MedicationTimeAdapter).let { timeAdapter ->
                (second as CreateTreatmentActivity).onTimeItemClick(
                    (timeAdapter.b[position] as MedicationTimeEntity),
                    position
                )
            }

            else -> (first as StoryDetailsActivity).let { activity ->
                (second as StoryDetailsActivity.RvAdapter).let {
                    AnalyticsManager.instance.logEvent(
                        StringDecoder.decode(
                            "",
                            ""
                        ),
                        false
                    )
                    StoryDetailsActivity.handleItemClick(
                        activity,
                        it,
                        position
                    )
                }
            }
        }
    }

    override fun onRefresh() {
        (first as ActivityScienceDescBinding).let {
            val activity = second as ScienceBaseDetailActivity
            it.recyclerView.scrollToPosition(0)
            if (activity.article != null) {
                activity.viewModel().loadDetail(
                    activity.article!!
                )
            } else {
                it.swipeRefreshLayout.isRefreshing = false
            }
        }
    }

    override fun execute(service: Any?, future: UpsertCallback<Any?>) {
        ServiceBackedHealthDataClient.l(
            first as ServiceBackedHealthDataClient,
            second as RequestProto.AggregateDataRequest,
            service as IHealthDataService,
            future
        )
    }

    override fun onActivityCreated(activity: Activity) {
        com.applovin.impl.mediation.debugger.ui.a.d_2.d(
            first as com.applovin.impl.mediation.debugger.b.a.a_2,
            second as o_2,
            activity as MaxDebuggerAdUnitWaterfallsListActivity
        )
    }

    override fun invoke(listener: Any) = when (kind) {
        1 -> com.applovin.exoplayer2.a.a_2.d0(
            first as com.applovin.exoplayer2.a.b_2.a_2,
            second as com.applovin.exoplayer2.g.a_2,
            listener as com.applovin.exoplayer2.a.b_2
        )

        2 -> com.applovin.exoplayer2.a.a_2.E(
            first as com.applovin.exoplayer2.a.b_2.a_2,
            second as String,
            listener as com.applovin.exoplayer2.a.b_2
        )

        8 -> DefaultAnalyticsCollector.T(
            first as AnalyticsListener.EventTime,
            second as String,
            listener as AnalyticsListener
        )

        else -> DefaultAnalyticsCollector.e0(
            first as AnalyticsListener.EventTime,
            second as DecoderCounters,
            listener as AnalyticsListener
        )
    }
}
