// Stand-in for the in-house ad mediation SDK's error list (com.jalvator.ads; the maker's, not published): the errors
// the app's adapters report, with their codes.
package com.jalvator.ads.optAdApi.bean

enum class OptAdErrorEnum(val code: Int, val msg: String) {
    ERROR_LOAD_CONTEXT_MUST_ACTIVITY(-2001, "load needs an activity"),
    ERROR_SHOW_ERROR_IS_NULL(-4002, "no ad to show"),
    ERROR_SHOW_ERROR_CALL_SHOW_ERROR(-4003, "the ad can't show")
}
