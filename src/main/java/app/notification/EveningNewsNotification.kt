/*
 * Builds the evening notification's remote views from one current weather reading, a forecast list
 * and a news list, all given at construction. Each layout builder inflates its own layout and
 * fills it. The expanded builders show the top article with the current temperature, or the
 * forecast row with the first two articles. Every click target gets a PendingIntent from
 * PendingIntentHelper carrying a fresh bundle from createExtras, which holds the news, the weather
 * and the forecast as JSON. Integer extras added on top tell the opened activity which area was
 * tapped and, for news, which article.
 */
package app.notification

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.db.entity.NewsEntity
import com.bp.tracker.model.PushObject
import com.bp.tracker.notification.item.EveningNewsPushActivity
import com.weather.network.rsp.weather.WeatherInfo
import strings.StringDecoder
import java.util.ArrayList
import json.JsonSerializer
import location.LocationProvider
import notification.NotificationBase
import notification.PendingIntentHelper

/**
 * newsList must hold at least one article and weatherInfos at least four entries, because the
 * builders call first() and index 0 to 3 directly, and both throw on shorter lists.
 */
class EveningNewsNotification(
    val context: Context,
    val weatherInfo: WeatherInfo,
    val weatherInfos: ArrayList<WeatherInfo>,
    val newsList: ArrayList<NewsEntity>,
) : NotificationBase(context) {

    override fun getTargetActivity(): Class<out Activity> = EveningNewsPushActivity::class.java

    override fun createLayout64(): RemoteViews {
        val contentView = RemoteViews(context.packageName, R.layout.notify_news_weather_64)

        // 绑定新闻头条
        bindTopNewsTitleAndImage(contentView)

        // 绑定天气结果
        val weatherIconId = weatherInfo.resId
        // 0 is never a valid Android resource id, so in that case the layout's default icon is
        // left as it is.
        if (weatherIconId != 0) {
            contentView.setImageViewResource(R.id.iv_weather, weatherIconId)
        }
        contentView.setTextViewText(R.id.tv_unit, WeatherInfo.getUnit())
        val main = weatherInfo.main

        // main is nullable; when it is null the safe call passes null, and the text view shows no
        // temperature.
        contentView.setTextViewText(R.id.tv_weather, main?.tempDes)
        contentView.setTextViewText(R.id.tv_location, LocationProvider.instance.getLocationName())

        // 绑定天气信息点击事件

        val extras = createExtras()
        // The int 0 marks a tap on the weather area, as bindClickActions does for ll_weather; the
        // news taps put 1 in the same position.
        extras.putInt(StringDecoder.decode("", ""), 0)
        contentView.setOnClickPendingIntent(R.id.root, PendingIntentHelper.createPendingIntent(context,
            PushObject.WEATHER,
            extras))

        return contentView
    }

    override fun createLayoutHead(): RemoteViews {
        val contentView = RemoteViews(context.packageName, R.layout.notify_news_weather_head)

        // 绑定新闻头条
        bindTopNewsTitleAndImage(contentView)

        // 绑定新闻头条点击事件
        val extras = createExtras()
        // 1 here, against 0 in createLayout64, marks this tap as coming from the top news rather
        // than the weather.
        extras.putInt(StringDecoder.decode("", ""), 1)
        contentView.setOnClickPendingIntent(R.id.root, PendingIntentHelper.createPendingIntent(context,
            PushObject.WEATHER,
            extras))

        return contentView
    }

    /**
     * Same content as createNormalView, with the root padding reset to zero on all four sides.
     */
    override fun createNormalView31(): RemoteViews {
        val contentView = createNormalView()
        contentView.setViewPadding(R.id.root, 0, 0, 0, 0)
        return contentView
    }

    override fun createNormalView(): RemoteViews {
        val contentView = RemoteViews(context.packageName, R.layout.notify_news_weather_normal_evening)

        // 绑定天气预告数据
        bindWeatherForecast(contentView)

        // 绑定新闻Item
        bindNewsItem(contentView, R.id.tv_title_1, newsList.first(), R.id.iv_image_1, R.id.iv_media_1)
        // The second article is optional: with a one-item list only slot 1 is filled, and slot 2
        // keeps its layout defaults.
        if (newsList.size > 1) {
            val article = newsList[1]
            bindNewsItem(contentView, R.id.tv_title_2, article, R.id.iv_image_2, R.id.iv_media_2)
        }

        // 绑定点击事件
        bindClickActions(contentView)

        return contentView
    }

    /**
     * Attaches four click targets, one for the forecast area and three for news rows. Each gets
     * its own extras bundle, so the ints added for one target never appear in another.
     */
    fun bindClickActions(contentView: RemoteViews) {
        // 天气预告点击事件
        val extras = createExtras()
        extras.putInt(StringDecoder.decode("", ""), 0)
        contentView.setOnClickPendingIntent(R.id.ll_weather, PendingIntentHelper.createPendingIntent(context,
            PushObject.WEATHER,
            extras))

        // 新闻Item1点击事件
        val extras1 = createExtras()
        // The first int marks a news tap and the second is the article's index in newsList: 0
        // here, then 1 and 2 for the next rows.
        extras1.putInt(StringDecoder.decode("", ""), 1)
        extras1.putInt(StringDecoder.decode("", ""), 0)
        // Each news target copies PushObject.WEATHER and offsets notifyId by 1, 2 or 3, so the
        // four targets use distinct push objects; a base notifyId of 100 gives 101, 102 and 103.
        val pushObject1 = PushObject.WEATHER.copy().apply {
            notifyId += 1
        }
        contentView.setOnClickPendingIntent(
            R.id.rl_news1,
            PendingIntentHelper.createPendingIntent(context, pushObject1, extras1)
        )

        // 新闻Item2点击事件
        val extras2 = createExtras()
        extras2.putInt(StringDecoder.decode("", ""), 1)
        extras2.putInt(StringDecoder.decode("", ""), 1)
        val pushObject2 = PushObject.WEATHER.copy().apply {
            notifyId += 2
        }
        contentView.setOnClickPendingIntent(
            R.id.rl_news2,
            PendingIntentHelper.createPendingIntent(context, pushObject2, extras2)
        )

        // 新闻Item3点击事件
        val extras3 = createExtras()
        extras3.putInt(StringDecoder.decode("", ""), 1)
        extras3.putInt(StringDecoder.decode("", ""), 2)
        val pushObject3 = PushObject.WEATHER.copy().apply {
            notifyId += 3
        }
        contentView.setOnClickPendingIntent(
            R.id.rl_news3,
            PendingIntentHelper.createPendingIntent(context, pushObject3, extras3)
        )
    }

    /**
     * Shared by the 64 and head layouts, and reads only the first article. The bitmap sits behind
     * a reference that may be null or return null, and a recycled bitmap cannot be drawn, so in
     * either case the image view keeps its layout default.
     */
    fun bindTopNewsTitleAndImage(contentView: RemoteViews) {
        val topNews = newsList.first()
        contentView.setTextViewText(R.id.tv_title, topNews.title)
        val reference = topNews.imageBmp
        val newsBmp = reference?.get()
        if (newsBmp != null && !newsBmp.isRecycled) {
            contentView.setImageViewBitmap(R.id.iv_image, newsBmp)
        }
    }

    /**
     * Fills today's column and the next three days in order from weatherInfos indices 0 to 3,
     * reusing one local variable for each entry.
     */
    fun bindWeatherForecast(contentView: RemoteViews) {
        // 绑定当前天气温度信息
        var weatherInfo = weatherInfos[0]
        contentView.setTextViewText(R.id.tv_present_time, weatherInfo.getShowWeekDay())
        contentView.setImageViewResource(R.id.img_present, weatherInfo.resId)
        contentView.setTextViewText(R.id.tv_present_temperature, weatherInfo.getTempStr())

        // 绑定未来1天天气温度信息
        weatherInfo = weatherInfos[1]
        contentView.setTextViewText(R.id.tv_time_next1, weatherInfo.getShowWeekDay())
        contentView.setImageViewResource(R.id.img_next1, weatherInfo.resId)
        contentView.setTextViewText(R.id.tv_next1_temperature, weatherInfo.getTempStr())

        // 绑定未来2天天气温度信息
        weatherInfo = weatherInfos[2]
        contentView.setTextViewText(R.id.tv_time_next2, weatherInfo.getShowWeekDay())
        contentView.setImageViewResource(R.id.img_next2, weatherInfo.resId)
        contentView.setTextViewText(R.id.tv_next2_temperature, weatherInfo.getTempStr())

        // 绑定未来3天天气温度信息
        weatherInfo = weatherInfos[3]
        contentView.setTextViewText(R.id.tv_time_next3, weatherInfo.getShowWeekDay())
        contentView.setImageViewResource(R.id.img_next3, weatherInfo.resId)
        contentView.setTextViewText(R.id.tv_next3_temperature, weatherInfo.getTempStr())
    }

    /**
     * Binds one article into the view ids passed in, with the same null and recycled-bitmap guard
     * as the top news.
     */
    fun bindNewsItem(contentView: RemoteViews, idTitle: Int, article: NewsEntity, idImage: Int, idMediaIcon: Int) {
        contentView.setTextViewText(idTitle, article.title)
        val reference = article.imageBmp
        val newsBmp = reference?.get()
        if (newsBmp != null && !newsBmp.isRecycled) {
            contentView.setImageViewBitmap(idImage, newsBmp)
        }
        // INVISIBLE rather than GONE keeps the icon's space, so the title does not shift between
        // media and non-media articles; the icon resource is still set either way.
        contentView.setViewVisibility(idMediaIcon, if (article.isHasMedia) View.VISIBLE else View.INVISIBLE)
        contentView.setImageViewResource(idMediaIcon, article.mediaIconRes)
    }

    /**
     * Serializes the whole news list, the current weather and the forecast list under three
     * decoded keys. Every call returns a new Bundle, so callers can add their own ints safely per
     * target.
     */
    override fun createExtras(): Bundle {
        val extras = Bundle()
        extras.putString(StringDecoder.decode("", ""), JsonSerializer.getInstance().toJson(newsList))
        extras.putString(StringDecoder.decode("", ""), JsonSerializer.getInstance().toJson(weatherInfo))
        extras.putString(StringDecoder.decode("", ""), JsonSerializer.getInstance().toJson(weatherInfos))
        return extras
    }
}
