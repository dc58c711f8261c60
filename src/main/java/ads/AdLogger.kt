package ads

import android.app.Activity
import com.ads.base.model.Platform
import com.ads.base.model.ShowType
import listener.AdEventListener2

// The app's ad façade (the ads step completes it over the mediation): no placement is enabled yet and no ad loads,
// so a listener hears at once that there is none to show.
object AdLogger {
    fun isEnabled(placement: String): Boolean = false

    fun showRewardAd(activity: Activity, placement: String, listener: AdEventListener2) =
        listener.onAdFailed(Platform.Other, ShowType.Reward, -1, placement)
}
