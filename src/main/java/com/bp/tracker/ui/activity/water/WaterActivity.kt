/*
 * Shows today's cup count from HealthViewModel's water live data and links to WaterSetActivity.
 * The observer is attached before loadWaterData runs, so the value it posts is drawn. A failure
 * while loading is only logged, and the text keeps its layout default.
 */
package com.bp.tracker.ui.activity.water

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.tracker.tasks.loadWaterData
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.ui.viewmodel.HealthViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import logging.Logger

// The water page: the cups drunk today, and the way to the water settings
class WaterActivity : AppCompatActivity() {
    private val viewModel by lazy { ViewModelProvider(this)[HealthViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_water)
        val cups = requireViewById<TextView>(R.id.tv_cups)
        // The count is formatted into the water_cups_today string each time the live data changes.
        viewModel.waterLiveData.observe(this) { cups.text = getString(R.string.water_cups_today, it) }
        requireViewById<View>(R.id.tv_setting).setOnClickListener { startActivity(Intent(this, WaterSetActivity::class.java)) }
        lifecycleScope.launch(CoroutineExceptionHandler { _, e -> Logger.log(e.toString()) }) { loadWaterData(viewModel) }
    }

    companion object {
        enum class EntrySource { HOME }

        /**
         * The entry source travels as its enum name, e.g. "HOME", under the "source" extra.
         */
        fun start(activity: AppCompatActivity, source: EntrySource) =
            activity.startActivity(Intent(activity, WaterActivity::class.java).putExtra("source", source.name))
    }
}
