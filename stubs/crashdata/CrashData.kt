// Stands in for the Facebook SDK's crash instrumentation (the SDK is a stand-in here): crash reports of SDK frames
// saved as JSON files in the app's cache, sent in batches to Facebook, which can't be reached here: `received` holds
// what was sent (as the server would), and the sent reports' files are deleted.
package crashdata

import android.util.Log
import com.frame.mvvm.base.Ktx
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.io.FilenameFilter

object CrashUtils {
    @JvmField val received = ArrayList<Pair<String, JSONArray>>()

    fun isSdkFrame(element: StackTraceElement) = element.className.startsWith("com.facebook.")

    fun getReportDirectory(): File? = File(Ktx.app.cacheDir, "instrument").takeIf { it.exists() || it.mkdirs() }

    fun sendReports(key: String, reports: JSONArray, callback: ReportsSentCallback) {
        received += key to reports
        callback.onSent(true)
    }
}

object CrashLogger {
    fun log(t: Throwable) = Log.e("CrashLogger", "SDK crash", t)
}

object ReportFileFilter {
    @JvmField val CRASH_REPORTS = FilenameFilter { _, name -> name.startsWith("crash_log_") && name.endsWith(".json") }
}

class CrashReport private constructor(private val json: JSONObject, private val file: File?) : Comparable<CrashReport> {
    enum class CrashReportType { CrashReport }

    constructor(t: Throwable, type: CrashReportType) : this(JSONObject().apply {
        put("type", type.name)
        put("reason", t.toString())
        put("callstack", t.stackTrace.joinToString("\n"))
        put("timestamp", System.currentTimeMillis() / 1000)
    }, null)

    val timestamp: Long get() = json.optLong("timestamp")

    fun isValid() = json.has("callstack") && timestamp > 0

    // Saved for the next send
    fun post() {
        CrashUtils.getReportDirectory()?.let { File(it, "crash_log_$timestamp.json").writeText(json.toString()) }
    }

    fun delete() = file?.delete()

    // Newest first
    override fun compareTo(other: CrashReport) = other.timestamp.compareTo(timestamp)

    override fun toString() = json.toString()

    companion object {
        fun fromFile(file: File) = CrashReport(runCatching { JSONObject(file.readText()) }.getOrElse { JSONObject() }, file)
    }
}

class ReportsSentCallback(private val reports: List<CrashReport>, private val mode: Int) {
    fun onSent(ok: Boolean) {
        if (ok) reports.forEach { it.delete() }
    }
}
