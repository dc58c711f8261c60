/*
 * Hides the analyzing layout's root; the clicked view is ignored, so onClick(null) works too.
 */
package com.bp.tracker.ui.activity.sleep

import android.view.View
import com.bp.tracker.databinding.LayoutSleepAnalyzingBinding

// Closes the sleep analyzing layout
class SleepAnalyzingClickListener(val binding: LayoutSleepAnalyzingBinding) : View.OnClickListener {
    override fun onClick(v: View?) {
        binding.root.visibility = View.GONE
    }
}
