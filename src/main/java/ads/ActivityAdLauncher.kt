package ads

import android.app.Activity
import adkit.ObservableData
import app.ads.banner.UserApi
import callback.PairCallback
import com.ads.base.model.ShowType
import launcher.ActivityHelper
import kotlin.Pair

class ActivityAdLauncher(
    val activity: Activity,
    val showType: ShowType,
    val adManager: AdManager
) : ObservableData {

    override fun observe(callback: (Pair<String, String>) -> Unit) {
        ActivityHelper.fetch(activity, PairCallback(callback))
    }

    override fun showAd(enableDynamic: Boolean) {
        UserApi.show(activity, showType)
    }
}
