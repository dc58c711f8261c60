package com.bp.tracker.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bp.tracker.db.entity.DrinkWaterEntity

// The health tab: today's water (the cup count, and the whole day's record)
class HealthViewModel : ViewModel() {
    val waterLiveData = MutableLiveData<Int>()
    val drinkWaterData = MutableLiveData<DrinkWaterEntity?>()
}
