/*
 * Builds the custom notification views for a plain news item and gives NotificationBase its target
 * activity and extras. Every layout factory inflates a layout and calls bindNewsViews, which sets
 * the title and, when a usable bitmap exists, the article image. The normal variants add the media
 * badge, and createNormalView31 also hides ll_icon. As in NewsHotNotification, the extras carry
 * the entity as a JSON string.
 */
package app.notification

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.db.entity.NewsEntity
import com.bp.tracker.notification.item.NewsPushActivity
import display.DisplayUtils
import json.JsonSerializer
import notification.NotificationBase
import strings.StringDecoder

class NewsNotification(@JvmField val context: Context, @JvmField val newsEntity: NewsEntity) :
  NotificationBase(context) {

  override fun getTargetActivity(): Class<out Activity>? = NewsPushActivity::class.java

  override fun createExtras(): Bundle {
    val extras = Bundle()
    val json = JsonSerializer.get().toJson(newsEntity)
    extras.putString(StringDecoder.decode("", ""), json)
    return extras
  }

  override fun createLayout64(): RemoteViews {
    val remoteViews = RemoteViews(context.packageName, R.layout.notify_news_64)
    bindNewsViews(
        remoteViews,
        0,
        0,
        0,
    )
    return remoteViews
  }

  override fun createNormalView(): RemoteViews {
    val remoteViews = RemoteViews(context.packageName, R.layout.notify_news_normal)
    bindNewsViews(
        remoteViews,
        0,
        0,
        0,
    )
    // Badge visibility follows isHasMedia, while the icon resource is set either way.
    remoteViews.setViewVisibility(R.id.iv_media,
        if (newsEntity.isHasMedia) View.VISIBLE else View.GONE)
    remoteViews.setImageViewResource(R.id.iv_media, newsEntity.mediaIconRes)
    return remoteViews
  }

  override fun createNormalView31(): RemoteViews {
    val remoteViews = RemoteViews(context.packageName, R.layout.notify_news_normal)
    bindNewsViews(
        remoteViews,
        DisplayUtils.dp2px(context, 14),
        DisplayUtils.getScreenWidth(context) - DisplayUtils.dp2px(context, 50),
        DisplayUtils.dp2px(context, 176)
    )
    // createNormalView31 reuses notify_news_normal rather than a separate layout, so ll_icon is
    // hidden here instead.
    remoteViews.setViewVisibility(R.id.ll_icon, View.GONE)
    remoteViews.setViewVisibility(R.id.iv_media,
        if (newsEntity.isHasMedia) View.VISIBLE else View.GONE)
    remoteViews.setImageViewResource(R.id.iv_media, newsEntity.mediaIconRes)
    return remoteViews
  }

  override fun createLayoutHead(): RemoteViews {
    val remoteViews = RemoteViews(context.packageName, R.layout.notify_news_head)
    bindNewsViews(
        remoteViews,
        DisplayUtils.dp2px(context, 7),
        DisplayUtils.dp2px(context, 80),
        DisplayUtils.dp2px(context, 48)
    )
    return remoteViews
  }

  fun bindNewsViews(
      remoteViews: RemoteViews,
      radius: Int,
      width: Int,
      height: Int
  ) {
    // The title is set before the image check, so it still shows when the early return below skips
    // the image.
    remoteViews.setTextViewText(R.id.tv_title, newsEntity.title)
    var newsBmp: Bitmap? = null
    val ref = newsEntity.imageBmp
    if (ref != null) {
      val referent = ref.get()
      if (referent is Bitmap) {
        newsBmp = referent
      }
    }
    // If the reference yields no Bitmap, or the bitmap is recycled, the method returns and
    // iv_image keeps the layout's default.
    if (newsBmp == null || newsBmp.isRecycled) {
      return
    }
    remoteViews.setImageViewBitmap(R.id.iv_image, newsBmp)
  }
}
