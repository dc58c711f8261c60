/*
 * Puts a settings entry for app id app1 straight into FetchedAppSettingsManager's cache, so no
 * fetch takes place. RestrictiveEventManager then loads its rules from that entry and looks
 * parameters up by event and parameter name. AppInfo.applicationId and the cache key are both
 * app1, so the entry belongs to the current app.
 */
package app.restrict

import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.FetchedAppSettingsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import socialsdk.AppInfo

// Job: restrictive-data rules loaded from the app settings, then a parameter looked up.
@RunWith(RobolectricTestRunner::class)
class RestrictiveEventManagerTest {
    @Test
    fun rulesLoadedThenParamLookedUp() {
        AppInfo.applicationId = "app1"
        FetchedAppSettingsManager.cached["app1"] =
            FetchedAppSettings("""{"fb_mobile_purchase": {"restrictive_param": {"email": "1"}}}""")
        RestrictiveEventManager.loadRestrictiveEvents()
        assertEquals("1", RestrictiveEventManager.getRestrictiveParam("fb_mobile_purchase", "email"))
        // A parameter missing from the event's restrictive_param map yields null rather than an
        // error.
        assertNull(RestrictiveEventManager.getRestrictiveParam("fb_mobile_purchase", "name"))
    }
}
