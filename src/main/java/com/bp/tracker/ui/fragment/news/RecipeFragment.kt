/*
 * Wraps RecipeAdapter in a RecyclerView created in code with a LinearLayoutManager. Only taps on
 * cl_item reach the child-click listener built by b_2 from the adapter and this fragment. This
 * fragment puts no rows into the adapter itself.
 */
package com.bp.tracker.ui.fragment.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.health.platform.client.impl.b_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.ui.adapter.RecipeAdapter

// The recipe list (no source in the app gives it recipes: the rows are set from outside); a recipe opens its details
class RecipeFragment : Fragment() {
    val adapter = RecipeAdapter()

    /**
     * The cast throws ClassCastException if the host is not an AppCompatActivity.
     */
    fun hostActivity(): AppCompatActivity = requireActivity() as AppCompatActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            // this@RecipeFragment picks the fragment's field, because inside apply `adapter` names
            // the RecyclerView's own property.
            adapter = this@RecipeFragment.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter.addChildClickViewIds(R.id.cl_item)
        adapter.setOnItemChildClickListener(b_2(adapter, this, 0))
    }
}
