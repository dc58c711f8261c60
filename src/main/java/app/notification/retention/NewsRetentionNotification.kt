/*
 * Builds a notification for one news item or article, whichever is given; news wins when both are
 * set. createExtras serializes that object to JSON into the extras, and bindContent puts its title
 * into the view, plus its bitmap when the bitmap is still available. Only the normal and normal_31
 * variants are bound; the 64 and head variants show their layouts as they are.
 */
package app.notification.retention

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.widget.RemoteViews
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.db.entity.ArticlesEntity
import com.bp.tracker.db.entity.NewsEntity
import logging.Logger
import notification.NotificationBase
import json.JsonSerializer
import strings.StringDecoder

class NewsRetentionNotification(
    val context: Context,
    val news: NewsEntity? = null,
    val articles: ArticlesEntity? = null,
) : NotificationBase(context) {

    override fun getTargetActivity(): Class<out Activity>? = null

    override fun createExtras(): Bundle {


        return Bundle().apply {
            if (news != null) {
                putString(StringDecoder.decode("", ""), JsonSerializer.getInstance().toJson(news))
            } else {
                // Runs whenever news is null, so articles is serialized here even if it is null as
                // well.
                putString(StringDecoder.decode("", ""), JsonSerializer.getInstance().toJson(articles))
            }
        }
    }

    override fun createNormalView(): RemoteViews {

        return RemoteViews(context.packageName, R.layout.notify_news_retention_normal)
            .apply {
                bindContent(this)
            }
    }

    override fun createLayout64(): RemoteViews {

        // There is no bindContent call here, so this variant carries no title or image from the
        // data.
        return RemoteViews(context.packageName, R.layout.notify_news_retention_64)
    }

    override fun createLayoutHead(): RemoteViews {

        return RemoteViews(context.packageName, R.layout.notify_news_retention_head)
    }

    //android12
    override fun createNormalView31(): RemoteViews {

        return RemoteViews(context.packageName, R.layout.notify_news_retention_normal_31)
            .apply {
                bindContent(this)
            }
    }

    fun bindContent(content: RemoteViews) {

        if (news != null) {
            content.setTextViewText(R.id.tv_title, news.title)

            // If get() yields null or the bitmap has been recycled, nothing is set and the image
            // view keeps what its layout defines.
            val bitmap = news.commentHeadBmp?.get()

            if (bitmap != null && bitmap.isRecycled.not()) {
                content.setImageViewBitmap(R.id.iv_image, bitmap)
            }
        } else if (articles != null) {

            content.setTextViewText(R.id.tv_title, articles.title)

            val bitmap = articles.imageBmp?.get()

            if (bitmap != null && bitmap.isRecycled.not()) {
                content.setImageViewBitmap(R.id.iv_image, bitmap)
            }
        }

        Logger.log(StringDecoder.decode("", "") + articles)
    }
}
