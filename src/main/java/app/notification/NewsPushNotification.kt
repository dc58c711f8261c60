/*
 * Builds a news-article push notification for one SleepArticles item by implementing the
 * NotificationBase hooks. The article is turned into a JSON string with JsonSerializer and stored
 * in the extras bundle under a key obtained from StringDecoder.decode. Each layout hook inflates a
 * news layout from this package's resources and fills it through bindContent with the article
 * title and its cached bitmap. No target activity class is supplied.
 */
package app.notification

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import display.DisplayUtils
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.network.entity.resp.SleepArticles
import strings.StringDecoder
import notification.NotificationBase
import json.JsonSerializer

class NewsPushNotification(
    val context: Context,
    val sleepArticle: SleepArticles
) : NotificationBase(context) {

    /**
     * The whole article travels as one JSON string, so any reader of these extras has to
     * deserialize it back into SleepArticles with a compatible serializer.
     */
    override fun createExtras(): Bundle = Bundle().apply {
        putString(StringDecoder.decode("", ""), JsonSerializer.instance().toJson(sleepArticle))
    }

    override fun createLayout64(): RemoteViews = RemoteViews(context.packageName, R.layout.notify_news_64).apply {
        bindContent(this, 0, 0, 0)
    }

    override fun createNormalView(): RemoteViews {
        return RemoteViews(context.packageName, R.layout.notify_news_normal).apply {
            bindContent(this, 0, 0, 0)
            // The plain normal view hides only iv_media, while createNormalView31 also hides
            // ll_icon.
            setViewVisibility(R.id.iv_media, View.GONE)
        }
    }

    override fun createLayoutHead(): RemoteViews {
        return RemoteViews(context.packageName, R.layout.notify_news_head).apply {
            bindContent(
                this,
                DisplayUtils.dp2px(context, 7),
                DisplayUtils.dp2px(context, 80),
                DisplayUtils.dp2px(context, 48)
            )
        }
    }

    override fun createNormalView31(): RemoteViews {
        return RemoteViews(context.packageName, R.layout.notify_news_normal).apply {
            bindContent(
                this,
                DisplayUtils.dp2px(context, 14),
                DisplayUtils.getScreenWidth(context) - DisplayUtils.dp2px(context, 50),
                DisplayUtils.dp2px(context, 176)
            )
            setViewVisibility(R.id.ll_icon, View.GONE)
            setViewVisibility(R.id.iv_media, View.GONE)
        }
    }

    override fun getTargetActivity(): Class<out Activity>? = null

    /**
     * Sets the title text, then sets iv_image only when imageBmp yields a bitmap that has not been
     * recycled; otherwise the layout keeps whatever image its XML declares.
     */
    fun bindContent(rv: RemoteViews, radius: Int, width: Int, height: Int) {
        rv.setTextViewText(R.id.tv_title, sleepArticle.title)
        val bmp: Bitmap? = sleepArticle.imageBmp?.get()
        // A recycled bitmap can no longer be drawn, so it is skipped rather than handed to the
        // RemoteViews.
        if (bmp != null && !bmp.isRecycled) {
            rv.setImageViewBitmap(R.id.iv_image, bmp)
        }
    }

}
