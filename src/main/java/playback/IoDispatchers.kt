package playback

object IoDispatchers {
    // How the player moves on when a track ends: the whole list in turn, the same track again, or a shuffled list
    enum class PlayMode { LIST_CYCLE, SINGLE_CYCLE, RANDOM }
}
