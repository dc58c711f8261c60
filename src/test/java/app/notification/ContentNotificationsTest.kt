/*
 * Each test builds one content notification from Gson-parsed entities, posts it under a PushObject
 * id and reads it back through NotifyTestSupport. Its RemoteViews are inflated to check texts,
 * images and visibility, and its contentIntent is unwrapped to the activity it starts. news
 * attaches one shared 40×30 bitmap as the item's picture. weather builds a WeatherInfo whose
 * timestamp moves on one day per index.
 */
package app.notification

import android.app.PendingIntent
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import app.notification.NotifyTestSupport.context
import app.notification.NotifyTestSupport.posted
import app.notification.NotifyTestSupport.render
import app.notification.NotifyTestSupport.target
import app.notification.NotifyTestSupport.text
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.db.entity.ArticlesEntity
import com.bp.tracker.db.entity.NewsEntity
import com.bp.tracker.model.PushObject
import com.bp.tracker.network.entity.resp.SleepArticles
import com.bp.tracker.notification.item.EveningNewsPushActivity
import com.bp.tracker.notification.item.MorningNewsPushActivity
import com.bp.tracker.notification.item.NewsHotPushActivity
import com.bp.tracker.notification.item.NewsPushActivity
import com.bp.tracker.notification.item.SciencePushActivity
import com.bp.tracker.ui.activity.SplashActivity
import com.google.gson.Gson
import com.weather.network.rsp.weather.WeatherInfo
import location.LocationProvider
import notification.NotificationBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.ref.WeakReference

// Content pushes (news, weather digests, articles): texts, pictures and the screen a tap opens
@RunWith(RobolectricTestRunner::class)
class ContentNotificationsTest {
    /**
     * Every news item and article uses this one bitmap. The entities hold it only through a
     * WeakReference, so this field is what keeps it reachable.
     */
    private val picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)

    /**
     * Grants POST_NOTIFICATIONS on the application before each test.
     */
    @Before
    fun allow() = NotifyTestSupport.allowNotifications()

    private fun news(json: String) = Gson().fromJson(json, NewsEntity::class.java).apply { imageBmp = WeakReference(picture) }

    /**
     * dt is a fixed base plus day × 86400 seconds, so day 2 lies two days after day 0. Inside
     * main, only temp and the tempDes text are set.
     */
    private fun weather(day: Int, temp: Double, des: String) =
        Gson().fromJson("""{"dt":${1_700_000_000L + day * 86400L},"main":{"temp":$temp,"tempDes":"$des"}}""", WeatherInfo::class.java)

    // A news item with its picture and media mark; the tap hands the news over as JSON
    @Test
    fun newsPush() {
        NewsNotification(context, news("""{"newsId":5,"title":"Walking lowers pressure","videoUrl":"v.mp4"}"""))
            .showNotification(PushObject(9, 4000), true)
        val view = render(posted(4000).bigContentView)
        assertEquals("Walking lowers pressure", text(view, R.id.tv_title))
        // The drawable shows the bitmap from news() reached the view. The media mark is expected
        // visible for an item that has a videoUrl.
        assertNotNull(view.findViewById<ImageView>(R.id.iv_image)!!.drawable)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.iv_media)!!.visibility)
        val intent = target(posted(4000).contentIntent)
        assertEquals(NewsPushActivity::class.java.name, intent.component!!.className)
        // The extra's key is not fixed: any string extra containing the title passes. That is how
        // the JSON hand-over is checked.
        assertTrue(intent.extras!!.keySet().any { intent.getStringExtra(it)?.contains("Walking lowers pressure") == true })
    }

    // Hot news (group 4) with its comment count
    @Test
    fun hotNewsPush() {
        NewsHotNotification(context, news("""{"newsId":6,"title":"Salt study","groupType":4,"commentCount":12}"""))
            .showNotification(PushObject(10, 4001), false)
        val n = posted(4001)
        // The layout id is checked on the RemoteViews directly, without inflating them.
        assertEquals(R.layout.notify_news_hot_normal_31, n.bigContentView.layoutId)
        assertEquals("12", text(render(n.bigContentView), R.id.tv_comment_count))
        assertEquals(NewsHotPushActivity::class.java.name, target(n.contentIntent).component!!.className)
    }

    // The morning digest: current weather and the news, each news zone its own tap
    @Test
    fun morningWeatherNewsDigest() {
        // The location label is read from LocationProvider's shared instance, so it has to be set
        // before the notification is built.
        LocationProvider.instance.location = "Lyon"
        val list = arrayListOf(news("""{"newsId":1,"title":"First"}"""), news("""{"newsId":2,"title":"Second"}"""))
        WeatherNewsNotification(context, weather(0, 21.4, "Sunny"), list).showNotification(PushObject.WEATHER, false)
        // The digest's texts are split across two views: the first title is in the small view, the
        // second in the big one.
        val n = posted(PushObject.WEATHER.notifyId)
        val small = render(n.contentView)
        assertEquals("Sunny", text(small, R.id.tv_weather))
        assertEquals("Lyon", text(small, R.id.tv_location))
        assertEquals("First", text(small, R.id.tv_title))
        assertEquals("Second", text(render(n.bigContentView), R.id.tv_title_2))
        assertEquals(MorningNewsPushActivity::class.java.name, target(n.contentIntent).component!!.className)
        // Zone 2 is found by rebuilding its PendingIntent with request code notifyId + 2 and
        // FLAG_NO_CREATE. If the notification registered no such zone, the lookup returns null and
        // the next line fails. If it did, the saved intent leads to SplashActivity.
        val zone2 = PendingIntent.getActivity(context, PushObject.WEATHER.notifyId + 2, NotificationBase.launchIntent(context),
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE)
        assertEquals(SplashActivity::class.java.name, target(zone2).component!!.className)
    }

    // The evening digest: a four-day forecast and the news
    @Test
    fun eveningForecastNewsDigest() {
        val days = arrayListOf(weather(0, 20.6, "Rain"), weather(1, 18.0, "Cloudy"), weather(2, 22.2, "Sunny"), weather(3, 15.0, "Wind"))
        EveningNewsNotification(context, days[0], days, arrayListOf(news("""{"newsId":3,"title":"Evening read"}""")))
            .showNotification(PushObject(12, 4020), false)
        val n = posted(4020)
        val view = render(n.bigContentView)
        // 20.6 is shown as 21°C, so temperatures are rounded rather than truncated. The fourth
        // day's 15.0 fills the next3 slot.
        assertEquals("21°C", text(view, R.id.tv_present_temperature))
        assertEquals("15°C", text(view, R.id.tv_next3_temperature))
        assertEquals("Evening read", text(view, R.id.tv_title_1))
        assertEquals(EveningNewsPushActivity::class.java.name, target(n.contentIntent).component!!.className)
    }

    // A health-science article on its coloured, rounded card
    @Test
    fun sciencePush() {
        // The card colour "#3366CC" is passed in but never checked. Only the title and the
        // presence of a background drawable are.
        val article = ArticlesEntity(4, "Salt and pressure", 1, "#3366CC").apply { imageBmp = WeakReference(picture) }
        SciencePushNotification(context, article).showNotification(PushObject(13, 4030), false)
        val n = posted(4030)
        val view = render(n.bigContentView)
        assertEquals("Salt and pressure", text(view, R.id.tv_title))
        assertNotNull(view.findViewById<ImageView>(R.id.iv_bg)!!.drawable)
        assertEquals(SciencePushActivity::class.java.name, target(n.contentIntent).component!!.className)
    }

    // A sleep article; with no screen of its own the tap opens the app
    @Test
    fun sleepArticlePush() {
        // The article carries no picture. The tap is expected to open SplashActivity, not an
        // article screen.
        NewsPushNotification(context, SleepArticles(3, "Sleep and blood pressure", 1)).showNotification(PushObject(14, 4040), false)
        val n = posted(4040)
        assertEquals("Sleep and blood pressure", text(render(n.contentView), R.id.tv_title))
        assertEquals(SplashActivity::class.java.name, target(n.contentIntent).component!!.className)
    }
}
