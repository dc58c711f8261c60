/*
 * Builds the home page from a layout. The three chart cards go in as child fragments, and each
 * entry row gets a click listener that holds the host activity and a number. The science list is
 * filled from ScienceViewModel's scienceList, observed with the view lifecycle. A non-empty result
 * gets one trailing "more" card before it reaches the adapter, and loadData is called only after
 * that observer is attached.
 */
package com.bp.tracker.ui.fragment.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.health.platform.client.impl.h_2
import app.ui.listeners.HomeClickListener
import app.ui.listeners.MiscActionClickListener
import app.ui.listeners.MultiClickListener
import app.ui.listeners.NavigationClickListener
import app.ui.listeners.TreatmentActionClickListener
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.databinding.ItemHomeAiDoctorBinding
import com.bp.tracker.db.entity.NewsEntity
import com.bp.tracker.model.DataType
import com.bp.tracker.model.ScienceBean
import com.bp.tracker.ui.adapter.ScienceAdapter
import com.bp.tracker.ui.fragment.home.item.ItemHeartRateChartFragment
import com.bp.tracker.ui.fragment.home.item.ItemPressureChartFragment
import com.bp.tracker.ui.fragment.home.item.ItemSugarChartFragment
import com.bp.tracker.ui.viewmodel.ScienceViewModel
import strings.StringDecoder

// The main screen's home page: the blood-pressure, heart-rate and blood-sugar cards, then the entries to the AI doctor,
// the medication plans (list and new plan), sleep and water, then the science cards (the backend's first page and a
// "more" card to the info tab's science).
class HomeFragment : Fragment() {
    /**
     * Created with a plain constructor, not through ViewModelProvider, so no ViewModelStore keeps
     * it: each fragment instance gets its own.
     */
    val scienceViewModel = ScienceViewModel()
    val scienceAdapter = ScienceAdapter(0, StringDecoder.decode("", ""))

    fun hostActivity(): FragmentActivity = requireActivity()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_home, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only on a first creation. After a restore, the child fragment manager re-creates the
        // three cards itself, and adding them again would stack a second card in each container.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.home_pressure, ItemPressureChartFragment())
                .add(R.id.home_heart, ItemHeartRateChartFragment())
                .add(R.id.home_sugar, ItemSugarChartFragment())
                .commit()
        }
        // Fetched once and shared by every entry listener below; onViewCreated runs while the
        // fragment is attached, so requireActivity has an activity to return.
        val host = hostActivity()
        ItemHomeAiDoctorBinding.bind(view.requireViewById(R.id.home_ai_doctor)).root.setOnClickListener(MultiClickListener(host, 4))
        view.requireViewById<View>(R.id.home_medication).setOnClickListener(NavigationClickListener(host, 2))
        view.requireViewById<View>(R.id.home_medication_add).setOnClickListener(TreatmentActionClickListener(host, 3))
        view.requireViewById<View>(R.id.home_sleep).setOnClickListener(HomeClickListener(host, 6))
        view.requireViewById<View>(R.id.home_water).setOnClickListener(MiscActionClickListener(host, 4))
        scienceAdapter.addChildClickViewIds(R.id.cl_item)
        // Built from the adapter, this fragment and 8; the lambda below forwards each child click
        // to it, and only views with id cl_item, registered just above, raise one.
        val openScience = h_2(scienceAdapter, this, 8)
        scienceAdapter.setOnItemChildClickListener { adapter, card, position -> openScience.onItemChildClick(adapter, card, position) }
        scienceAdapter.bindRecyclerView(view.requireViewById(R.id.home_science))
        // The "more" card is a NewsEntity whose only text is the R.string.news_more title; all its
        // other fields are zero or null.
        scienceViewModel.scienceList.observe(viewLifecycleOwner) { list ->
            val more = NewsEntity(0, 0, 0, null, getString(R.string.news_more), null, null, null, null, null, null, null, 0, null, 0,
                null, null, null, 0, 0, null, null, null, 0, 0, 0, 0, 0)
            // An empty list passes unchanged, so no lone "more" card shows without articles. For
            // example, 5 articles give 6 rows, the last of type More_Science.
            scienceAdapter.setList(if (list.isEmpty()) list else list + ScienceBean(more, DataType.More_Science))
        }
        // Runs after the observer is attached, with false, DataType.AD6 and 7 passed to the view
        // model as they stand.
        scienceViewModel.loadData(false, DataType.AD6, 7)
    }
}
