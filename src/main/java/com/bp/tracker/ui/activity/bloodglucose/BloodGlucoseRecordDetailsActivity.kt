/*
 * Edits one blood-glucose record, or creates one when no id is passed (-1). onCreate reads the id
 * and the source ordinal, then runs LoadRecordCoroutine for that id. scheduleUpdate debounces
 * refreshState on the main handler, and refreshState converts the typed value into the stored
 * mmol/L value and enables Save. saveRecord writes the entity on the IO dispatcher, then posts a
 * RecordChangedEvent and closes. An id from the view model's idLiveData takes the same exit.
 */
package com.bp.tracker.ui.activity.bloodglucose

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.repository.BloodSugarFunTypeSource
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.databinding.ActivityBloodGlucoseRecordDetailsBinding
import com.bp.tracker.db.SQLDatabase
import com.bp.tracker.db.entity.BloodGlucoseEntity
import com.bp.tracker.ui.viewmodel.BloodGlucoseRecordDetailsModel
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import events.RecordChangedEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// A blood-glucose record, new or edited: the value in the chosen unit, the time, save; an edited one can be deleted.
class BloodGlucoseRecordDetailsActivity : AppCompatActivity() {

    // Where the screen was opened from (reported with its events)
    enum class Source {
        DEFAULT, HISTORY, PUSH;

        val key: String get() = name
    }

    private lateinit var binding: ActivityBloodGlucoseRecordDetailsBinding

    val viewModel: BloodGlucoseRecordDetailsModel by lazy {
        ViewModelProvider(this).get(BloodGlucoseRecordDetailsModel::class.java)
    }

    /**
     * lateinit: reading it before the load sets it throws, and both refreshState and saveRecord
     * read it.
     */
    lateinit var currentEntity: BloodGlucoseEntity

    lateinit var originalEntity: BloodGlucoseEntity

    /**
     * The unit the typed value is read in; it starts as mmol/L.
     */
    var selectedUnit = BloodSugarFunTypeSource.GlucoseUnit.MMOL_L

    /**
     * Set from the ordinal that startDetail passes; an ordinal outside the enum's range throws on
     * create.
     */
    lateinit var source: Source

    /**
     * -1 stands for a new record, and isNewRecord is derived from it.
     */
    private var recordId = -1L

    val isNewRecord: Boolean get() = recordId == -1L

    private val handler = Handler(Looper.getMainLooper())

    /**
     * A single runnable instance, so removeCallbacks can find and cancel a pending refresh.
     */
    private val update = Runnable { refreshState() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBloodGlucoseRecordDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        recordId = intent.getLongExtra(EXTRA_ID, -1L)
        // The source travels as an ordinal; a missing extra falls back to 0, which is DEFAULT.
        source = Source.values()[intent.getIntExtra(EXTRA_SOURCE, 0)]
        binding.toolbar.setNavigationOnClickListener { finish() }
        // An id from the view model ends the screen the same way a save does: the event is posted,
        // then the screen finishes.
        viewModel.idLiveData.observe(this) { recordChanged(it) }
        lifecycleScope.launch { LoadRecordCoroutine(this@BloodGlucoseRecordDetailsActivity, recordId).invokeSuspend() }
    }

    fun getBinding(): ActivityBloodGlucoseRecordDetailsBinding = binding

    fun setToolbarTitle(title: String) {
        binding.toolbar.title = title
    }

    /**
     * Each call adds another menu item; it always shows as an action, and returning true consumes
     * the click.
     */
    fun setRightMenu(confirmTxt: String, onConfirm: () -> Unit) {
        binding.toolbar.menu.add(confirmTxt).apply {
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            setOnMenuItemClickListener { onConfirm(); true }
        }
    }

    /**
     * The dialog body is the fixed delete prompt; onConfirm runs only from the positive button.
     */
    fun showConfirmDialog(activity: Activity, flagName: String, onConfirm: () -> Unit) {
        AlertDialog.Builder(activity)
            .setTitle(flagName)
            .setMessage(R.string.blood_pressure_DeleteDialoge_Content)
            .setPositiveButton(R.string.blood_pressure_EditeDialoge_Confirm) { _, _ -> onConfirm() }
            .setNegativeButton(R.string.blood_pressure_EditeDialoge_Cancle, null)
            .show()
    }

    suspend fun loadRecordFromDb(id: Long): BloodGlucoseEntity? = viewModel.queryByCidEffective(id)

    fun scheduleUpdate(delayMillis: Long) {
        // Removing first debounces the refresh. For example, three calls 100 ms apart with a 300
        // ms delay refresh once, 300 ms after the last call.
        handler.removeCallbacks(update)
        handler.postDelayed(update, delayMillis)
    }

    // Marks the chosen unit and takes the typed value (comma or point), read in that unit, into the record (kept in
    // mmol/L)
    fun refreshState() {
        binding.firstUnitText.isSelected = selectedUnit == BloodSugarFunTypeSource.GlucoseUnit.MMOL_L
        binding.secondUnitText.isSelected = selectedUnit == BloodSugarFunTypeSource.GlucoseUnit.MG_DL
        // A comma is taken as the decimal mark, so "5,5" reads as 5.5. Text that is not a number
        // counts as 0, which disables Save.
        val typed = binding.valueInput.text.toString().replace(',', '.').toFloatOrNull() ?: 0f
        // Divides by the unit's perMmolL factor; for example, a factor of 18 turns 99 into 5.5.
        currentEntity.bloodGlucoseValue = typed / selectedUnit.perMmolL
        binding.saveText.isEnabled = typed > 0f
    }

    // Writes the record (an edited, synced one is sent again), tells the lists and closes
    fun saveRecord() {
        // Refreshed first, so a save made while a debounced refresh is pending still stores the
        // latest typed value.
        refreshState()
        val entity = currentEntity
        // An edited record with syncStatus 0 gets 2; new records and other statuses keep theirs.
        if (!isNewRecord && entity.syncStatus == 0) entity.syncStatus = 2
        lifecycleScope.launch {
            withContext(Dispatchers.IO) { SQLDatabase.getInstance().getBloodGlucoseDao().insertOrUpdate(entity) }
            // Posted only after the write completes, so a screen that reloads on the event sees
            // the new row.
            recordChanged(entity.cid)
        }
    }

    /**
     * Every exit after a change goes through here: the event lets the history screen reload, then
     * this screen closes.
     */
    private fun recordChanged(id: Long) {
        (ApplicationScopeViewModelProvider.provideViewModel() as EventBusCore)
            .postEvent(RecordChangedEvent::class.java.name, RecordChangedEvent(id))
        finish()
    }

    override fun onDestroy() {
        // Cancels any pending refresh so it does not run after the screen is gone.
        handler.removeCallbacks(update)
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_ID = "record_id"
        private const val EXTRA_SOURCE = "source"

        /**
         * The -1 id is what makes the screen a new record.
         */
        fun startAdd(activity: Activity, source: Source) = startDetail(activity, -1L, source)

        fun startDetail(activity: Activity, cid: Long, source: Source) {
            activity.startActivity(
                Intent(activity, BloodGlucoseRecordDetailsActivity::class.java)
                    .putExtra(EXTRA_ID, cid)
                    .putExtra(EXTRA_SOURCE, source.ordinal)
            )
        }
    }
}
