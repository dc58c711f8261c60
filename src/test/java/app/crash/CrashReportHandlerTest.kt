package app.crash

import crashdata.CrashUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Job: a crash from an SDK frame is saved as a report and passed on; stored reports are then sent and cleared.
@RunWith(RobolectricTestRunner::class)
class CrashReportHandlerTest {
    @Test
    fun sdkCrashSavedThenSent() {
        var passedOn: Throwable? = null
        val crash = IllegalStateException("boom").apply {
            stackTrace = arrayOf(StackTraceElement("com.facebook.appevents.Sample", "run", "Sample.java", 1))
        }
        CrashReportHandler { _, t -> passedOn = t }.uncaughtException(Thread.currentThread(), crash)
        assertSame(crash, passedOn)
        assertEquals(1, CrashUtils.getReportDirectory()!!.listFiles()!!.size)

        CrashReportHandler.sendStoredReports()
        assertEquals(1, CrashUtils.received.single().second.length())
        assertEquals(0, CrashUtils.getReportDirectory()!!.listFiles()!!.size)
    }
}
