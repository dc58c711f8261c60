package com.bp.tracker.ui.activity.sleep

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.ui.listeners.ActionClickListener
import app.ui.listeners.HomeClickListener
import app.ui.listeners.MultiActionClickListener
import app.ui.listeners.NavigationClickListener
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.databinding.LayoutSleepAnalyzingBinding
import config.AdFlags
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import prefs.PrefsHelper
import strings.StringDecoder

// The sleep home page: start sleeping (after the sleep tip), wake up and have the night analyzed into a report
class SleepHomeActivity : AppCompatActivity() {
    lateinit var analyzing: LayoutSleepAnalyzingBinding
    private lateinit var state: TextView
    private val tip = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) fallAsleep()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sleep_home)
        state = requireViewById(R.id.tv_state)
        analyzing = LayoutSleepAnalyzingBinding.bind(requireViewById(R.id.layout_analyzing))
        requireViewById<View>(R.id.tv_sleep).setOnClickListener(HomeClickListener(this, 2))
        requireViewById<View>(R.id.tv_analyze).setOnClickListener(MultiActionClickListener(this, analyzing, 1))
        requireViewById<View>(R.id.tv_report).setOnClickListener(NavigationClickListener(this, 1))
        requireViewById<View>(R.id.tv_weather).setOnClickListener(ActionClickListener(this, 1))
        requireViewById<View>(R.id.tv_faq).setOnClickListener(i4.ActionClickListener(this, 1))
        requireViewById<View>(R.id.tv_aids).setOnClickListener { SleepAidsActivity.start(this) }
        requireViewById<View>(R.id.tv_setting).setOnClickListener {
            startActivity(Intent(this, SleepSettingActivity::class.java))
        }
        showState()
    }

    private fun showState() {
        state.setText(if (AdFlags.sleepStartTime >= 0) R.string.sleep_state_sleeping else R.string.sleep_state_awake)
    }

    // Asleep: wake up and analyze the night; awake: the sleep tip first, then sleep starts. "Don't show again" on the
    // tip keeps it away: ActionClickListener case 2 stores that flag where this reads it (PrefsHelper.mmkv, else the
    // default MMKV)
    fun startSleep() {
        if (AdFlags.sleepStartTime >= 0) {
            startAnalyzing(SleepAnalyzingClickListener(analyzing))
        } else if (PrefsHelper.getBoolean(StringDecoder.decode("", ""))) {
            fallAsleep()
        } else {
            tip.launch(Intent(this, SleepTipActivity::class.java))
        }
    }

    private fun fallAsleep() {
        AdFlags.setSleepStartTime(System.currentTimeMillis())
        showState()
    }

    // Ends the night going on, shows the analyzing layout (a tap closes it), then the night's report
    fun startAnalyzing(onDone: SleepAnalyzingClickListener) {
        val start = AdFlags.sleepStartTime
        val end = System.currentTimeMillis()
        AdFlags.setSleepStartTime(-1L)
        showState()
        onDone.binding.root.visibility = View.VISIBLE
        onDone.binding.root.setOnClickListener(onDone)
        lifecycleScope.launch {
            delay(2000)
            onDone.onClick(null)
            if (start >= 0) SleepReportActivity.start(this@SleepHomeActivity, start, end)
        }
    }

    companion object {
        fun start(activity: AppCompatActivity) = activity.startActivity(Intent(activity, SleepHomeActivity::class.java))
    }
}
