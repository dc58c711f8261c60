package androidx.health.platform.client.impl

import android.view.View
import app.analytics.AnalyticsManager
import com.bp.tracker.model.DataType
import com.bp.tracker.ui.activity.heartrate.HeartRateActivity
import com.bp.tracker.ui.activity.heartrate.HeartRateHistoryActivity
import com.bp.tracker.ui.activity.heartrate.HeartRateRecordDetailsActivity
import com.bp.tracker.ui.adapter.HeartRateRecordAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import strings.StringDecoder
import com.chad.library.adapter.base.listener.OnItemClickListener as CallbackListener

class OperationHandler(
    val first: Any,
    val second: Any,
    val kind: Int,
) :
    CallbackListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        (first as HeartRateRecordAdapter).let { recordAdapter ->
            when ((recordAdapter.getItem(position) as HeartRateRecordAdapter.RecordItem).type) {
                DataType.Data -> {
                    (recordAdapter.getItem(position) as HeartRateRecordAdapter.RecordItem).entity?.let {
                        HeartRateRecordDetailsActivity.start(
                            second as HeartRateHistoryActivity,
                            it.cid,
                            HeartRateRecordDetailsActivity.Source.HISTORY
                        )
                    }
                }

                DataType.ADD -> {
                    AnalyticsManager.instance.logEvent(
                        StringDecoder.decode(
                            "",
                            ""
                        ),
                        false
                    )
                    HeartRateActivity.start(
                        second as HeartRateHistoryActivity,
                        HeartRateActivity.Source.HISTORY
                    )
                }

                else -> {}
            }
        }
    }
}
