/*
 * Moves the realtime screen's ViewPager, with a smooth scroll, to the fixed page held in index
 * when the view is tapped.
 */
package app.tracker.refresh

import android.view.View
import com.bp.tracker.databinding.FragmentRealtimeInfoBinding

class RealTimeTabClickListener(
    private val binding: FragmentRealtimeInfoBinding,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        binding.viewPager.setCurrentItem(index, true)
    }
}
