/*
 * Receives a gender choice, stores it in AdFlags as a gender ordinal, and refreshes the gender
 * label.
 */
package com.bp.tracker.ui.view

import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.databinding.LayoutMeasureAttrBinding
import usercenter.init.UserPowerManager
import config.AdFlags

class GenderBinder(
    private val binding: LayoutMeasureAttrBinding,
    private val view: MeasureAttrView
): (Int) -> Unit {
    override fun invoke(value: Int) {
        // A value of 0 maps to MALE, and any other value, such as 1 or -1, maps to FEMALE.
        AdFlags.setGender(
            if (value == 0)
                UserPowerManager.Gender.MALE.ordinal
            else
                UserPowerManager.Gender.FEMALE.ordinal
        )

        binding.tvGender.text =
            "${view.context.getString(R.string.blood_pressure_Gender)} ${view.context.getString(UserPowerManager.genderLabelRes())}"
    }
}
