/*
 * Receives a chosen age, stores it in AdFlags, and refreshes the age label.
 */
package com.bp.tracker.ui.view

import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.databinding.LayoutMeasureAttrBinding
import strings.StringDecoder
import usercenter.init.UserPowerManager
import config.AdFlags

class AgeBinder(
    private val binding: LayoutMeasureAttrBinding,
    private val view: MeasureAttrView
): (Long) -> Unit {
    override fun invoke(age: Long) {
        AdFlags.setAge(age)
        // The label joins the age string resource, a decoded string and UserPowerManager's age
        // suffix; the age argument is not inserted directly.
        binding.tvAge.text = "${view.context.getString(R.string.blood_pressure_Age1)}${StringDecoder.decode("", "")}${
            UserPowerManager.ageSuffix()
        }"
    }
}
