// Stand-in for the maker's in-house stats SDK: where the app hands in its install-referrer callback.
package statsdk

import app.analytics.ReferrerCallback

object SdkCallbacks {
    @JvmField
    var referrerCallback: ReferrerCallback? = null
}
