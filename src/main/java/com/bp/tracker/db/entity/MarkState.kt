package com.bp.tracker.db.entity

// A dose's mark: taken, or let pass
enum class MarkState {
    MARK,
    OUT_OF_DATE,
}
