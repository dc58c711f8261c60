package app.ads.banner

import com.ads.base.model.AdType
import com.ads.base.model.ShowType
import com.bp.tracker.db.entity.ArticlesDao
import com.bp.tracker.db.entity.ArticlesEntity
import com.jalvator.ads.optAdApi.bean.OptAdInfo
import logging.Logger
import strings.StringDecoder

class RunnableTask(
    val firstArg: Any?,
    val secondArg: Any?,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val info = firstArg as OptAdInfo?
                val placement = secondArg as String
                val platform = UserApi.toPlatform(info?.platformId)
                val builder = StringBuilder()
                builder.append(StringDecoder.decode("", "")).append(AdType.BANNER.text)
                Logger.log(builder.append(info?.mainInfo).toString())
                val listener = BannerAdManager.listeners[placement]
                listener?.onAdPaid(platform, ShowType.Banner, info?.ecpm ?: 0.0)
            }

            2 -> (firstArg as ArticlesDao).insertAll(
                *(secondArg as Array<out ArticlesEntity>)
            )
        }
    }
}
