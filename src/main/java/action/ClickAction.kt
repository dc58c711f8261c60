package action

// Where the sleep music player was opened from.
enum class ClickAction {
    STORY_DETAILS,
    MUSIC_LIST
}
