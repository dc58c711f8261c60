package app.crash

import crashdata.CrashReport

/**
 * Comparator for crash reports (mode 0) and for numeric strings (any other mode).
 */
class ReportOrdering internal constructor(private val mode: Int) : Comparator<Any> {

    companion object {
        @JvmField
        val BY_REPORT_ORDER = ReportOrdering(0)

        @JvmField
        val BY_NUMERIC_NAME = ReportOrdering(1)
    }

    override fun compare(lhs: Any, rhs: Any): Int {
        return when (mode) {
            0 -> (lhs as CrashReport).compareTo(rhs as CrashReport)
            else -> Integer.parseInt(lhs as String) - Integer.parseInt(rhs as String)
        }
    }
}
