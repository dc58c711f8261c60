/*
 * Switches the tracker screen's ViewPager, with a smooth scroll, to the tapped tab's own index.
 */
package app.tracker.refresh

import android.view.View
import com.bp.tracker.databinding.FragmentTrackerBinding

class TrackerTabClickListener(
    private val binding: FragmentTrackerBinding,
    private val index: Int
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        binding.viewPager.setCurrentItem(index, true)
    }
}
