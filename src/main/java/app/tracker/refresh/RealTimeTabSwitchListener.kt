/*
 * Moves the realtime screen's ViewPager to the page at target with a smooth scroll when the view
 * is tapped.
 */
package app.tracker.refresh

import android.view.View
import com.bp.tracker.databinding.FragmentRealtimeInfoBinding

class RealTimeTabSwitchListener(
    private val binding: FragmentRealtimeInfoBinding,
    private val target: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        binding.viewPager.setCurrentItem(target, true)
    }
}
