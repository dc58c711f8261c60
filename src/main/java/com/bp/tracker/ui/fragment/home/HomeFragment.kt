package com.bp.tracker.ui.fragment.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.ui.fragment.home.item.ItemHeartRateChartFragment
import com.bp.tracker.ui.fragment.home.item.ItemPressureChartFragment
import com.bp.tracker.ui.fragment.home.item.ItemSugarChartFragment

// The main screen's home page: the blood-pressure, heart-rate and blood-sugar cards.
class HomeFragment : Fragment() {

    fun hostActivity(): FragmentActivity = requireActivity()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_home, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.home_pressure, ItemPressureChartFragment())
                .add(R.id.home_heart, ItemHeartRateChartFragment())
                .add(R.id.home_sugar, ItemSugarChartFragment())
                .commit()
        }
    }
}
