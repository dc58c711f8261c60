/*
 * Adapts a full-screen ad listener so that a failed or closed ad runs the close action given to
 * the constructor.
 */
package app.ads

import listener.FullScreenAdListener
import com.ads.base.model.Platform
import com.ads.base.model.ShowType

class AdShowCallback(private val onClose:()->Unit)
  :FullScreenAdListener(){

  override fun onAdFailed(
    platform: Platform,
    showType: ShowType,
    eventValue: Int,
    message: String
  ) {
    super.onAdFailed(platform, showType, eventValue, message)
    onClose.invoke()
  }

  /**
   * Exceptions from the close action are swallowed here, but not on the failure path.
   */
  override fun onAdClosed(daoAmount: Long, amount: Double) {
    try {
      onClose.invoke()
    }catch (e: Exception){}

  }
}
