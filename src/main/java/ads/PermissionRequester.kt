package ads

import android.app.Activity
import app.ads.banner.InterstitialManager
import callback.FunctionObserver
import com.frame.mvvm.base.Ktx
import app.config.ValueObserver
import permission.PermissionUtils
import ref.AdLoadState
import kotlin.jvm.functions.Function1

class PermissionRequester(
    private val launcher: AdLoadState,
    private val activity: Activity
) : ValueObserver {
    override fun observe(function: Function1<Pair<String, String>?, Unit>) {
        PermissionUtils.request(this.activity, FunctionObserver(function))
    }

    override fun setEnabled(enabled: Boolean) {
        InterstitialManager.requestPermissions(Ktx.n.b(), launcher.value as Array<String>)
    }
}
