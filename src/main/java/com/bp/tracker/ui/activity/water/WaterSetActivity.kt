package com.bp.tracker.ui.activity.water

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import app.ui.listeners.MiscActionClickListener
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import prefs.PrefsHelper

// The water settings page: the reminder toggles, and the cups (their sizes in ml); the cup dialog edits the cup given
// at the position, or adds one
class WaterSetActivity : AppCompatActivity() {
    val cups = arrayListOf(200, 300)
    private lateinit var cupList: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_water_set)
        cupList = requireViewById(R.id.tv_cups)
        for ((id, key) in listOf(R.id.sw_reminder to REMINDER_KEY, R.id.sw_night to NIGHT_KEY)) {
            val toggle = requireViewById<SwitchCompat>(id)
            toggle.isChecked = PrefsHelper.getBoolean(key, false, false)
            toggle.setOnCheckedChangeListener { _, checked -> PrefsHelper.putBoolean(key, checked, false) }
        }
        requireViewById<View>(R.id.tv_add_cup).setOnClickListener(MiscActionClickListener(this, 1))
        showCups()
    }

    private fun showCups() {
        cupList.text = cups.joinToString("  ") { "$it ml" }
    }

    fun showCupDialog(cup: Any?, position: Int) {
        val input = EditText(this).apply {
            inputType = InputType.TYPE_CLASS_NUMBER
            setText(cup?.toString() ?: "")
        }
        AlertDialog.Builder(this).setView(input).setPositiveButton(R.string.sleep_tip_ok) { _, _ ->
            val ml = input.text.toString().toIntOrNull() ?: return@setPositiveButton
            if (position < 0) cups.add(ml) else cups[position] = ml
            showCups()
        }.setNegativeButton(R.string.sleep_tip_cancel, null).show()
    }

    companion object {
        const val REMINDER_KEY = "water_reminder"
        const val NIGHT_KEY = "water_reminder_night"
    }
}
