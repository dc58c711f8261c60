package app.ads

import adbase.AdEventListener2
import com.ads.base.model.Platform
import com.ads.base.model.ShowType

class AdShowCallback(private val onClose:()->Unit)
  :AdEventListener2(){

  override fun onAdEvent(
    platform: Platform,
    showType: ShowType,
    eventValue: Int,
    message: String
  ) {
    super.onAdEvent(platform, showType, eventValue, message)
    onClose.invoke()
  }

  override fun onRevenue(daoAmount: Long, amount: Double) {
    try {
      onClose.invoke()
    }catch (e: Exception){}

  }
}
