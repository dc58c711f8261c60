package com.bp.tracker.db.entity

// The colour a treatment is shown in
enum class ColorStyle {
    STYLE_1,
    STYLE_2,
    STYLE_3,
    STYLE_4,
    STYLE_5;

    companion object {
        fun getRandom(): ColorStyle = values().random()
    }
}
