/*
 * Builds, in code, a vertical column of three centred rows on a white background. Tapping a row
 * first hides the menu and turns the add button back, then starts that row's screen with the
 * view's context used as the Activity. expand and collapse switch visibility and rotate the
 * sibling view with id iv_add to 45 or 0 degrees. That button is looked up in the parent on every
 * call, so the rotation is skipped when the parent is not a ViewGroup or has no such view.
 */
package com.bp.tracker.ui.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.ui.activity.bloodglucose.BloodGlucoseRecordDetailsActivity
import com.bp.tracker.ui.activity.heartrate.HeartRateGuidActivity
import com.bp.tracker.ui.activity.pressure.AddPressureActivity

// The menu of new measurements that opens above the main screen's add button (turned while it is open):
// blood pressure, heart rate and blood glucose, each opening its add screen.
class MeasureAddView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    init {
        val rows = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        row(rows, R.string.blood_pressure_bloodpressure) { AddPressureActivity.start(it, AddPressureActivity.Mode.ADD, null) }
        row(rows, R.string.blood_pressure_HeartRate) { HeartRateGuidActivity.start(it) }
        row(rows, R.string.blood_glucose_Title) {
            BloodGlucoseRecordDetailsActivity.startAdd(it, BloodGlucoseRecordDetailsActivity.Source.DEFAULT)
        }
        addView(rows)
    }

    /**
     * Row height scales with screen density: at a density of 2.75, 56 * 2.75 gives 154 px.
     */
    private fun row(rows: LinearLayout, text: Int, open: (Activity) -> Unit) {
        rows.addView(TextView(context).apply {
            setText(text)
            gravity = Gravity.CENTER
            setTextColor(Color.parseColor("#1A1A1A"))
            setBackgroundColor(Color.WHITE)
            setOnClickListener {
                collapse()
                // The cast needs the view to have been inflated with an Activity context; any
                // other context throws ClassCastException here.
                open(context as Activity)
            }
        }, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (56 * resources.displayMetrics.density).toInt()))
    }

    fun expand() {
        visibility = VISIBLE
        addButton()?.animate()?.rotation(45f)
    }

    fun collapse() {
        visibility = GONE
        addButton()?.animate()?.rotation(0f)
    }

    private fun addButton(): View? = (parent as? ViewGroup)?.findViewById(R.id.iv_add)
}
