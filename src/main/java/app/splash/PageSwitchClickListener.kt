/*
 * Moves a fragment's ViewPager to a fixed page index with smooth scrolling. Kind 0 casts target to
 * the tracker binding, and any other kind casts it to the aids binding.
 */
package app.splash

import android.view.View
import com.bp.tracker.databinding.FragmentAidsBinding
import com.bp.tracker.databinding.FragmentTrackerBinding

class PageSwitchClickListener(
    val target: Any,
    val index: Int,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as FragmentTrackerBinding).viewPager.setCurrentItem(index, true)
            else -> (target as FragmentAidsBinding).viewPager.setCurrentItem(index, true)
        }
    }
}
