/*
 * Handles list clicks, child clicks and pull-to-refresh for several screens, casting the untyped
 * `first` and `second` to whatever each callback expects. Child clicks flip a water reminder time
 * on or off and save the whole time list. Item clicks use `kind` to choose between editing a
 * medication time and handling a story item, and `first` and `second` swap roles between those two
 * branches. Refresh reloads the current article, or just stops the spinner when there is none. A
 * mismatched object throws ClassCastException.
 */
package androidx.health.platform.client.impl

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.analytics.AnalyticsManager
import com.bp.tracker.databinding.ActivityScienceDescBinding
import com.bp.tracker.db.entity.MedicationTimeEntity
import com.bp.tracker.model.DrinkWaterTime
import com.bp.tracker.ui.activity.medication.CreateTreatmentActivity
import com.bp.tracker.ui.activity.news.ScienceBaseDetailActivity
import com.bp.tracker.ui.activity.water.WaterSetActivity
import com.bp.tracker.ui.story.StoryDetailsActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import strings.StringDecoder
import notification.AppSettings
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemChildClickListener

class UiEventHandler(
    val first: Any,
    val second: Any,
    val kind: Int,
) : OnItemClickListener, OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Flips `isOn` in place on the adapter's own list item and redraws only that row. It then
     * hands the full list to the view model and sets `AppSettings.changed` to true.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        (first as WaterSetActivity.DrinkWaterTimeAdapter).let { timeAdapter ->
            val activity = second as WaterSetActivity
            (timeAdapter.data[position] as DrinkWaterTime).apply { isOn = !isOn }
            adapter.notifyItemChanged(position)
            activity.viewModel().updateTimes(
                timeAdapter.data
            )
            AppSettings.changed = true
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only kind 4 takes the medication branch, where `first` is the time adapter and `second`
        // the activity. Every other kind takes the story branch, where `first` is the activity and
        // `second` the adapter.
        when (kind) {
            4 -> (first as CreateTreatmentActivity.MedicationTimeAdapter).let { timeAdapter ->
                (second as CreateTreatmentActivity).onTimeItemClick(
                    (timeAdapter.data[position] as MedicationTimeEntity),
                    position
                )
            }

            else -> (first as StoryDetailsActivity).let { activity ->
                (second as StoryDetailsActivity.RvAdapter).let {
                    // Logs an analytics event with the flag false before delegating the click to
                    // `handleItemClick` with the activity, adapter and position.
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
            // Jumps the list back to the top before reloading. The non-null branch leaves the
            // refresh indicator as it is here. With no article, nothing loads, so the indicator is
            // cleared directly, and the safe call skips this when `refreshLayout` is null.
            it.recyclerView.scrollToPosition(0)
            if (activity.article != null) {
                activity.viewModel().loadDetail(
                    activity.article!!
                )
            } else {
                it.refreshLayout?.isRefreshing = false
            }
        }
    }
}
