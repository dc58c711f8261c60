package com.bp.tracker.model

// What the voice row of a news article is told: ready (with its length in s), playing, paused, or where it is (s)
enum class VoiceAction { INIT, PLAY, PAUSE, PROGRESS }

class VoiceBean(val seconds: Int, val action: VoiceAction) {
    constructor(action: VoiceAction) : this(0, action)
}
