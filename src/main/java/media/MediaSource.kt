package media

// A media file's address
class MediaSource(val url: String)
