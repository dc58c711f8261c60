package com.bp.tracker.ui.activity.main

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.steps.StepState
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.ui.activity.aidoctor.AiDoctorHomeActivity
import com.bp.tracker.ui.activity.bloodglucose.BloodGlucoseRecordDetailsActivity
import com.bp.tracker.ui.activity.heartrate.HeartRateGuidActivity
import com.bp.tracker.ui.activity.medication.CreateTreatmentActivity
import com.bp.tracker.ui.activity.medication.DevelopingActivity
import com.bp.tracker.ui.activity.medication.TreatmentListActivity
import com.bp.tracker.ui.activity.pressure.AddPressureActivity
import com.bp.tracker.ui.activity.sleep.SleepHomeActivity
import com.bp.tracker.ui.activity.sleep.SleepWelcomeActivity
import com.bp.tracker.ui.activity.step.StepActivity
import com.bp.tracker.ui.activity.water.WaterActivity
import com.bp.tracker.ui.fragment.home.HealthFragment
import com.google.android.gms.common.GoogleApiAvailability
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.time.Duration

// Jobs: the main screen's entries open their screens: the home page's AI doctor, medication plans, sleep and water,
// the health tab's step card (today's steps), and each add of the add button's menu (a tab switch folds the menu).
@RunWith(RobolectricTestRunner::class)
class MainScreenEntriesTest {
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun open() = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    // Taps the view and opens the screen that it starts (created only, where showing it stops at a hidden string)
    @Suppress("UNCHECKED_CAST")
    private fun tap(main: MainActivity, view: View, show: Boolean = true): Activity {
        view.performClick()
        val next = shadowOf(main).nextStartedActivity
        val screen = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next)
        return (if (show) screen.setup() else screen.create()).get()
    }

    private fun home(main: MainActivity, id: Int) = tap(main, main.requireViewById<View>(id))

    @Test
    fun homeOpensThePlanListAndANewPlan() {
        val main = open()
        assertEquals(TreatmentListActivity::class.java, home(main, R.id.home_medication).javaClass)
        assertEquals(CreateTreatmentActivity::class.java, home(main, R.id.home_medication_add).javaClass)
    }

    @Test
    fun homeOpensTheAiDoctor() {
        assertEquals(AiDoctorHomeActivity::class.java, open().let { home(it, R.id.home_ai_doctor) }.javaClass)
    }

    // Robolectric's device has no Play services: the sleep entry shows the developing page
    @Test
    fun homeOpensSleep() {
        assertEquals(DevelopingActivity::class.java, open().let { home(it, R.id.home_sleep) }.javaClass)
    }

    // A device with Play services: sleep welcome, or sleep home after it (the flag's key is hidden)
    @Test
    @Config(shadows = [PlayServicesPresent::class])
    fun homeOpensSleepWithPlayServices() {
        val screen = open().let { home(it, R.id.home_sleep) }.javaClass
        assertTrue(screen == SleepWelcomeActivity::class.java || screen == SleepHomeActivity::class.java)
    }

    @Test
    fun homeOpensWater() {
        assertEquals(WaterActivity::class.java, open().let { home(it, R.id.home_water) }.javaClass)
    }

    @Test
    fun healthTabStepCardShowsTodaysStepsAndOpensTheStepPage() {
        val main = open()
        ((main.requireBinding().bottomBar.getChildAt(0) as ViewGroup).getChildAt(main.tabs.indexOf(MainActivity.Tab.TOOLS))).performClick()
        idle()
        val health = main.supportFragmentManager.fragments.filterIsInstance<HealthFragment>().single()
        StepState.today.steps.value = 120
        assertEquals("120", health.newsAdapter.headerLayout!!.requireViewById<TextView>(R.id.tv_step).text.toString())
        assertEquals(StepActivity::class.java, tap(main, health.newsAdapter.headerLayout!!.getChildAt(0)).javaClass)
    }

    @Test
    fun addMenuOpensEachAddAndFoldsOnTabSwitch() {
        val main = open()
        val binding = main.requireBinding()
        val rows = binding.viewMeasureAdd.getChildAt(0) as ViewGroup
        listOf(AddPressureActivity::class.java, HeartRateGuidActivity::class.java, BloodGlucoseRecordDetailsActivity::class.java)
            .forEachIndexed { index, screen ->
                binding.ivAdd.performClick()
                idle(500)
                assertEquals(View.VISIBLE, binding.viewMeasureAdd.visibility)
                // The glucose add's keyboard asks for a system service by a hidden name: it is only created
                assertEquals(screen, tap(main, rows.getChildAt(index), index < 2).javaClass)
                assertEquals(View.GONE, binding.viewMeasureAdd.visibility)
                idle(500)
            }
        binding.ivAdd.performClick()
        idle(500)
        (binding.bottomBar.getChildAt(0) as ViewGroup).getChildAt(main.tabs.indexOf(MainActivity.Tab.SETTINGS)).performClick()
        idle(500)
        assertEquals(View.GONE, binding.viewMeasureAdd.visibility)
        assertEquals(0f, binding.ivAdd.rotation)
    }
}

// The device's Play services, present (Robolectric's device has none)
@Implements(GoogleApiAvailability::class)
class PlayServicesPresent {
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int = 0
}
