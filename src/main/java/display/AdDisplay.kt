package display

import android.app.Activity

// A loaded ad to show, with the option it is shown with
class AdDisplay(val ad: Ad, val showOption: String) {
    interface Ad {
        fun show(activity: Activity, option: String)
    }
}
