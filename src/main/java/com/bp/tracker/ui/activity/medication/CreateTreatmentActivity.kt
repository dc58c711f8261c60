package com.bp.tracker.ui.activity.medication

import androidx.health.platform.client.impl.UiEventHandler
import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.listeners.ActionClickListener
import app.ui.listeners.OpenPickerClickListener
import app.ui.listeners.CreateTreatmentSaveClickListener
import app.ui.listeners.DialogClickListener
import app.ui.listeners.HomeClickListener
import app.ui.listeners.MultiActionClickListener
import app.ui.listeners.ResultClickListener
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.databinding.ActivityCreateTreatmentBinding
import com.bp.tracker.db.SQLDatabase
import com.bp.tracker.db.entity.Frequency
import com.bp.tracker.db.entity.MedicationInfoEntity
import com.bp.tracker.db.entity.MedicationTimeEntity
import com.bp.tracker.db.entity.TreatmentsWithAll
import com.bp.tracker.ui.base.BaseActivity
import com.bp.tracker.ui.dialog.MedicineInfoBottomDialog
import com.bp.tracker.ui.dialog.PickTimeBottomDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import notification.ReminderReceiver
import time.TimeFormatter

// Creates a medication plan, or edits the one given: its name, the medicines with their doses, the times to take
// them, the start and end dates and how often. Save writes the plan with its lists.
class CreateTreatmentActivity : BaseActivity<ActivityCreateTreatmentBinding>() {
    lateinit var binding: ActivityCreateTreatmentBinding
    val viewModel by lazy { ViewModelProvider(this).get(Model::class.java) }
    val medicationInfoAdapter = MedicationInfoAdapter()
    val medicationTimeAdapter = MedicationTimeAdapter()
    var startTime: Long = todayMillis()
    var endTime: Long = -1L
    var frequency: Frequency = Frequency.EVERY_DAY
    val startDate: Long get() = startTime

    override fun initViewBinding() = ActivityCreateTreatmentBinding.inflate(layoutInflater).also { binding = it }

    override fun initEventAndData() {
        binding.rvMedicine.adapter = medicationInfoAdapter
        binding.rvTime.adapter = medicationTimeAdapter
        medicationInfoAdapter.setOnItemClickListener { _, _, i -> addDoseItem(medicationInfoAdapter.data[i], i) }
        medicationTimeAdapter.setOnItemClickListener(UiEventHandler(medicationTimeAdapter, this, 4))
        binding.ivClose.setOnClickListener(HomeClickListener(this, 0))
        binding.tvAddMedicine.setOnClickListener(ActionClickListener(this, 0))
        binding.tvAddTime.setOnClickListener(ResultClickListener(this, 0))
        binding.tvStartTime.text = TimeFormatter.format(startTime, "yyyy-MM-dd")
        binding.tvStartTime.setOnClickListener(OpenPickerClickListener(this, binding, 0))
        binding.tvEndTime.setOnClickListener(MultiActionClickListener(this, binding, 0))
        binding.saveButton.setOnClickListener(CreateTreatmentSaveClickListener(this, binding))
        binding.tvFrequency.text = frequency.name
        binding.tvFrequency.setOnClickListener(DialogClickListener(this, 0))
    }

    fun todayMillis(): Long = TimeFormatter.getDayStartTime(System.currentTimeMillis())

    // Opens the dose dialog for a new medicine (position -1) or the one at the position
    fun addDoseItem(item: MedicationInfoEntity?, position: Int) {
        MedicineInfoBottomDialog(item) {
            if (position < 0) medicationInfoAdapter.addData(it) else medicationInfoAdapter.setData(position, it)
        }.showDialog(supportFragmentManager)
    }

    // Opens the time dialog for a new time (position -1) or the one at the position
    fun addTimeItem(item: MedicationTimeEntity?, position: Int) {
        PickTimeBottomDialog { time ->
            if (item == null) medicationTimeAdapter.addData(MedicationTimeEntity(0L, time, true))
            else medicationTimeAdapter.setData(position, item.also { it.time = time })
        }.showDialog(supportFragmentManager)
    }

    fun onTimeItemClick(item: MedicationTimeEntity, position: Int) = addTimeItem(item, position)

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

    // The start day picked
    class DateSelectRange(
        private val activity: CreateTreatmentActivity,
        private val binding: ActivityCreateTreatmentBinding
    ) : (Long) -> Unit {
        override fun invoke(time: Long) {
            activity.startTime = time
            binding.tvStartTime.text = TimeFormatter.format(time, "yyyy-MM-dd")
        }
    }

    // The end day picked
    class CreateTreatmentDateListener(
        private val activity: CreateTreatmentActivity,
        private val binding: ActivityCreateTreatmentBinding
    ) : (Long) -> Unit {
        override fun invoke(time: Long) {
            activity.endTime = time
            binding.tvEndTime.text = TimeFormatter.format(time, "yyyy-MM-dd")
        }
    }

    // Writes the plan with its medicines, times and marks, arms the reminders of its times, then closes the editor
    class SaveTreatmentTask(
        private val treatment: TreatmentsWithAll,
        private val activity: CreateTreatmentActivity
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            SQLDatabase.getInstance().getTreatmentsDao().insertOrUpdate(treatment)
            ReminderReceiver.armPlan(activity, treatment)
            withContext(Dispatchers.Main) { activity.finish() }
        }
    }

    companion object {
        // Where the editor is opened from: add on the list, a plan of the list, the home card
        enum class OpenMode { ADD, FROM_LIST, HOME }

        fun start(context: Context, count: Int, mode: OpenMode, treatmentId: Long?) = context.startActivity(
            Intent(context, CreateTreatmentActivity::class.java)
                .putExtra("count", count).putExtra("mode", mode.name).putExtra("id", treatmentId ?: -1L)
        )
    }
}
