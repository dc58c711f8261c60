package com.bp.tracker.ui.activity.medication

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.listeners.CreateTreatmentSaveClickListener
import app.ui.listeners.DialogClickListener
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.databinding.ActivityCreateTreatmentBinding
import com.bp.tracker.db.SQLDatabase
import com.bp.tracker.db.entity.Frequency
import com.bp.tracker.db.entity.MedicationInfoEntity
import com.bp.tracker.db.entity.MedicationTimeEntity
import com.bp.tracker.db.entity.TreatmentsWithAll
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import time.TimeFormatter

// Creates a medication plan, or edits the one given: its name, the medicines with their doses, the times to take
// them, the start and end dates and how often. Save writes the plan with its lists.
class CreateTreatmentActivity : AppCompatActivity() {
    lateinit var binding: ActivityCreateTreatmentBinding
    val viewModel by lazy { ViewModelProvider(this).get(Model::class.java) }
    val medicationInfoAdapter = MedicationInfoAdapter()
    val medicationTimeAdapter = MedicationTimeAdapter()
    var startTime: Long = System.currentTimeMillis()
    var endTime: Long = -1L
    var frequency: Frequency = Frequency.EVERY_DAY

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateTreatmentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.rvMedicine.adapter = medicationInfoAdapter
        binding.rvTime.adapter = medicationTimeAdapter
        binding.saveButton.setOnClickListener(CreateTreatmentSaveClickListener(this, binding))
        binding.tvFrequency.text = frequency.name
        binding.tvFrequency.setOnClickListener(DialogClickListener(this, 0))
    }

    // The plan being edited (null for a new one)
    class Model : ViewModel() {
        var editingTreatment: TreatmentsWithAll? = null
    }

    class MedicationInfoAdapter : BaseQuickAdapter<MedicationInfoEntity, BaseViewHolder>(R.layout.item_treatment_text) {
        override fun convert(holder: BaseViewHolder, item: MedicationInfoEntity) {
            holder.setText(R.id.tv_text, item.name)
        }
    }

    class MedicationTimeAdapter : BaseQuickAdapter<MedicationTimeEntity, BaseViewHolder>(R.layout.item_treatment_text) {
        override fun convert(holder: BaseViewHolder, item: MedicationTimeEntity) {
            holder.setText(R.id.tv_text, TimeFormatter.format(item.time, "HH:mm"))
        }
    }

    // A frequency picked in its dialog
    class FrequencySelected(private val activity: CreateTreatmentActivity) : (Frequency) -> Unit {
        override fun invoke(frequency: Frequency) {
            activity.frequency = frequency
            activity.binding.tvFrequency.text = frequency.name
        }
    }

    // Writes the plan with its medicines, times and marks, then closes the editor
    class SaveTreatmentTask(
        private val treatment: TreatmentsWithAll,
        private val activity: CreateTreatmentActivity
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            SQLDatabase.getInstance().getTreatmentsDao().insertOrUpdate(treatment)
            withContext(Dispatchers.Main) { activity.finish() }
        }
    }
}
