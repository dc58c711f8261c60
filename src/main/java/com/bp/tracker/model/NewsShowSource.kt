package com.bp.tracker.model

// The list a news item or article was opened from; id is what NewsSourceEntity stores
enum class NewsShowSource(val id: Int) {
    Home(0),
    Newest(1),
    Health(2),
    Recommend(3),
    Read(4),
    Science(5),
}
