package com.bp.tracker.ui.activity.heartrate

import androidx.health.platform.client.impl.OperationHandler
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.repository.HeartRateFunTypeSource
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.model.DataType
import com.bp.tracker.ui.adapter.HeartRateRecordAdapter
import com.bp.tracker.ui.viewmodel.HeartRateHistoryModel
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import records.HeartRateQuery

// All heart-rate records, newest first, filtered by the state they were taken in (none: all)
class HeartRateHistoryActivity : AppCompatActivity() {

    val viewModel: HeartRateHistoryModel by lazy { ViewModelProvider(this).get(HeartRateHistoryModel::class.java) }

    var selected: HeartRateFunTypeSource.HeartRateSource? = null

    private val adapter = HeartRateRecordAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_heart_rate_history)
        findViewById<RecyclerView>(R.id.recycler_view)!!.adapter = adapter
        adapter.setOnItemClickListener(OperationHandler(adapter, this, 0))
        val states = HeartRateFunTypeSource.HeartRateSource.values().toList()
        findViewById<TextView>(R.id.tv_filter)!!.setOnClickListener {
            val names = listOf(getString(R.string.blood_pressure_All)) + states.map { it.name }
            AlertDialog.Builder(this)
                .setItems(names.toTypedArray()) { _, index -> HeartRateHistoryItemSelector(this, states)(index) }
                .show()
        }
        viewModel.records.observe(this) { records ->
            adapter.setList(records.map { HeartRateRecordAdapter.RecordItem(DataType.Data, it) })
        }
        (ApplicationScopeViewModelProvider.provideViewModel() as EventBusCore).observeEvent(
            this, HeartRateQuery::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate
        ) { query: HeartRateQuery ->
            lifecycleScope.launch(block = HeartRateHistoryLoadCoroutine(this, query))
        }
        bindFilter(this)
        updateView()
    }

    fun updateView() {
        viewModel.load(selected)
    }

    // Where the history was opened from
    enum class Source { RECORD_LIST }

    companion object {
        fun start(activity: Activity, source: Source) =
            activity.startActivity(Intent(activity, HeartRateHistoryActivity::class.java).putExtra("source", source))

        // The filter's name on its button
        fun bindFilter(activity: HeartRateHistoryActivity) {
            activity.findViewById<TextView>(R.id.tv_filter)!!.text =
                activity.selected?.name ?: activity.getString(R.string.blood_pressure_All)
        }
    }
}
