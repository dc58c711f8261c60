package com.bp.tracker.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bp.tracker.db.entity.DrinkWaterEntity
import com.bp.tracker.model.NewsBean

// The health tab: its news feed (with ad slots), and today's water (the cup count, and the whole day's record)
class HealthViewModel : ViewModel() {
    val newsLiveData = MutableLiveData<ArrayList<NewsBean>>()
    val waterLiveData = MutableLiveData<Int>()
    val drinkWaterData = MutableLiveData<DrinkWaterEntity?>()
}
