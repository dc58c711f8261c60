package com.bp.tracker.ui.fragment.news

import android.app.Activity
import androidx.fragment.app.Fragment

// The science tab (minimal form: the members its list's click handler uses)
class ScienceFragment : Fragment() {
    // the row opened last
    var clickPosition = -1

    fun hostActivity(): Activity = requireActivity()
}
