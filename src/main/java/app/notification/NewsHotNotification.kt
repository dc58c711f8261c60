/*
 * Builds the custom notification views for one news item and gives NotificationBase its target
 * activity and extras. Each layout factory inflates its own layout and calls bindNewsViews, which
 * sets the title and comment count and, where a usable bitmap exists, the article and avatar
 * images. The two normal variants choose a hot or a read layout by group type and also toggle the
 * media badge. The entity reaches the opened screen as a JSON string in the extras.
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
import com.bp.tracker.notification.item.NewsHotPushActivity
import json.JsonSerializer
import notification.NotificationBase
import strings.StringDecoder

class NewsHotNotification(@JvmField val context: Context, @JvmField val newsEntity: NewsEntity) :
  NotificationBase(context) {

  override fun getTargetActivity(): Class<out Activity>? = NewsHotPushActivity::class.java

  override fun createLayout64(): RemoteViews {
    val remoteViews = RemoteViews(context.packageName, R.layout.notify_news_64)
    bindNewsViews(remoteViews)
    return remoteViews
  }

  override fun createExtras(): Bundle {
    val extras = Bundle()
    val json = JsonSerializer.get().toJson(newsEntity)
    extras.putString(StringDecoder.decode("", ""), json)
    return extras
  }

  override fun createNormalView(): RemoteViews {
    val groupType = newsEntity.groupType
    // Only group type 4 gets the hot layout; a null group type and every other value, such as 2,
    // fall to the read layout.
    val layoutId = if (groupType != null && groupType == 4) {
      R.layout.notify_news_hot_normal
    } else {
      R.layout.notify_news_hot_read_normal
    }
    val remoteViews = RemoteViews(context.packageName, layoutId)
    bindNewsViews(remoteViews)
    // The badge is visible only when isHasMedia is true; the icon resource is set in both cases.
    remoteViews.setViewVisibility(R.id.iv_media,
        if (newsEntity.isHasMedia) View.VISIBLE else View.GONE)
    remoteViews.setImageViewResource(R.id.iv_media, newsEntity.mediaIconRes)
    return remoteViews
  }

  override fun createLayoutHead(): RemoteViews {
    val remoteViews = RemoteViews(context.packageName, R.layout.notify_news_head)
    bindNewsViews(remoteViews)
    return remoteViews
  }

  override fun createNormalView31(): RemoteViews {
    val groupType = newsEntity.groupType
    // Same choice as createNormalView, using the _31 layouts: 4 picks hot, and null or any other
    // value picks read.
    val layoutId = if (groupType != null && groupType == 4) {
      R.layout.notify_news_hot_normal_31
    } else {
      R.layout.notify_news_hot_read_normal_31
    }
    val remoteViews = RemoteViews(context.packageName, layoutId)
    bindNewsViews(remoteViews)
    remoteViews.setViewVisibility(R.id.iv_media,
        if (newsEntity.isHasMedia) View.VISIBLE else View.GONE)
    remoteViews.setImageViewResource(R.id.iv_media, newsEntity.mediaIconRes)
    return remoteViews
  }

  fun bindNewsViews(remoteViews: RemoteViews) {
    remoteViews.setTextViewText(R.id.tv_title, newsEntity.title)
    remoteViews.setTextViewText(R.id.tv_comment_count, newsEntity.commentCount.toString())

    // The article bitmap comes from a reference held by the entity; if it yields no Bitmap, or the
    // bitmap is recycled and so can't be drawn or parceled, iv_image keeps whatever the layout
    // defines.
    var newsBmp: Bitmap? = null
    val ref = newsEntity.imageBmp
    if (ref != null) {
      val referent = ref.get()
      if (referent is Bitmap) {
        newsBmp = referent
      }
    }
    if (newsBmp != null && !newsBmp.isRecycled) {
      remoteViews.setImageViewBitmap(R.id.iv_image, newsBmp)
    }

    // The avatar goes through the same guard on its own, so a missing article image does not stop
    // the avatar from being set.
    var avatarBmp: Bitmap? = null
    val ref2 = newsEntity.commentHeadBmp
    if (ref2 != null) {
      val referent2 = ref2.get()
      if (referent2 is Bitmap) {
        avatarBmp = referent2
      }
    }
    if (avatarBmp != null && !avatarBmp.isRecycled) {
      remoteViews.setImageViewBitmap(R.id.iv_avatar, avatarBmp)
    }
  }
}
