package com.bp.tracker.model

// The kind of a list row (a minimal copy: only the kinds the heart-rate lists use)
enum class DataType {
    Data,
    AD1,
    More,
    ADD,
}
