/*
 * Records uncaught exceptions whose stack trace, or the trace of any chained cause, contains an
 * SDK frame, and uploads stored crash reports. On a crash, the handler logs and posts a report
 * only for SDK crashes, then passes the exception to the handler it was built with, if there is
 * one. sendStoredReports reads the report files, keeps the valid ones, sorts them and sends at
 * most five in one request.
 */
package app.crash

import androidx.annotation.RestrictTo
import com.facebook.internal.Utility
import crashdata.CrashLogger
import crashdata.CrashReport
import crashdata.CrashUtils
import crashdata.ReportFileFilter
import crashdata.ReportsSentCallback
import kotlin.math.min
import org.json.JSONArray

/**
 * Uncaught exception handler that records crashes coming from SDK frames, then passes the
 * exception on to the previous handler; also sends cached crash reports.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class CrashReportHandler internal constructor(
    private val previousHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        var isSdkCrash = false
        if (throwable != null) {
            var cause: Throwable? = throwable
            var origin: Throwable? = null
            // Walks the cause chain. Comparing each cause with the previous throwable stops the
            // loop when a cause refers to itself, and the labelled break leaves both loops at the
            // first SDK frame.
            outer@ while (cause != null && cause != origin) {
                for (stackTraceElement in cause.stackTrace) {
                    if (CrashUtils.isSdkFrame(stackTraceElement)) {
                        isSdkCrash = true
                        break@outer
                    }
                }
                origin = cause
                cause = cause.cause
            }
        }
        if (isSdkCrash) {
            CrashLogger.log(throwable)
            val report = CrashReport(throwable, CrashReport.CrashReportType.CrashReport)
            report.post()
        }
        // The exception is forwarded for every crash, SDK or not, so the existing crash handling
        // still runs.
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable)
        }
    }

    companion object {
        private val TAG: String? = CrashReportHandler::class.java.canonicalName

        private var instance: CrashReportHandler? = null

        fun sendStoredReports() {
            if (Utility.isDataProcessingRestricted()) {
                return
            }
            // A missing report directory gives an empty array, so the request that follows carries
            // an empty JSON array.
            val files = CrashUtils.getReportDirectory()?.listFiles(ReportFileFilter.CRASH_REPORTS) ?: emptyArray()
            val reports: MutableList<CrashReport> = ArrayList(files.size)
            for (file in files) {
                reports.add(CrashReport.fromFile(file))
            }

            val crashReports: MutableList<CrashReport> = ArrayList()
            for (report in reports) {
                if (report.isValid()) {
                    crashReports.add(report)
                }
            }

            val sortedReports = crashReports.sortedWith(ReportOrdering.BY_REPORT_ORDER)

            // At most five reports are sent at a time
            val jsonArray = JSONArray()
            // For example, eight valid reports put indices 0 to 4 into the array, while the
            // callback still receives the full sorted list of eight.
            for (i in 0 until min(sortedReports.size, 5)) {
                jsonArray.put(sortedReports[i])
            }
            CrashUtils.sendReports("crash_reports", jsonArray, ReportsSentCallback(sortedReports, 1))
        }
    }
}
