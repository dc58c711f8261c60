/*
 * Builds the morning weather and news notification from one WeatherInfo and a list of NewsEntity
 * items, with MorningNewsPushActivity as its target. The compact head and 64 layouts show the top
 * story through bindTopNews, the 64 one adding the weather, and make the whole root a single tap
 * target. The expanded views show the weather plus up to two stories, and bindWeatherClicks gives
 * the weather area and three news rows separate taps. Every tap goes through PendingIntentHelper
 * with PushObject.WEATHER and a fresh createExtras bundle, plus int values that tell the taps
 * apart. newsList must not be empty.
 */
package app.notification

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import strings.StringDecoder
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.db.entity.NewsEntity
import com.bp.tracker.model.PushObject
import com.bp.tracker.notification.item.MorningNewsPushActivity
import com.weather.network.rsp.weather.WeatherInfo
import java.util.ArrayList
import location.LocationProvider
import logging.Logger
import notification.NotificationBase
import notification.PendingIntentHelper
import json.JsonSerializer

class WeatherNewsNotification(val context: Context, val weather: WeatherInfo, val newsList: ArrayList<NewsEntity> ) : NotificationBase(context)
{
    override fun createLayout64(): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.notify_news_weather_64)

        bindTopNews(views)
        bindWeatherInfo(views)

        // The root tap of the 64 layout passes 0 under this key, createLayoutHead passes 1, and
        // the weather area in bindWeatherClicks passes 0 again.
        val extras= createExtras().apply {
            putInt(StringDecoder.decode("", ""),0)
        }
        views.setOnClickPendingIntent(R.id.root, PendingIntentHelper.buildPendingIntent(context, PushObject.WEATHER, extras))

        return views
    }

    override fun createExtras(): Bundle {
        // Each call serialises newsList and weather afresh with JsonSerializer, so every
        // PendingIntent built here gets its own new bundle holding both as JSON strings.
        return Bundle().apply {
            putString(StringDecoder.decode("", ""), JsonSerializer.getInstance().toJson(newsList))
            putString(StringDecoder.decode("", ""), JsonSerializer.getInstance().toJson(weather))
        }
    }

    override fun getTargetActivity(): Class<out Activity> = MorningNewsPushActivity::class.java

    override fun createNormalView(): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.notify_news_weather_normal)

        bindWeatherInfo(views)

        // first() throws NoSuchElementException when newsList is empty. A second story is bound
        // only when size exceeds 1; otherwise row two keeps its layout defaults.
        bindNewsItem(views,R.id.tv_title_1,newsList.first(),R.id.iv_image_1,R.id.iv_media_1)
        if(newsList.size>1)
        {
            bindNewsItem(views,R.id.tv_title_2,newsList[1],R.id.iv_image_2,R.id.iv_media_2)
        }

        bindWeatherClicks(views)
        return views
    }

    override fun createLayoutHead(): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.notify_news_weather_head)

        bindTopNews(views)
        val extras= createExtras().apply {
            putInt(StringDecoder.decode("", ""),1)
        }

        views.setOnClickPendingIntent(R.id.root, PendingIntentHelper.buildPendingIntent(context, PushObject.WEATHER, extras))

        return views
    }

    override fun createNormalView31(): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.notify_news_weather_normal)

        bindWeatherInfo(views)

        bindNewsItem(views,R.id.tv_title_1,newsList.first(),R.id.iv_image_1,R.id.iv_media_1)
        if(newsList.size>1)
        {
            bindNewsItem(views,R.id.tv_title_2,newsList[1],R.id.iv_image_2,R.id.iv_media_2)
        }
        // Uses the same layout as createNormalView; the only change in this variant is that the
        // root padding is cleared.
        views.setViewPadding(R.id.root,0,0,0,0)

        bindWeatherClicks(views)
        return views
    }

    fun bindWeatherClicks(views:RemoteViews)
    {
        views.setOnClickPendingIntent(R.id.ll_weather, PendingIntentHelper.buildPendingIntent(context, PushObject.WEATHER, createExtras().apply {
            putInt(StringDecoder.decode("", ""),0)
        }))

        // 每条新闻使用在天气推送基础上偏移的 notifyId
        views.setOnClickPendingIntent(R.id.rl_news1, PendingIntentHelper.buildPendingIntent(context, PushObject.WEATHER.copy().apply { notifyId += 1 }, createExtras().apply {
            putInt(StringDecoder.decode("", ""),1)
            putInt(StringDecoder.decode("", ""),0)
        }))

        // Offsets are applied to the object returned by copy(), and PushObject.WEATHER itself is
        // left unchanged. For example, rl_news2 gets WEATHER's notifyId plus 2, with the first key
        // set to 1 and the second set to 1. Across the three rows the second value runs 0, 1, 2.
        views.setOnClickPendingIntent(R.id.rl_news2, PendingIntentHelper.buildPendingIntent(context, PushObject.WEATHER.copy().apply { notifyId += 2 }, createExtras().apply {
            putInt(StringDecoder.decode("", ""),1)
            putInt(StringDecoder.decode("", ""),1)
        }))

        views.setOnClickPendingIntent(R.id.rl_news3, PendingIntentHelper.buildPendingIntent(context, PushObject.WEATHER.copy().apply { notifyId += 3 }, createExtras().apply {
            putInt(StringDecoder.decode("", ""),1)
            putInt(StringDecoder.decode("", ""),2)
        }))
    }

    fun bindTopNews(views: RemoteViews)
    {
        val first=newsList.first()
        views.setTextViewText(R.id.tv_title,first.title)



        // A missing or recycled bitmap is skipped, so the layout's default image stays; a recycled
        // bitmap cannot be parcelled into RemoteViews.
        val image=first.imageBmp?.get()
        if(image!=null&&!image.isRecycled)
        {
            views.setImageViewBitmap(R.id.iv_image,image)
        }
    }

    fun bindNewsItem(views: RemoteViews, tvTitle:Int, news:NewsEntity, ivImage:Int,ivMedia:Int)
    {
        views.setTextViewText(tvTitle,news.title)

        val image=news.imageBmp?.get()
        if(image!=null&&!image.isRecycled)
        {
            Logger.debug(StringDecoder.decode("", ""), "PressureLog")
            views.setImageViewBitmap(ivImage,image)
        }
        // INVISIBLE keeps the media badge's space reserved. The icon resource is set whether or
        // not the badge is shown.
        views.setViewVisibility(ivMedia,if(news.isHasMedia) View.VISIBLE else View.INVISIBLE)
        views.setImageViewResource(ivMedia,news.mediaIconRes)
    }

    fun bindWeatherInfo(views:RemoteViews)
    {
        val resId=weather.resId
        // Zero is never a valid resource id, so in that case the layout's default weather icon is
        // kept.
        if(resId!=0)
        {
            views.setImageViewResource(R.id.iv_weather,resId)
        }

        views.setTextViewText(R.id.tv_unit, WeatherInfo.getUnit())
        // main may be null, and the safe call then passes null as the temperature text. The
        // location string comes from LocationProvider.instance.
        views.setTextViewText(R.id.tv_weather,weather.main?.tempDes)
        views.setTextViewText(R.id.tv_location,LocationProvider.instance.location)
    }
}
