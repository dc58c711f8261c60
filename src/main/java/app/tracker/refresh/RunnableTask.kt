package app.tracker.refresh

import android.text.TextUtils
import android.view.View
import com.bp.tracker.ui.fragment.home.RealTimeInfoFragment
import com.mbridge.msdk.out.MBSplashHandler
import logging.Logger
import strings.StringDecoder
import g3.ChangeState
import remote.ConfigManager
import display.DisplayUtils
import config.AdFlags

class RunnableTask(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val case: Int,
) : Runnable {
    override fun run() {
        when(case){
            0->{
                val navigator = first
                val event = second as ChangeState
                val fragment = third as RealTimeInfoFragment
                if (navigator is zj.RealTimeTabContainer) {
                    val index = if (event.value == 0 && ConfigManager.isSubscribed()) {
                        val infoList = ArrayList<RealTimeInfoFragment.TimeRange>()
                        infoList.add(RealTimeInfoFragment.TimeRange.DAY)
                        if (ConfigManager.hasTrial()) {
                            infoList.add(RealTimeInfoFragment.TimeRange.WEEK)
                            infoList.add(RealTimeInfoFragment.TimeRange.MONTH)
                        }
                        if (ConfigManager.isSubscribed()) {
                            infoList.add(RealTimeInfoFragment.TimeRange.YEAR)
                        }
                        infoList.toTypedArray().indexOf(RealTimeInfoFragment.TimeRange.YEAR)
                    } else {
                        event.value
                    }
                    Logger.log(StringDecoder.decode("", "") + index)

                    val view = navigator.getTabView(index)
                    if (view != null) {
                        if (view is View) {
                            fragment.binding?.tabHintView?.let {
                                it.visibility = if (AdFlags.showHint && index != 0) {
                                    View.VISIBLE
                                } else {
                                    View.GONE
                                }
                            }

                            val location = IntArray(2)
                            view.getLocationOnScreen(location)
                            // right edge of the tab, shifted back by 16dp
                            val targetTx = location[0].toFloat() + view.width - DisplayUtils.dpToPx(view, 16)
                            Logger.log(StringDecoder.decode("", "") + targetTx)
                            fragment.binding?.tabHintView?.let {
                                it.translationX = targetTx
                            }
                        } else {
                            Logger.logWithTag(StringDecoder.decode("", ""), "PressureLog")
                        }
                    }
                }
            }
            1->{
                val host = first as fa.IpcClient
                val action = second as Runnable
                val observer = third as fa.IpcListener
                host.executor.execute(androidx.health.platform.client.impl.ipc.internal.a_2(action, observer, 13))
            }
            else->{
                val ad = first as fe.SplashAd
                val unitId = second as String
                val token = third as String?
                ad.splashHandler = MBSplashHandler("", unitId)
                ad.splashHandler?.setLoadTimeOut(30)
                ad.splashHandler?.setSplashLoadListener(
                    fe.SplashLoadListener(
                        ad,
                        unitId
                    )
                )
                ad.splashHandler?.setSplashShowListener(
                    fe.SplashShowListener(
                        ad,
                        unitId
                    )
                )
                if (TextUtils.isEmpty(token)) {
                    // 执行预加载
                    ad.splashHandler?.preLoad()
                } else {
                    ad.splashHandler?.preLoadByToken(token)
                }
            }
        }
    }
}
