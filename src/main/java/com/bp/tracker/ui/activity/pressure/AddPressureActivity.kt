/*
 * Edits one BloodPressureEntity in place: either the record parsed from the intent's JSON or a new
 * default reading. The two number wheels, the time view and the save and delete buttons all act on
 * that one object, and updateViews redraws the preview from it. Saving and deleting go through
 * PressureViewModel. The screen opens the result page when savedRecord emits and closes when
 * deletedRecord emits.
 */
package com.bp.tracker.ui.activity.pressure

import androidx.health.platform.client.impl.SwitchingCallback
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.repository.BloodPressureFunTypeSource
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.databinding.ActivityAddPressureBinding
import com.bp.tracker.db.entity.BloodPressureEntity
import com.bp.tracker.ui.activity.result.MeasureResultActivity
import app.ui.listeners.ResultClickListener
import com.bp.tracker.ui.viewmodel.PressureViewModel
import com.bp.tracker.ui.widget.NumberPicker
import androidx.health.platform.client.impl.h_2
import com.tencent.mmkv.MMKV
import config.AdFlags
import json.JsonSerializer
import com.applovin.exoplayer2.d.PairDispatchRunnable
import util.IdGenerator

// Adds a blood-pressure record, or edits (and deletes) the one given: systolic and diastolic wheels with a preview
// coloured by the level, the time, and the user's age and gender. A saved record goes on to its result.
class AddPressureActivity : AppCompatActivity() {
    lateinit var binding: ActivityAddPressureBinding
    private val model by lazy { ViewModelProvider(this).get(PressureViewModel::class.java) }
    var pressureEntity: BloodPressureEntity? = null

    /**
     * Edit mode means a record was passed in; start() adds that extra only for a non-null entity.
     */
    val isEditMode: Boolean
        get() = intent.hasExtra(EXTRA_RECORD)

    fun getViewModel(): PressureViewModel = model

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddPressureBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A new reading defaults to 120 over 80, with the current time and a newly generated id.
        val entity = intent.getStringExtra(EXTRA_RECORD)?.let { JsonSerializer.getInstance().fromJson(it, BloodPressureEntity::class.java) }
            ?: BloodPressureEntity(IdGenerator.generateId(), 0L, 120, 80, 0, System.currentTimeMillis())
        pressureEntity = entity
        // The systolic range is 40 to 300 and the diastolic range 30 to 200; each value is set
        // after its range.
        binding.npContract.maxValue = 300
        binding.npContract.minValue = 40
        binding.npContract.value = entity.contract
        binding.npDiastole.maxValue = 200
        binding.npDiastole.minValue = 30
        binding.npDiastole.value = entity.diastole
        // The guide appears only when adding, and only if its flag says it has not been shown yet.
        binding.guideLayout.isVisible = !isEditMode && !AdFlags.contractGuideShown
        binding.maskView.isVisible = !isEditMode
        binding.npContract.valueSelectedListener = SwitchingCallback(this, binding, 0)
        binding.npDiastole.valueChangeListener = h_2(this, binding, 0)
        binding.measureAttrView.initView()
        // The time setter writes straight into the entity, so the saved record carries the picked
        // time.
        binding.measureAttrView.bindTime(entity.addTimeStamp, { entity.addTimeStamp = it }, {})
        binding.tvDelete.isVisible = isEditMode
        binding.tvDelete.setOnClickListener(ResultClickListener(this, 1))
        binding.tvSave.setOnClickListener { PairDispatchRunnable(this, entity, 3).run() }
        // A save opens the result screen for the saved record and closes this one, so going back
        // does not return here.
        model.savedRecord.observe(this) {
            MeasureResultActivity.start(this, it)
            finish()
        }
        model.deletedRecord.observe(this) { finish() }
        updateViews()
    }

    fun updateViews() {
        // Does nothing until onCreate has set pressureEntity.
        val entity = pressureEntity ?: return
        // For example, 135 and 85 show as "135/85". The second value of getLevelAndColor's pair is
        // used as a colour resource.
        binding.tvPreview.text = "${entity.contract}/${entity.diastole}"
        binding.tvPreview.setBackgroundColor(ContextCompat.getColor(this, BloodPressureFunTypeSource.getLevelAndColor(entity).second))
    }

    // Deletes the record shown
    class DeleteConfirmCallback(private val activity: AddPressureActivity) : () -> Unit {
        /**
         * Nothing happens when no entity is held; otherwise the screen closes once deletedRecord
         * emits.
         */
        override fun invoke() {
            activity.pressureEntity?.let { activity.getViewModel().delete(it) }
        }
    }

    /**
     * Does nothing, so choosing cancel only dismisses the prompt.
     */
    object DeleteCancelCallback : () -> Unit {
        override fun invoke() {}
    }

    // Where the screen is opened from: the lists (Mode) or the history (Entry)
    enum class Mode { ADD, EDIT }

    enum class Entry { HISTORY }

    companion object {
        private const val EXTRA_RECORD = "record"
        private const val EXTRA_FROM = "from"

        // A record given is edited; none, a new one is added
        fun start(activity: Activity, from: Enum<*>, entity: BloodPressureEntity?) {
            val intent = Intent(activity, AddPressureActivity::class.java).putExtra(EXTRA_FROM, from.name)
            entity?.let { intent.putExtra(EXTRA_RECORD, JsonSerializer.toJson(it)) }
            activity.startActivity(intent)
        }
    }
}
