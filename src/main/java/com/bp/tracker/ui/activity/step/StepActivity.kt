/*
 * Fills the steps page's three text views from StepState (today's count) and from StepViewModel's
 * week and insight live data. The activity registers with StepState.today before it observes its
 * steps. Both view-model observers are attached before the coroutine starts loading, so every
 * value the loads post reaches a view. The two loads run one after the other in lifecycleScope,
 * and an exception from either is only logged.
 */
package com.bp.tracker.ui.activity.step

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.ads.banner.BannerAdManager
import app.steps.StepState
import com.bp.tracker.databinding.ActivityStepBinding
import step.StepAdListener
import app.tracker.tasks.loadInsight
import app.tracker.tasks.loadWeekStep
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.ui.viewmodel.StepViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import logging.Logger

// The steps page: today's steps from the step counter, the week's steps with their average, the 7-day insight
class StepActivity : AppCompatActivity() {
    /**
     * Built on first use, in onCreate, and scoped to this activity by ViewModelProvider.
     */
    private val viewModel by lazy { ViewModelProvider(this)[StepViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityStepBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The page's banner: the loading view goes when it shows
        BannerAdManager.show(binding.adLayout.adContainer, "step", StepAdListener(binding, this))
        val steps = requireViewById<TextView>(R.id.tv_step)
        val week = requireViewById<TextView>(R.id.tv_week)
        val insight = requireViewById<TextView>(R.id.tv_insight)
        StepState.today.register(this)
        StepState.today.steps.observe(this) { steps.text = it.toString() }
        // Each day becomes a line "date  step" and the average line follows, e.g. days (a, 4000)
        // and (b, 6000) with average 5000 give "a  4000", "b  6000", then step_average filled with
        // 5000.
        viewModel.weekStats.observe(this) { (average, days) ->
            week.text = days.joinToString("\n") { it.date + "  " + it.step } + "\n" + getString(R.string.step_average, average)
        }
        // A missing most or fewest day shows 0 steps rather than failing.
        viewModel.insightData.observe(this) { (most, fewest, average) ->
            insight.text = getString(R.string.step_insight, most?.step ?: 0, fewest?.step ?: 0, average)
        }
        // loadInsight starts only after loadWeekStep returns, and a throw from loadWeekStep skips
        // it.
        lifecycleScope.launch(CoroutineExceptionHandler { _, e -> Logger.log(e.toString()) }) {
            loadWeekStep(viewModel)
            viewModel.loadInsight()
        }
    }

    companion object {
        enum class EntrySource { HEALTH_CARD }

        fun start(activity: AppCompatActivity, source: EntrySource) =
            activity.startActivity(Intent(activity, StepActivity::class.java).putExtra("source", source.name))
    }
}
