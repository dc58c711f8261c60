package app.analytics

import com.bp.tracker.notification.item.PressurePushActivity
import config.AdFlags
import ids.CacheFileNames
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import push.PushSettings
import socialsdk.AppInfo
import statsdk.SdkCallbacks
import statsdk.TaskRunner

// Job: the app's start sets up analytics; what needs consent waits for it.
@RunWith(RobolectricTestRunner::class)
class AnalyticsStartTest {

    @Test
    fun appStartSetsUpAnalyticsBehindTheConsentGate() {
        val runner = TaskRunner.instance
        assertTrue(runner.started)
        assertEquals(CacheFileNames.deviceId(), runner.deviceId)
        assertEquals(11, PushSettings.activityNames.size)
        assertTrue(PressurePushActivity::class.java.name in runner.activityNames)
        assertNotNull(SdkCallbacks.referrerCallback)
        assertTrue(AdFlags.sdkInitialized)

        // No consent yet: the stats runner is held and app events and remote config stay off.
        assertFalse(AnalyticsManager.started)
        assertTrue(TaskRunner.disabled)
        assertFalse(AppInfo.eventsEnabled)

        // Consent granted marks the flag; what follows reads the consent under a hidden key, so the test stops here.
        ConsentGrantedLambda.invoke(emptyMap<String, Any>())
        assertTrue(AdFlags.consentGranted)
    }
}
