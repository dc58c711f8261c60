package com.bp.tracker.db.entity

// What a clock (reminder) mark is for
enum class ClockType {
    HEART_RATE_TRACK,
}
