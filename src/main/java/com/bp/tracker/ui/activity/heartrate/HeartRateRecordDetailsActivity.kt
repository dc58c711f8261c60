package com.bp.tracker.ui.activity.heartrate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.repository.HeartRateFunTypeSource
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.ui.viewmodel.HeartRateRecordDetailsModel
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import kotlinx.coroutines.launch
import records.HeartRateQuery

// One heart-rate record: its value and the state it was taken in (chosen here), saved with that state. A fresh
// measure comes in as record -1 with its value; a stored record is loaded, and can be deleted.
class HeartRateRecordDetailsActivity : AppCompatActivity() {

    val viewModel: HeartRateRecordDetailsModel by lazy { ViewModelProvider(this).get(HeartRateRecordDetailsModel::class.java) }

    // The screen shows a fresh measure (not a stored record)
    var isNewMeasure = false

    // Beats per minute
    var bpm = 0

    // HRV (ms)
    var hrv = 0.0

    var source = HeartRateFunTypeSource.HeartRateSource.General

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_heart_rate_record_details)
        val recordId = intent.getLongExtra(EXTRA_ID, -1L)
        bpm = intent.getIntExtra(EXTRA_BPM, 0)
        hrv = intent.getDoubleExtra(EXTRA_HRV, 0.0)
        isNewMeasure = recordId == -1L
        val states = findViewById<RadioGroup>(R.id.rg_status)!!
        HeartRateFunTypeSource.HeartRateSource.values().forEach { state ->
            states.addView(RadioButton(this).apply {
                id = View.generateViewId()
                text = state.name
                tag = state
                setOnClickListener { source = state }
            })
        }
        findViewById<View>(R.id.tv_save)!!.setOnClickListener(HeartRateRecordDetailsSaveClickAction(this, recordId))
        findViewById<View>(R.id.tv_delete)!!.apply {
            visibility = if (recordId == -1L) View.GONE else View.VISIBLE
            setOnClickListener { HeartRateRecordDetailsShowDialogAction(this@HeartRateRecordDetailsActivity, recordId)() }
        }
        viewModel.record.observe(this) { record ->
            if (record != null) {
                bpm = record.bmpValue
                hrv = record.hrv
                source = HeartRateFunTypeSource.HeartRateSource.values().find { it.id == record.bmpStatus } ?: source
                bindRecord()
            }
        }
        viewModel.savedRecord.observe(this) { record -> closeWith(record?.cid ?: recordId) }
        viewModel.deletedId.observe(this) { id -> closeWith(id) }
        bindRecord()
        if (recordId != -1L) {
            lifecycleScope.launch { HeartRateRecordDetailsLoadCoroutine(this@HeartRateRecordDetailsActivity, recordId)(this) }
        }
    }

    private fun bindRecord() {
        findViewById<TextView>(R.id.tv_bpm_value)!!.text = bpm.toString()
        findViewById<TextView>(R.id.tv_hrv)!!.text = hrv.toInt().toString()
        findViewById<RadioGroup>(R.id.rg_status)!!.findViewWithTag<RadioButton>(source).isChecked = true
    }

    // The lists look the record up again
    private fun closeWith(id: Long) {
        (ApplicationScopeViewModelProvider.provideViewModel() as EventBusCore)
            .postEvent(HeartRateQuery::class.java.name, HeartRateQuery(id))
        finish()
    }

    fun showDialog(context: Context, title: String, onPositive: () -> Unit) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setPositiveButton(R.string.blood_pressure_Delete) { _, _ -> onPositive() }
            .setNegativeButton(R.string.blood_pressure_Cancel) { _, _ -> HeartRateRecordDetailsCancelAction() }
            .setOnDismissListener { HeartRateRecordDetailsDismissAction() }
            .show()
    }

    // Where the record was opened from
    enum class Source { RECORD_LIST, HISTORY, MEASURE }

    companion object {
        private const val EXTRA_ID = "id"
        private const val EXTRA_BPM = "bpm"
        private const val EXTRA_HRV = "hrv"

        fun start(activity: Activity, cid: Long, source: Source, bpm: Int = 0, hrv: Double = 0.0) =
            activity.startActivity(
                Intent(activity, HeartRateRecordDetailsActivity::class.java)
                    .putExtra(EXTRA_ID, cid).putExtra("source", source).putExtra(EXTRA_BPM, bpm).putExtra(EXTRA_HRV, hrv)
            )
    }
}
