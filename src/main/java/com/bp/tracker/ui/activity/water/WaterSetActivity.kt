/*
 * Edits the water settings: two reminder switches saved straight to preferences, a cup size list
 * held by this activity, and the reminder times. Each switch is read from its key and written back
 * on every change. Cups are drawn as one line of text, and showCupDialog edits them in place and
 * redraws. Model reads the times from preferences as JSON, with a default of seven daily times,
 * and writes them back under the same key. The times list is bound to timeAdapter, whose switch
 * taps go to UiEventHandler.
 */
package com.bp.tracker.ui.activity.water

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.health.platform.client.impl.UiEventHandler
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.bp.tracker.model.DrinkWaterTime
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import json.JsonSerializer
import app.ui.listeners.MiscActionClickListener
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import prefs.PrefsHelper

// The water settings page: the reminder toggles, and the cups (their sizes in ml); the cup dialog edits the cup given
// at the position, or adds one
class WaterSetActivity : AppCompatActivity() {
    /**
     * Sizes in ml; each new activity instance starts from 200 and 300.
     */
    val cups = arrayListOf(200, 300)
    private lateinit var cupList: TextView
    private val model by lazy { ViewModelProvider(this).get(Model::class.java) }
    val timeAdapter = DrinkWaterTimeAdapter()

    /**
     * Gives the Model to code that holds only the activity.
     */
    fun viewModel(): Model = model

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_water_set)
        cupList = requireViewById(R.id.tv_cups)
        for ((id, key) in listOf(R.id.sw_reminder to REMINDER_KEY, R.id.sw_night to NIGHT_KEY)) {
            val toggle = requireViewById<SwitchCompat>(id)
            // Setting isChecked before the listener is attached keeps the initial load from
            // writing the same value back.
            toggle.isChecked = PrefsHelper.getBoolean(key, false, false)
            toggle.setOnCheckedChangeListener { _, checked -> PrefsHelper.putBoolean(key, checked, false) }
        }
        requireViewById<View>(R.id.tv_add_cup).setOnClickListener(MiscActionClickListener(this, 1))
        // cupList must already be assigned here, or the lateinit read in showCups throws.
        showCups()
        requireViewById<RecyclerView>(R.id.rv_times).adapter = timeAdapter.apply {
            setList(model.times())
            // BaseQuickAdapter reports child clicks only for ids registered like this, so taps on
            // a row's sw_on reach the handler below.
            addChildClickViewIds(R.id.sw_on)
            setOnItemChildClickListener(UiEventHandler(this, this@WaterSetActivity, 0))
        }
    }

    private fun showCups() {
        // For [200, 300] this gives "200 ml  300 ml".
        cupList.text = cups.joinToString("  ") { "$it ml" }
    }

    /**
     * A null cup opens an empty field; a negative position adds a cup instead of replacing one.
     */
    fun showCupDialog(cup: Any?, position: Int) {
        val input = EditText(this).apply {
            inputType = InputType.TYPE_CLASS_NUMBER
            setText(cup?.toString() ?: "")
        }
        AlertDialog.Builder(this).setView(input).setPositiveButton(R.string.sleep_tip_ok) { _, _ ->
            val ml = input.text.toString().toIntOrNull() ?: return@setPositiveButton
            // With [200, 300], position -1 and 250 give [200, 300, 250], while position 1 and 250
            // give [200, 250].
            if (position < 0) cups.add(ml) else cups[position] = ml
            showCups()
        }.setNegativeButton(R.string.sleep_tip_cancel, null).show()
    }

    // The reminder times, each with its own toggle
    class DrinkWaterTimeAdapter : BaseQuickAdapter<DrinkWaterTime, BaseViewHolder>(R.layout.item_water_time) {
        override fun convert(holder: BaseViewHolder, item: DrinkWaterTime) {
            holder.setText(R.id.tv_time, item.time)
            // Only the checked state is set here; the toggle's tap is handled through the
            // adapter's child-click listener.
            holder.getView<SwitchCompat>(R.id.sw_on).isChecked = item.isOn
        }
    }

    class Model : ViewModel() {
        /**
         * A saved JSON array under TIMES_KEY wins; otherwise DEFAULT_TIMES become seven entries,
         * all on.
         */
        fun times(): List<DrinkWaterTime> = PrefsHelper.getString(TIMES_KEY, false)
            ?.let { JsonSerializer.getInstance().fromJson(it, Array<DrinkWaterTime>::class.java).toList() }
            ?: DEFAULT_TIMES.map { DrinkWaterTime(it, true) }

        /**
         * Writes under the same key that times() reads.
         */
        fun updateTimes(list: List<DrinkWaterTime>) = PrefsHelper.putObject(TIMES_KEY, list, false)
    }

    companion object {
        const val TIMES_KEY = "water_times"
        /**
         * Every two hours from 08:00 to 20:00.
         */
        val DEFAULT_TIMES = listOf("08:00", "10:00", "12:00", "14:00", "16:00", "18:00", "20:00")
        const val REMINDER_KEY = "water_reminder"
        const val NIGHT_KEY = "water_reminder_night"
    }
}
