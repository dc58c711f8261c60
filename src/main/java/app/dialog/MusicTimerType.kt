package app.dialog

// When the sleep music stops
enum class MusicTimerType { OFF, MINUTES_15, SHORT, SIX, LONG }
