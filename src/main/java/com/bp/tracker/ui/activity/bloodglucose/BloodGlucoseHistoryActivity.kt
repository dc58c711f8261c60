/*
 * Shows every effective blood-glucose record with a filter by measuring occasion. updateHistory
 * reads the records on the IO dispatcher, collects their distinct occasions in a sorted set and
 * filters the items by selectedStatus. It publishes both through the view model's history
 * LiveData, whose observer fills the adapter and the filter options. A popup choice goes through
 * SelectStatusListener, which sets selectedStatus, relabels the filter and reloads. A
 * RecordChangedEvent goes through syncSelectedStatus, which may clear the filter before reloading.
 */
package com.bp.tracker.ui.activity.bloodglucose

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.ListPopupWindow
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Lifecycle
import androidx.health.platform.client.impl.i_2
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.repository.BloodSugarFunTypeSource
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.db.SQLDatabase
import com.bp.tracker.model.DataType
import com.bp.tracker.ui.adapter.BloodGlucoseRecordAdapter
import com.bp.tracker.ui.viewmodel.BloodGlucoseHistoryModel
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import events.RecordChangedEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.TreeSet

// All blood-glucose records, newest first, filtered by a measuring occasion chosen from the ones recorded.
class BloodGlucoseHistoryActivity : AppCompatActivity() {

    // Where the history was opened from (reported with its events)
    enum class Source {
        HOME;

        val value: String get() = name
    }

    /**
     * Fixed to HOME; it is never read from the intent.
     */
    val source = Source.HOME

    /**
     * Null means no filter. It is the only filter state kept between reloads, and each reload
     * reads it.
     */
    var selectedStatus: BloodSugarFunTypeSource.StatusOption? = null

    val viewModel: BloodGlucoseHistoryModel by lazy { ViewModelProvider(this).get(BloodGlucoseHistoryModel::class.java) }

    private val adapter = BloodGlucoseRecordAdapter()

    private lateinit var filterText: TextView

    // The occasions the records have, offered by the filter
    private var options: List<BloodSugarFunTypeSource.StatusOption> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_blood_glucose_history)
        ActivityCompat.requireViewById<Toolbar>(this, R.id.toolbar).setNavigationOnClickListener { finish() }
        ActivityCompat.requireViewById<RecyclerView>(this, R.id.recycler_view).also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        adapter.setOnItemClickListener(i_2(adapter, this, 2))
        filterText = ActivityCompat.requireViewById(this, R.id.filter_text)
        filterText.setOnClickListener { showFilter() }
        viewModel.history.observe(this) { state ->
            options = state.statuses.map { BloodSugarFunTypeSource.StatusOption(it.status) }
            adapter.setList(state.items)
        }
        (ApplicationScopeViewModelProvider.provideViewModel() as EventBusCore).observeEvent(
            this, RecordChangedEvent::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate
        ) { event: RecordChangedEvent ->
            lifecycleScope.launch { syncSelectedStatus(this@BloodGlucoseHistoryActivity, event) }
        }
        // Labels the filter before the first load; with nothing selected it shows the All text.
        bindSelected(this)
        updateHistory()
    }

    // With several occasions the list starts with "all"; a single one is offered alone
    private fun showFilter() {
        // For example, options [A, B] give the rows All, A, B, and SelectStatusListener shifts the
        // positions by one. Option [A] gives a single row A at position 0. With no options the
        // popup holds only All, and position 0 clears the filter.
        val all = if (options.size == 1) emptyList() else listOf(getString(R.string.blood_glucose_All))
        ListPopupWindow(this).apply {
            anchorView = filterText
            setAdapter(ArrayAdapter(this@BloodGlucoseHistoryActivity, android.R.layout.simple_list_item_1,
                all + options.map { label(it.status) }))
            setOnItemClickListener { _, _, position, _ ->
                dismiss()
                // The listener is built from the options current when the popup was opened.
                SelectStatusListener(this@BloodGlucoseHistoryActivity, options).invoke(position)
            }
            show()
        }
    }

    fun updateHistory() {
        // Captured before the launch, so the reload filters by the choice at call time even if the
        // choice changes before the query returns.
        val selected = selectedStatus
        lifecycleScope.launch {
            val records = withContext(Dispatchers.IO) {
                SQLDatabase.getInstance().getBloodGlucoseDao().queryAllEffective(Int.MAX_VALUE)
            }
            // The TreeSet keeps one entry per status, ordered as Entry compares; for example,
            // statuses 3, 1, 3 give two entries.
            val occasions = records.mapTo(TreeSet()) { BloodSugarFunTypeSource.Entry(it.bloodGlucoseStatus) }
            val items = records.filter { selected == null || it.bloodGlucoseStatus == selected.status }
                .map { BloodGlucoseRecordAdapter.RecordItem(DataType.Data, it) }
            // The has-records flag and the occasions come from all records, not from the filtered
            // items, so the filter keeps its choices while a filter is on.
            viewModel.history.value = BloodGlucoseHistoryModel.HistoryState(records.isNotEmpty(), occasions, items)
        }
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, BloodGlucoseHistoryActivity::class.java))
        }

        /**
         * In the companion so the listener and the sync helper can relabel the screen. It reads
         * filterText, which is set in onCreate, so it must not run before that.
         */
        fun bindSelected(activity: BloodGlucoseHistoryActivity) {
            activity.filterText.text =
                activity.selectedStatus?.let { label(it.status) } ?: activity.getString(R.string.blood_glucose_All)
        }

        /**
         * Uses the matching MeasureFun's name, or the raw number when no entry has that id; for
         * example, status 9 with no such id shows "9".
         */
        private fun label(status: Int) =
            BloodSugarFunTypeSource.MeasureFun.values().firstOrNull { it.id == status }?.name ?: status.toString()
    }
}
