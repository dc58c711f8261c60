package com.bp.tracker.ui.fragment.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

// The main screen's page for the health tab: the health tools (its step completes it)
class HealthFragment : Fragment() {
    // the news row last opened, redrawn as read
    var clickedPosition = -1

    fun getHostActivity(): FragmentActivity = requireActivity()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply { text = javaClass.simpleName }
}
