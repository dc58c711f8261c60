package com.ironsource.mediationsdk.adunit.state

import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.events.StandardEventReporter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Job: ironSource's ad-unit event logging: an event is logged under its id for the tracker's ad unit and source,
// with the unit's data overwritten by the caller's; an event with no id for that unit is not logged.
@RunWith(RobolectricTestRunner::class)
class AdUnitTrackerTest {

    @Test
    fun logsEventsUnderTheirIds() {
        val tracker = AdUnitTracker(IronSource.AD_UNIT.BANNER, AdUnitTracker.SourceType.MEDIATION) {
            mapOf("unit" to "banner", "size" to "320x50")
        }
        tracker.reportEvent(AdUnitEvent.LOAD_AD_SUCCESS, mapOf("unit" to "b1"), 5L)
        tracker.reportEvent(AdUnitEvent.SESSION_CAPPED, null, 6L)

        val events = StandardEventReporter.getInstance().events
        assertEquals(1, events.size)
        assertEquals(3110, events[0].eventId)
        assertEquals(5L, events[0].startTime)
        assertEquals("b1", events[0].data.getString("unit"))
        assertEquals("320x50", events[0].data.getString("size"))
    }
}
