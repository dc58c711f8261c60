/*
 * Lists blood-pressure records from PressureViewModel in a RecyclerView built in code. Data is
 * reloaded on every resume, so records changed on another screen show up on return. Each emission
 * is filtered down to data rows, with an add row in front when the intent asks for it.
 */
package com.bp.tracker.ui.activity.pressure

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.model.DataType
import com.bp.tracker.model.PressureBean
import androidx.health.platform.client.impl.k_2
import com.bp.tracker.ui.adapter.PressureAdapter
import com.bp.tracker.ui.viewmodel.PressureViewModel

// The blood-pressure records of the last month, newest first, below an add row when asked; a record opens for
// editing.
class PressureHistoryActivity : AppCompatActivity() {
    private val viewModel by lazy { ViewModelProvider(this).get(PressureViewModel::class.java) }
    val adapter = PressureAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(RecyclerView(this).apply {
            id = R.id.recycler_view
            layoutManager = LinearLayoutManager(context)
            adapter = this@PressureHistoryActivity.adapter
        })
        val onRow = k_2(adapter, this, 5)
        // Row clicks are passed to onRow with the same adapter, view and position.
        adapter.setOnItemClickListener { a, v, position -> onRow.onItemChildClick(a, v, position) }
        viewModel.pressureBeansLiveData.observe(this) { show(it) }
        // Shows the add row at once, before any data arrives.
        show(emptyList())
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadData(-1, true, true)
    }

    private fun show(beans: List<PressureBean>) {
        val add = if (intent.getBooleanExtra(EXTRA_SHOW_ADD, false)) listOf(PressureBean(DataType.ADD)) else emptyList()
        // For example, with showAdd true and three beans of which two are Data rows, the list has
        // three rows, the add row first.
        adapter.setList(add + beans.filter { it.type == DataType.Data })
    }

    companion object {
        private const val EXTRA_SHOW_ADD = "showAdd"

        fun start(activity: Activity, showAdd: Boolean) {
            activity.startActivity(Intent(activity, PressureHistoryActivity::class.java).putExtra(EXTRA_SHOW_ADD, showAdd))
        }
    }
}
