package com.bp.tracker.model

// A reminder time: minutes after midnight, and whether it rings
data class NoticeTime(var time: Long, var switch: Boolean)
