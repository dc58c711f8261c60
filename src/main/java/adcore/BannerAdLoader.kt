package adcore

import android.app.Application
import adconfig.AdSettings
import app.ads.banner.UserApi
import app.ads.ironsource.IronSourceAdFactory
import app.config.ValueObserver
import com.jalvator.ads.adapter.iron.IronAdPlatform
import rf.PlatformRegistry

// Starts the ad mediation with the app's settings: the networks whose adapters it loads through, then the app's
// consent/remote-config pair, and the SDK goes on.
object BannerAdLoader {
    fun load(application: Application, settings: AdSettings, listener: ValueObserver?) {
        UserApi.config = settings
        if (PlatformRegistry.getInstance().getPlatform(IronAdPlatform.ID) == null)
            PlatformRegistry.getInstance().register(IronAdPlatform(), IronSourceAdFactory())
        listener?.observe { listener.setEnabled(true) }
    }
}
