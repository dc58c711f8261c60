package com.bp.tracker.db.entity

// How often a treatment's doses are taken
enum class Frequency {
    EVERY_DAY,
    INTERVAL,
    WORKDAY,
    WEEKEND,
}
